/*
 * Login request base carrying the device the customer logs in from.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

public class BaseLoginRequest {
  public DeviceDto device;
}
