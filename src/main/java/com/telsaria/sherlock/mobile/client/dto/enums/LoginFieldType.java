/*
 * Keys of AuthFieldValue, naming which corporate login field a value fills.
 */
package com.telsaria.sherlock.mobile.client.dto.enums;

public enum LoginFieldType {
  ACCOUNT,
  CALLER,
  PIN
}
