package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class TextRequest extends CustomerTypeRequest {
  public String text;
  /** The type of the places to list instead of those that match the text, or null. */
  public String type;

  public TextRequest(CustomerType customerType, String text) {
    super(customerType);
    this.text = text;
  }
}
