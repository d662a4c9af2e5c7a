/*
 * Declares the settings and policy calls of the server's REST API as a Retrofit interface. Each
 * method sends its request as the body, returns the parsed answer, or throws RestError.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PhoneCountryCodesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.BookingSettingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.PolicyAgreementResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface SettingsRestService {

  @POST("/settings/initial")
  InitialSettingsResponse loadInitialSettings(@Body InitialSettingsRequest request) throws RestError;

  /**
   * The booking settings depend on the customer type in the body.
   */
  @POST("/settings/booking")
  BookingSettingsResponse getBookingSettings(@Body CustomerTypeRequest request) throws RestError;

  @GET("/phone-country-codes")
  PhoneCountryCodesResponse loadPhoneCountryCodes() throws RestError;

  /**
   * The check reads whether the current policy is accepted; accept records agreement for the same
   * customer type.
   */
  @POST("/policy/check")
  PolicyAgreementResponse checkAgreementPolicy(@Body CustomerTypeRequest request) throws RestError;

  @POST("/policy/accept")
  BaseResponse acceptAgreementPolicy(@Body CustomerTypeRequest request) throws RestError;
}
