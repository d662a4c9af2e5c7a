package com.telsaria.sherlock.mobile.client.dto.enums;

/** What was done to a booking that the customer confirms. */
public enum BookingOperationType {
  CREATE, UPDATE
}
