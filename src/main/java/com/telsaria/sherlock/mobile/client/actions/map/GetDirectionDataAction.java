package com.telsaria.sherlock.mobile.client.actions.map;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.utils.RouteUtils;

import org.brooth.jeta.inject.Inject;

/** One per client scope, handed to the booking history screen with its route helpers. */
public class GetDirectionDataAction {

  @Inject
  protected RouteUtils routeUtils;

  @Inject
  protected ActionExecutor actionExecutor;

  @Inject
  protected TimeProvider timeProvider;
}
