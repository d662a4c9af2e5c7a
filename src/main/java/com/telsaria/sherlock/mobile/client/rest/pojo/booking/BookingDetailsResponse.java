/*
 * Server answer holding one booking's full details, beside the shared status fields.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class BookingDetailsResponse extends BaseResponse {
  public BookingDetails booking;
}
