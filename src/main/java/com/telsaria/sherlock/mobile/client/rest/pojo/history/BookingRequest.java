package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;

import java.util.UUID;

public class BookingRequest extends CustomerTypeRequest {
  public UUID bookingId;
  public Integer rating;
  public LostPropertyDto lostProperty;

  public BookingRequest(CustomerType customerType, UUID bookingId) {
    super(customerType);
    this.bookingId = bookingId;
  }
}
