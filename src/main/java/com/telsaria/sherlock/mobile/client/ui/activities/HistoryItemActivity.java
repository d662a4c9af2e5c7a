/*
 * Follows one booking, given either as an active-booking summary or as a full history entry, both
 * read from the intent in initViews. An active booking gets a subscription service whose events
 * land in the three on...Event methods; each of these stores data or hands on the failure, and the
 * first two call updateViews. The service is stopped in onDestroy, and it is stopped and run again
 * when a child screen returns RESULT_OK. updateViews redraws everything from the two booking
 * fields, the driver position and two preference switches. The passenger-location toggle may first
 * need location permission: an explanation screen (request 79), then a system request (57), whose
 * grant replays the click.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.HistoryToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** One booking followed live (ACTIVE_BOOKING or BOOKING_HISTORY_ITEM). */
@Producer
public class HistoryItemActivity extends BaseFragmentActivity {

  @FindView
  protected HistoryToolbarView toolbarView;
  @FindView
  protected SlidingUpPanelLayout slidingLayout;
  @FindView
  protected FrameLayout mapFragmentContainer;
  @FindView
  protected RelativeLayout mainLayout;
  @FindView
  protected ScrollView scrollView;
  @FindView
  protected CardView driverLayoutCardView;
  @FindView
  protected DriverInfoLayout driverInfoLayout;
  @FindView
  protected TextView arrivalTextView;
  @FindView
  protected TextView jobDateMessageTextView;
  @FindView
  protected LinearLayout actionButtonLayout;
  @FindView
  protected ImageView actionMenuButton;
  @FindView
  protected CardView showPassengerLocationLayout;
  @FindView
  protected AppCompatImageView showPassengerLocationIcon;
  @FindView
  protected AppCompatTextView showPassengerLocationTitle;
  @FindView
  protected RelativeLayout showPassengerLocationDetailsLayout;
  @FindView
  protected FullscreenProgressLayout fullscreenProgressLayout;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected TimeProvider timeProvider;
  @Inject
  protected EventBus bus;
  @Inject
  protected StorageBean storageBean;
  @Inject
  protected GetDirectionDataAction getDirectionDataAction;

