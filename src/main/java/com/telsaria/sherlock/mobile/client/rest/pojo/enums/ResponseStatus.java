package com.telsaria.sherlock.mobile.client.rest.pojo.enums;

public enum ResponseStatus {
  OK,
  ERROR,
  /** The session token sent with the request is unknown or no longer valid. */
  INVALID_TOKEN
}
