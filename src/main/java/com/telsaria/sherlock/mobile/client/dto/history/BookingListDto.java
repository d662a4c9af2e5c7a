/*
 * A booking summary shown in lists, such as the active-bookings adapter. It is Serializable, so it
 * can be put into intent extras or bundles.
 */
package com.telsaria.sherlock.mobile.client.dto.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.io.Serializable;

public class BookingListDto implements Serializable {
  public String guid;
  public String number;
  public CustomerType customerType;
  public String status;
  public String pickupAddress;
  public String destinationAddress;
  /** Null until a driver is assigned. */
  public String driverName;
}