  /**
   * Set when the screen is launched with ACTIVE_BOOKING; its presence decides whether a
   * subscription service exists.
   */
  protected BookingListDto activeBooking;
  /**
   * Full booking from BOOKING_HISTORY_ITEM, later replaced by each JobUpdatedEvent; when set it
   * takes precedence over activeBooking in updateViews.
   */
  protected BookingDetails bookingDetails;
  /** The driver's last known position, null until one is received. */
  protected double[] driverPosition;
  /**
   * Created only for an active booking, so every use checks for null.
   */
  protected HistoryItemActivitySubscriptionService subscriptionService;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__history_item);
    super.initViews();
    // Either extra may be absent; if neither was sent, both stay null and only the
    // preference-driven rows react.
    activeBooking = (BookingListDto) getIntent().getSerializableExtra("ACTIVE_BOOKING");
    bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
    if (activeBooking != null) {
      // Built only for an active booking; a history entry alone gets no live updates.
      subscriptionService = new HistoryItemActivitySubscriptionService(activeBooking);
    }
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.historyItemActivity_title);
    actionMenuButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Intent intent = new Intent(HistoryItemActivity.this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "HISTORY_ITEM_ACTIONS_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("BOOKING_HISTORY_ITEM", bookingDetails);
        // Request code 1 falls into the generic RESULT_OK branch of onActivityResult, which
        // reloads the booking.
        startActivityForResult(intent, 1);
      }
    });
    showPassengerLocationLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Same local switch as on the account screen; the app then sends the position, once it may read it.
        if (!PermissionsUtils.getDeniedLocationPermissions(HistoryItemActivity.this).isEmpty()) {
          Intent intent = new Intent(HistoryItemActivity.this, baseActionActivityClass);
          intent.putExtra("FRAGMENT_CONTENT_TAG", "LOCATION_PERMISSION_REQUIRED_FRAGMENT");
          intent.putExtra("CUSTOMER_TYPE", customerType);
          startActivityForResult(intent, 79);
          return;
        }
        // Flips the local switch, which defaults to false, so the first tap turns it on;
        // updateViews then shows or hides the details row to match.
        prefs.edit().putBoolean("SHOW_PASSENGER_LOCATION_LOCAL",
            !prefs.getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", false)).apply();
        updateViews();
        // Published after the preference is written, so listeners read the new value.
        bus.publish(new App.UpdatePassengerLocationEvent());
      }
    });
  }

  @Override
  public void updateViews() {
    super.updateViews();
    // The server switch decides whether the toggle row appears at all; the local switch governs
    // only the details under it.
    showPassengerLocationLayout.setVisibility(
        prefs.getBoolean("SHOW_PASSENGER_LOCATION_SERVER", false) ? View.VISIBLE : View.GONE);
    showPassengerLocationDetailsLayout.setVisibility(
        prefs.getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", false) ? View.VISIBLE : View.GONE);
    // A full booking wins; the active summary is used only while no details have arrived.
    if (bookingDetails != null) {
      toolbarView.setSubtitle(bookingDetails.number);
      jobDateMessageTextView.setText(bookingDetails.status);
      driverInfoLayout.setDriverName(bookingDetails.driverName);
      driverInfoLayout.setVehicle(bookingDetails.vehicle);
    } else if (activeBooking != null) {
      toolbarView.setSubtitle(activeBooking.pickupAddress);
      jobDateMessageTextView.setText(activeBooking.status);
    }
    // The driver card shows once a position has arrived or the booking names a driver. For
    // example, an active booking with no position and no details keeps it hidden.
    boolean driverKnown = driverPosition != null || (bookingDetails != null && bookingDetails.driverName != null);
    driverLayoutCardView.setVisibility(driverKnown ? View.VISIBLE : View.GONE);
    // The action menu needs the full booking, because it is sent to the menu as
    // BOOKING_HISTORY_ITEM.
    actionButtonLayout.setVisibility(bookingDetails != null ? View.VISIBLE : View.GONE);
  }

  /** The location permission is asked for (its result: 57); a cancel, hide or feedback is done: the booking is loaded again at once. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 79 && resultCode == RESULT_OK) {
      // Asks only for the permissions still denied; the answer comes back under request code 57.
      ActivityCompat.requestPermissions(this, PermissionsUtils.getDeniedLocationPermissions(this).toArray(new String[0]), 57);
    } else if (resultCode == RESULT_OK && subscriptionService != null) {
      subscriptionService.stop();
      subscriptionService.run();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked; on a grant the toggle click is replayed, so the switch
    // flips as if the user had tapped again with permission in place.
    if (requestCode == 57 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      showPassengerLocationLayout.performClick();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the booking came as a history entry only.
    if (subscriptionService != null) {
      subscriptionService.stop();
    }
  }

  public void onReceivedDriverPosition(HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent event) {
    // Stored before updateViews so that the driver card's visibility check sees it.
    driverPosition = new double[]{event.latitude, event.longitude};
    arrivalTextView.setText(getString(R.string.historyItemActivity_driverPosition, event.latitude, event.longitude));
    updateViews();
  }

  public void onJobUpdatedEvent(HistoryItemActivitySubscriptionService.JobUpdatedEvent event) {
    Logger.INSTANCE.d("Job updated");
    // May replace an earlier booking; from now on updateViews prefers it over activeBooking.
    bookingDetails = event.bookingDetails;
    updateViews();
  }

  public void onJobUpdateFailedEvent(HistoryItemActivitySubscriptionService.JobUpdateFailedEvent event) {
    Logger.INSTANCE.d("Job update failed");
    // The failed result goes to the base class's connection check.
    onCheckWsConnectionProblem(event.result);
  }
}
