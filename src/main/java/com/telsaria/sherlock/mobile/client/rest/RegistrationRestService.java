package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.ApiKeysResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.CheckUserRegisteredResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.PhoneRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.RegistrationRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.RegistrationResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/** Registration and the calls a customer makes before logging in. */
public interface RegistrationRestService {

  @POST("/registration")
  RegistrationResponse registration(@Body RegistrationRequest request) throws RestError;

  @POST("/registration/check")
  CheckUserRegisteredResponse checkUserRegistered(@Body PhoneRequest request) throws RestError;

  @POST("/registration/validate-phone")
  BaseResponse validatePhone(@Body PhoneRequest request) throws RestError;

  /** The server sets a new password and sends it by SMS. */
  @POST("/password/recovery")
  BaseResponse recoveryPassword(@Body PhoneRequest request) throws RestError;

  /** The server sets a new password and tells it in a phone call. */
  @POST("/password/call")
  BaseResponse requestCall(@Body PhoneRequest request) throws RestError;

  @GET("/api-keys")
  ApiKeysResponse loadApiKeys() throws RestError;
}
