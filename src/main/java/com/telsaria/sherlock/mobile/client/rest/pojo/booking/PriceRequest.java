/*
 * Request body for a price quote: the customer type, the chosen service and job, a distant-region
 * flag and an original start date.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.Date;

public class PriceRequest {
  public CustomerType customerType;
  public JobService service;
  public JobContext job;
  public boolean distantRegionRestrictionsEnabled;
  public Date originalStartDate;
}
