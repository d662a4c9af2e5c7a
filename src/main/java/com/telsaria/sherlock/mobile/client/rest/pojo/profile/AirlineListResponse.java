/*
 * Server answer listing airlines, beside the status and error message every response carries.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

public class AirlineListResponse extends BaseResponse {
  public List<Airline> airlines;
}
