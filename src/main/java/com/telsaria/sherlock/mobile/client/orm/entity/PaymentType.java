/*
 * A payment option by name, and whether it needs a credit card.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

public class PaymentType implements Serializable {
  public String name;
  public boolean creditCardRequired;
}
