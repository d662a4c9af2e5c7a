package com.telsaria.sherlock.mobile.client.services;

import android.content.SharedPreferences;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.inject.Inject;

/** Follows one booking for the history item screen; its events go out on the app's bus. */
public class HistoryItemActivitySubscriptionService {

  @Inject
  protected ActionExecutor actionExecutor;

  @Inject
  protected SharedPreferences prefs;

  public static class ReceivedDriverPositionEvent {
    public final double latitude;
    public final double longitude;

    public ReceivedDriverPositionEvent(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }
  }

  public static class JobUpdatedEvent {
    public final BookingDetails bookingDetails;

    public JobUpdatedEvent(BookingDetails bookingDetails) {
      this.bookingDetails = bookingDetails;
    }
  }

  public static class JobUpdateFailedEvent {
    public final RestActionResult result;

    public JobUpdateFailedEvent(RestActionResult result) {
      this.result = result;
    }
  }
}
