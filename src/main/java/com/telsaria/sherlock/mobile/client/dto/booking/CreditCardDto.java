package com.telsaria.sherlock.mobile.client.dto.booking;

import java.io.Serializable;

/** A stored credit card; only its masked number leaves the server. */
public class CreditCardDto implements Serializable {
  public String maskedNumber;
}
