/*
 * Request body registering a push token for one customer type.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class PushTokenRequest {
  public CustomerType customerType;
  public String token;
}
