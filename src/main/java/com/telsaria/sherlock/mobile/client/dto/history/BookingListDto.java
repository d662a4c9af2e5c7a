package com.telsaria.sherlock.mobile.client.dto.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.io.Serializable;
import java.util.Date;

/**
 * One booking in a list of bookings.
 */
public class BookingListDto implements Serializable {
  public String guid;
  public CustomerType customerType;
  public String status;
  public Date pickupDate;
  public String pickupAddress;
  public String destinationAddress;
  /**
   * Null until a driver is assigned.
   */
  public String driverName;
}
