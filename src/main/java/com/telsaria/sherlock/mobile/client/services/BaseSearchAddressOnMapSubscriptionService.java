package com.telsaria.sherlock.mobile.client.services;

import android.os.Handler;
import android.os.Looper;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.actions.booking.LoadActiveBookingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;

import java.util.ArrayList;
import java.util.List;

/** Follows the logged-in customer's active bookings for the map screens; its events go out on the app's bus. */
public class BaseSearchAddressOnMapSubscriptionService implements Runnable {

  public static final long UPDATE_ACTIVE_JOBS_INTERVAL = 10000;

  /** Shared by every monitor: a new start drops the runs of the one before, so one keeps polling. */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  /** The customer logged in is asked to check the policy; the bookings are loaded now and then at the interval. */
  public void start() {
    if (ProfileUtils.checkAlreadyLogin()) {
      ChinaApplication.getInstance().getEventBus().publish(new CheckPolicyAgreementEvent());
    }
    handler.removeCallbacksAndMessages(null);
    handler.post(this);
  }

  @Override
  public void run() {
    handler.postDelayed(this, UPDATE_ACTIVE_JOBS_INTERVAL);
    if (!ProfileUtils.checkAlreadyLogin()) {
      ChinaApplication.getInstance().getEventBus().publish(new UpdateActiveJobsEvent(null));
      return;
    }
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new LoadActiveBookingsAction(), result -> {
      if (result.isSuccessful()) {
        ChinaApplication.getInstance().getEventBus().publish(new UpdateActiveJobsEvent(result.value));
      }
    });
  }

  /** The customer's current active bookings (an empty list when there are none). */
  public static class UpdateActiveJobsEvent {
    public final ArrayList<BookingListDto> bookings;

    public UpdateActiveJobsEvent(List<BookingListDto> bookings) {
      this.bookings = bookings == null ? new ArrayList<BookingListDto>() : new ArrayList<>(bookings);
    }
  }

  /** Asks the activity in front to check whether the agreement policy is accepted. */
  public static class CheckPolicyAgreementEvent {
  }
}
