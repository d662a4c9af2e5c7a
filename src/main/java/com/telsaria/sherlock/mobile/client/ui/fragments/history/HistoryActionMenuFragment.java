/*
 * Menu of actions for one history booking, which arrives as a serialized BookingDetails argument.
 * The rebook entry builds a JobContext from the booking, lets it choose one of four injected
 * details activities, and starts that activity with the booking, the job and the customer type.
 * The cancel, hide, feedback and lost-property entries go through setActionClickListener. Each
 * starts the injected action activity for a result, names the fragment to show by a tag string,
 * and uses its own public request code so results can be told apart.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

/** Action menu of a booking: book again, cancel, hide, feedback, lost property. */
public class HistoryActionMenuFragment extends ChinaFragment {

  /**
   * One request code per action. They are public so code handling the activity's results can match
   * them.
   */
  public static final int CANCEL_BOOKING_REQUEST_CODE = 201;
  public static final int HIDE_BOOKING_REQUEST_CODE = 202;
  public static final int FEEDBACK_REQUEST_CODE = 203;
  public static final int LOST_PROPERTY_REQUEST_CODE = 204;
  /**
   * The same key names the booking in the argument bundle and in every intent this menu builds.
   */
  private static final String BOOKING_HISTORY_ITEM = "BOOKING_HISTORY_ITEM";

  /**
   * Factory that newInstance uses to create the fragment.
   */
  public static Provider<HistoryActionMenuFragment> provider;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
  @Inject
  protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
  @Inject
  protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
  @Inject
  protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;
  /**
   * Activity started for the four non-rebook actions; the FRAGMENT_CONTENT_TAG extra names which
   * fragment it shows.
   */
  @Inject
  protected Class<? extends BaseActionActivity> baseActionActivityClass;

  public static HistoryActionMenuFragment newInstance(BookingDetails bookingDetails) {
    HistoryActionMenuFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__history_action_menu, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.historyActionMenuFragment_rebookTextView).setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        BookingDetails bookingDetails = getBookingDetails();
        // The job takes its data from the booking, then nextScreen picks among the four activity
        // classes passed in this order: booking details, flight, train station, ship terminal.
        JobContext job = new JobContext().takeFrom(bookingDetails);
        // Extras carry the booking under BOOKING_HISTORY_ITEM, the job under "JOB_CONTEXT" and the
        // customer type under "CUSTOMER_TYPE".
        startActivity(new Intent(getActivity(), job.nextScreen(bookingDetailsActivityClass, flightDetailsActivityClass,
            trainStationDetailsActivityClass, shipTerminalDetailsActivityClass))
            .putExtra(BOOKING_HISTORY_ITEM, bookingDetails)
            .putExtra("JOB_CONTEXT", job)
            .putExtra("CUSTOMER_TYPE", bookingDetails.customerType));
      }
    });
    // Each call binds a view id to the fragment tag and request code that setActionClickListener
    // puts into the intent.
    setActionClickListener(view, R.id.historyActionMenuFragment_cancelTextView,
        "HISTORY_ITEM_CANCEL_RIDE_FRAGMENT", CANCEL_BOOKING_REQUEST_CODE);
    setActionClickListener(view, R.id.historyActionMenuFragment_hideTextView,
        "HISTORY_ITEM_HIDE_FRAGMENT", HIDE_BOOKING_REQUEST_CODE);
    setActionClickListener(view, R.id.historyActionMenuFragment_feedbackTextView,
        "HISTORY_ITEM_FEEDBACK_FRAGMENT", FEEDBACK_REQUEST_CODE);
    setActionClickListener(view, R.id.historyActionMenuFragment_lostPropertyTextView,
        "LOST_PROPERTY_MODAL_FRAGMENT", LOST_PROPERTY_REQUEST_CODE);
  }

  /**
   * Reads the booking from the arguments on every call rather than caching it.
   */
  protected BookingDetails getBookingDetails() {
    return (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM);
  }

  /**
   * tag and requestCode are final because the anonymous listener captures them.
   */
  private void setActionClickListener(View view, int id, final String tag, final int requestCode) {
    view.findViewById(id).setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        BookingDetails bookingDetails = getBookingDetails();
        Intent intent = new Intent(getActivity(), baseActionActivityClass);
        intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, tag);
        intent.putExtra("CUSTOMER_TYPE", bookingDetails.customerType);
        intent.putExtra(BOOKING_HISTORY_ITEM, bookingDetails);
        // Started through the activity rather than the fragment, so the result arrives in the
        // activity's onActivityResult with the request code unchanged.
        getActivity().startActivityForResult(intent, requestCode);
      }
    });
  }
}
