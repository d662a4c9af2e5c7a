/*
 * The kind of address a search is for; only destination exists.
 */
package com.telsaria.sherlock.mobile.client.dto.enums;

public enum AddressSearchType {
  DESTINATION
}
