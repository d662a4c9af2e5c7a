/*
 * Retrofit interface for the booking endpoints: each method POSTs its argument as the request body
 * and returns the parsed response, or throws RestError. The calls are synchronous, so they run on
 * the caller's thread and must be made off the Android main thread.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.PriceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.PriceResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface BookingRestService {

  @POST("/booking/price")
  PriceResponse calculatePrice(@Body PriceRequest request) throws RestError;

  /**
   * Returns the active bookings for the customer type the request names.
   */
  @POST("/booking/active")
  ActiveBookingsResponse loadActiveBookings(@Body CustomerTypeRequest request) throws RestError;

  /** The booking of the guid (and customer type) the body names. */
  @POST("/booking/details")
  BookingDetailsResponse loadBookingDetails(@Body BookingListDto booking) throws RestError;

  /**
   * Init, confirm and both offer calls share BookingRequest and BookingResponse, so one request
   * object can go through every step.
   */
  @POST("/booking/init")
  BookingResponse initBookingData(@Body BookingRequest request) throws RestError;

  @POST("/booking/confirm")
  BookingResponse confirmBooking(@Body BookingRequest request) throws RestError;

  @POST("/booking/offer")
  BookingResponse checkJobOffer(@Body BookingRequest request) throws RestError;

  @POST("/booking/offer/answer")
  BookingResponse answerJobOffer(@Body BookingRequest request) throws RestError;
}
