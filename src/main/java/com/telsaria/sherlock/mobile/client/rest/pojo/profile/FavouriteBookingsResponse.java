package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The bookings the customer saved under a name to book again.
 */
public class FavouriteBookingsResponse extends BaseResponse {
  public List<BookingDetails> bookings;
}
