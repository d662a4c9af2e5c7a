package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class TextRequest extends CustomerTypeRequest {
  public String text;

  public TextRequest(CustomerType customerType, String text) {
    super(customerType);
    this.text = text;
  }
}
