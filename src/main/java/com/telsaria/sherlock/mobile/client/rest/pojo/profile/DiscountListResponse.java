/*
 * Server answer with the discounts as a map from string to string.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.Map;

public class DiscountListResponse extends BaseResponse {
  public Map<String, String> discounts;
}
