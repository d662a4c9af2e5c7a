package com.telsaria.sherlock.mobile.client.actions.map;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.utils.RouteUtils;

import org.brooth.jeta.inject.Inject;

/**
 * One instance per client scope (see its metacode), handed to the booking history screen with the
 * route helpers it is injected with.
 */
public class GetDirectionDataAction {

  @Inject
  protected RouteUtils routeUtils;

  @Inject
  protected ActionExecutor actionExecutor;

  @Inject
  protected TimeProvider timeProvider;
}
