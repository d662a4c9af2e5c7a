/*
 * Request body carrying only a phone number, set by the constructor.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.registration;

public class PhoneRequest {
  public String phone;

  public PhoneRequest(String phone) {
    this.phone = phone;
  }
}
