/*
 * Server answer listing past bookings with their full details, beside the status every response
 * carries.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

public class BookingHistoryResponse extends BaseResponse {
  public List<BookingDetails> bookings;
}
