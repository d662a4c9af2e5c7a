package com.telsaria.sherlock.mobile.client.dto.enums;

/**
 * Which address of a booking is being searched for.
 */
public enum AddressSearchType {
  PICKUP,
  DESTINATION,
  STOP
}
