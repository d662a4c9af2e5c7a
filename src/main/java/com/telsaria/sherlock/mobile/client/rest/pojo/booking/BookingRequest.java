package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;

/** A booking call: the customer type, then what the call needs (the job, a booking's guid, an answer, a rating, a report). */
public class BookingRequest {
  public CustomerType customerType;
  public JobContext job;
  public String passengerGuid;
  public String guid;
  public Boolean accepted;
  public Integer rating;
  public String feedback;
  public LostPropertyDto lostProperty;

  public BookingRequest(CustomerType customerType, String guid) {
    this.customerType = customerType;
    this.guid = guid;
  }
}
