package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Names the customer type (and session) of a request; null means the retail session if any. */
public class CustomerTypeRequest {
  public CustomerType customerType;

  public CustomerTypeRequest(CustomerType customerType) {
    this.customerType = customerType;
  }
}
