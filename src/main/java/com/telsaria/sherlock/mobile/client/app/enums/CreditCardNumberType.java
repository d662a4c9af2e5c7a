/*
 * Card brands a number may belong to, with OTHER covering the rest.
 */
package com.telsaria.sherlock.mobile.client.app.enums;

public enum CreditCardNumberType {
  VISA, MASTERCARD, AMERICAN_EXPRESS, OTHER
}
