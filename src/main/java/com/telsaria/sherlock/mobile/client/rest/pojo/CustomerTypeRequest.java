package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Names the customer type (and so the session) a request is for; null means the retail session if
 * there is one.
 */
public class CustomerTypeRequest {
  public CustomerType customerType;

  public CustomerTypeRequest(CustomerType customerType) {
    this.customerType = customerType;
  }
}
