/*
 * Reloads one booking's details on the main looper every 5 s and turns each answer into bus
 * events: the new details, a driver position when one is present, or a failure. Polling starts in
 * the constructor, since there is no separate start call, and it runs until stop. The executor is
 * injected from the app's meta scope.
 */
package com.telsaria.sherlock.mobile.client.services;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.events.EventBus;
import com.telsaria.sherlock.mobile.client.actions.booking.LoadBookingDetailsAction;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.inject.Inject;

/** Follows one booking for the history item screen; its events go out on the app's bus. */
public class HistoryItemActivitySubscriptionService implements Runnable {

  public static final long UPDATE_JOB_INTERVAL = 5000;

  @Inject
  protected ActionExecutor actionExecutor;

  @Inject
  protected SharedPreferences prefs;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final BookingListDto booking;

  /** Reloads the booking at the interval until stopped. */
  public HistoryItemActivitySubscriptionService(BookingListDto booking) {
    this.booking = booking;
    // Injection runs before the first post, so actionExecutor is set when run first fires.
    MetaHelper.inject(this, ChinaApplication.getInstance().getAppMetaScope());
    handler.postDelayed(this, UPDATE_JOB_INTERVAL);
  }

  public void stop() {
    // Cancels the next pending run; a load already in flight still publishes its events.
    handler.removeCallbacks(this);
  }

  @Override
  public void run() {
    // The next run is posted before the load, so runs keep a fixed 5000 ms rhythm and a load
    // slower than that can overlap the next one.
    handler.postDelayed(this, UPDATE_JOB_INTERVAL);
    actionExecutor.execute(new LoadBookingDetailsAction(booking), result -> {
      EventBus bus = ChinaApplication.getInstance().getEventBus();
      // A null value counts as a failure; the whole result goes out so listeners can examine the
      // error.
      if (result.value == null) {
        bus.publish(new JobUpdateFailedEvent(result));
        return;
      }
      bus.publish(new JobUpdatedEvent(result.value));
      // The position event is published only when the details carry a driver position.
      if (result.value.driverPosition != null) {
        bus.publish(new ReceivedDriverPositionEvent(result.value.driverPosition.latitude, result.value.driverPosition.longitude));
      }
    });
  }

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
