/*
 * Retrofit interface for past bookings: loading the history, rating, cancelling or hiding a
 * booking, giving feedback on it, and saving or removing its lost property. Each call blocks until
 * the server answers or a RestError is thrown.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingHistoryResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;

import retrofit.http.Body;
import retrofit.http.POST;

public interface HistoryRestService {

  @POST("/booking/history")
  BookingHistoryResponse loadHistory(@Body CustomerTypeRequest request) throws RestError;

  /**
   * Every call after the history sends a BookingRequest and gets back only a BaseResponse, with no
   * booking data.
   */
  @POST("/booking/rate")
  BaseResponse rateBooking(@Body BookingRequest request) throws RestError;

  @POST("/booking/cancel")
  BaseResponse cancelBooking(@Body BookingRequest request) throws RestError;

  @POST("/booking/hide")
  BaseResponse hideBooking(@Body BookingRequest request) throws RestError;

  @POST("/booking/feedback")
  BaseResponse sendFeedback(@Body BookingRequest request) throws RestError;

  /**
   * The lost-property paths sit outside /booking but take the same request type.
   */
  @POST("/lost-property/save")
  BaseResponse saveLostProperty(@Body BookingRequest request) throws RestError;

  @POST("/lost-property/remove")
  BaseResponse removeLostProperty(@Body BookingRequest request) throws RestError;
}
