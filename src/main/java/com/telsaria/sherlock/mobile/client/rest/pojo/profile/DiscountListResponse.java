package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.Map;

public class DiscountListResponse extends BaseResponse {
  /** Discount name to the code that gave it. */
  public Map<String, String> discounts;
}
