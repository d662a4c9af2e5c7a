package com.telsaria.sherlock.mobile.client.app.enums;

/**
 * Card scheme of a credit card number.
 */
public enum CreditCardNumberType {
  VISA, MASTERCARD, AMERICAN_EXPRESS, OTHER
}
