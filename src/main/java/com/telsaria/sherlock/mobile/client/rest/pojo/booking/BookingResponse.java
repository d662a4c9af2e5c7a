/*
 * Server answer shared by the booking calls. Beside the base status it holds the booking's
 * services, payment types, vouchers and instructions, its guid and number, the operation type and
 * a driver's offered prices.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.ArrayList;

/** The answer of a booking call; each call fills its part. */
public class BookingResponse extends BaseResponse {
  public ArrayList<JobService> services;
  public ArrayList<PaymentType> paymentTypes;
  public ArrayList<String> vouchers;
  public ArrayList<String> instructions;
  public String guid;
  public String number;
  public BookingOperationType operationType;
  /**
   * Set once a partner driver offers a price; the offer check keeps polling while this is null.
   */
  public Price offerPrice;
  public Price offerExtPrice;
}
