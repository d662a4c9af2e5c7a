/*
 * Server answer carrying the quoted price beside the shared status fields.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class PriceResponse extends BaseResponse {
  public Price price;
}
