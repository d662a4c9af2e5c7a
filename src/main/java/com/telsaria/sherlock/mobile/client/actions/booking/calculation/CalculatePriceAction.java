/*
 * Builds a PriceRequest from the job context, the customer type and the chosen service, and asks
 * BookingRestService for the price. Unlike most actions here it sends directly, without
 * sendWithRelogin, so an expired token is not renewed. InitBookingDataForCustomerAction runs it
 * inline after filling the context.
 */
package com.telsaria.sherlock.mobile.client.actions.booking.calculation;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.PriceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.PriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.Date;

/** Asks the server the price of the booking (its route and time) with the service; null when it has none for it. */
public class CalculatePriceAction extends ClientRestAction<Price> {

  protected final JobContext jobContext;
  protected final CustomerType customerType;
  protected final JobService jobService;
  /**
   * Copied into the request unchanged; InitBookingDataForCustomerAction passes false.
   */
  protected final boolean distantRegionRestrictionsEnabled;
  /**
   * InitBookingDataForCustomerAction passes the context's own date here.
   */
  protected final Date originalStartDate;

  public CalculatePriceAction(JobContext jobContext, CustomerType customerType, JobService jobService,
                boolean distantRegionRestrictionsEnabled, Date originalStartDate) {
    this.jobContext = jobContext;
    this.customerType = customerType;
    this.jobService = jobService;
    this.distantRegionRestrictionsEnabled = distantRegionRestrictionsEnabled;
    this.originalStartDate = originalStartDate;
  }

  @Override
  public Price execute(RestManager restManager) throws RestError {
    PriceRequest request = new PriceRequest();
    request.customerType = customerType;
    request.service = jobService;
    request.job = jobContext;
    request.distantRegionRestrictionsEnabled = distantRegionRestrictionsEnabled;
    request.originalStartDate = originalStartDate;
    PriceResponse response = restManager.getService(BookingRestService.class).calculatePrice(request);
    // An INVALID_TOKEN or any other non-OK status returns null, the same as when there is no
    // price.
    return response.status == ResponseStatus.OK ? response.price : null;
  }
}
