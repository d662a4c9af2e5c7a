package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

/**
 * A way to pay for a booking.
 */
public class PaymentType implements Serializable {
  public String name;
  public boolean creditCardRequired;
}
