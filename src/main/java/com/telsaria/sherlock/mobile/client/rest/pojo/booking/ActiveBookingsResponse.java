/*
 * Server answer listing the customer's active bookings, beside the status and error message.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

public class ActiveBookingsResponse extends BaseResponse {
  public List<BookingListDto> bookings;
}
