/*
 * Retrofit interface for the customer's own data: password and profile details, payment types,
 * push token, saved and searched addresses, favourite bookings, airlines, referral code and
 * discounts. Every load method takes a CustomerTypeRequest naming which customer type the data is
 * for. Changes return only a BaseResponse, so current data must be read back with the matching
 * load call.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.TextRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.AddressContactBookResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.AirlineListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangePasswordRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangeProfileRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.DiscountListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.FavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.FavouriteBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PaymentTypeListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PushTokenRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ReferralCodeResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/** The logged-in customer's profile; every call needs the session token. */
public interface ProfileRestService {

  /** A ChangeCorporatePasswordRequest also carries the current password, which the server checks. */
  @POST("/profile/password")
  BaseResponse changeProfilePassword(@Body ChangePasswordRequest request) throws RestError;

  /**
   * The reply is a BaseResponse, so the saved details must be read back with loadProfileDetails.
   */
  @POST("/profile/save")
  BaseResponse saveProfileDetails(@Body ChangeProfileRequest request) throws RestError;

  @POST("/profile/details")
  LoadProfileDetailsResponse loadProfileDetails(@Body CustomerTypeRequest request) throws RestError;

  @POST("/profile/payment-types")
  PaymentTypeListResponse loadPaymentTypes(@Body CustomerTypeRequest request) throws RestError;

  /**
   * Removes the profile of the customer type named in the request.
   */
  @POST("/profile/remove")
  BaseResponse removeProfile(@Body CustomerTypeRequest request) throws RestError;

  /**
   * Sends a push-notification token for this customer.
   */
  @POST("/profile/push-token")
  BaseResponse setPushNotificationToken(@Body PushTokenRequest request) throws RestError;

  @POST("/profile/addresses")
  AddressContactBookResponse loadAddressContactBook(@Body CustomerTypeRequest request) throws RestError;

  @POST("/profile/favourite-bookings")
  FavouriteBookingsResponse loadFavouriteBookings(@Body CustomerTypeRequest request) throws RestError;

  /**
   * The body is the Address entity itself, not a request wrapper.
   */
  @POST("/profile/passenger-location")
  BaseResponse updatePassengerLocation(@Body Address location) throws RestError;

  /**
   * Save and remove share FavouriteAddressRequest; the replies carry no address list, so an
   * updated book comes from loadAddressContactBook.
   */
  @POST("/profile/addresses/save")
  BaseResponse saveFavouriteAddress(@Body FavouriteAddressRequest request) throws RestError;

  @POST("/profile/addresses/remove")
  BaseResponse removeFavouriteAddress(@Body FavouriteAddressRequest request) throws RestError;

  /**
   * Returns the same response type as loadAddressContactBook; this path and /airlines sit outside
   * /profile.
   */
  @POST("/addresses/search")
  AddressContactBookResponse searchAddresses(@Body TextRequest request) throws RestError;

  @POST("/airlines")
  AirlineListResponse loadAirlines(@Body CustomerTypeRequest request) throws RestError;

  @POST("/profile/referral")
  ReferralCodeResponse loadReferralCode(@Body CustomerTypeRequest request) throws RestError;

  /**
   * Takes the code as a TextRequest, the same wrapper the address search uses for its text.
   */
  @POST("/profile/discount")
  BaseResponse addDiscountCode(@Body TextRequest request) throws RestError;

  @POST("/profile/discounts")
  DiscountListResponse loadDiscounts(@Body CustomerTypeRequest request) throws RestError;
}
