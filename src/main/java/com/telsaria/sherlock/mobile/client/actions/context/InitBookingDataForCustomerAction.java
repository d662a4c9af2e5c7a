package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.HashMap;

/**
 * The booking and the customer type whose booking data is set up, with the passenger of each
 * customer type; built by the client scope's factory for the booking details screen.
 */
public class InitBookingDataForCustomerAction {

  protected final JobContext context;
  protected final CustomerType customerType;
  protected final HashMap<CustomerType, String> passengerGuids;

  public InitBookingDataForCustomerAction(JobContext context, CustomerType customerType,
                      HashMap<CustomerType, String> passengerGuids) {
    this.context = context;
    this.customerType = customerType;
    this.passengerGuids = passengerGuids;
  }
}
