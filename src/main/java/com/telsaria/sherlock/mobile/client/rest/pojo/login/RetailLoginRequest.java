/*
 * Retail login request: the phone number and password, plus the inherited device.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseLoginRequest;

public class RetailLoginRequest extends BaseLoginRequest {
  public String phone;
  public String password;
}
