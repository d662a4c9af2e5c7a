/*
 * Has no layout of its own: it picks the screen a notification should open, forwards every extra
 * to it unchanged, and finishes. When it is the only activity in its task, the splash screen comes
 * first.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.notification;

import android.content.Intent;
import android.os.Bundle;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseToolbarActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;

import org.brooth.jeta.inject.Inject;

/** Opened from a push notification: forwards its extras to the right screen. */
public class NotificationActivity extends BaseToolbarActivity {

  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected Class<? extends MainActivity> mainActivityClass;
  @Inject
  protected Class<? extends HistoryItemActivity> historyItemActivityClass;
  @Inject
  protected Class<? extends ProfileDiscountListActivity> profileDiscountListActivityClass;
  @Inject
  protected Class<? extends SplashScreenActivity> splashScreenActivityClass;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent source = getIntent();
    Class<?> target;
    // As task root the app was not running beneath it, so the splash screen starts the app even
    // when booking extras are present.
    if (isTaskRoot()) {
      target = splashScreenActivityClass;
    } else if (source.hasExtra("BOOKING_HISTORY_ITEM") || source.hasExtra("ACTIVE_BOOKING")) {
      target = historyItemActivityClass;
    } else if (source.hasExtra("DISCOUNT_TYPE")) {
      target = profileDiscountListActivityClass;
    } else {
      target = mainActivityClass;
    }
    Logger.INSTANCE.i("Notification opens %s", target.getSimpleName());
    Intent intent = new Intent(this, target);
    if (source.getExtras() != null) {
      // Extras go over unchanged, so the target reads the same keys the notification set.
      intent.putExtras(source.getExtras());
    }
    startActivity(intent);
    // Finishing keeps this pass-through activity out of the back stack.
    finish();
  }
}
