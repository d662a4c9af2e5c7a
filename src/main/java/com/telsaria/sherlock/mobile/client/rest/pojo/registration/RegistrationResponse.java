/*
 * Registration answer returning a phone number beside the status fields.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.registration;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class RegistrationResponse extends BaseResponse {
  public String phone;
}
