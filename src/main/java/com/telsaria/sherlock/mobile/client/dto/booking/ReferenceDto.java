package com.telsaria.sherlock.mobile.client.dto.booking;

import java.io.Serializable;

/** A reference a booking carries for the customer's records (e.g. a cost centre). */
public class ReferenceDto implements Serializable {
  public String name;
  public String value;
}
