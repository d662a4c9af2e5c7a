/*
 * Options screen for one history booking, covering caller, passengers, passenger count, driver
 * note and instructions. onCreate takes the booking from the arguments only on first creation;
 * after that the @Retain field keeps it. The count buttons change bookingDetails.passengerCount
 * directly, and updatePassengerCount then clamps the count, shows it and sets which buttons are
 * enabled. Done returns the edited booking to the activity with RESULT_OK under the shared key and
 * finishes the activity; back only presses back and sets no result here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

import java.util.List;

/** Options of a booking of the history; done returns BOOKING_HISTORY_ITEM. */
public class HistoryOptionsModalFragment extends ChinaFragment {

  /**
   * Key for the customer type argument, which onViewCreated reads to pick the icon tint.
   */
  private static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";

  @FindView
  protected FloatingActionButton increasePassengerCountButton, decreasePassengerCountButton;

  @FindView
  protected LinearLayout driverNoteLayout, callerLayout, passengerListLayout, passengersLayout,
              passengerCountLayout, instructionListLayout;

  @FindView
  protected ImageView callerImageView, passengersImageView, notesImageView;

  @FindView
  protected TextView callerTitleTextView, callerPhoneTextView, callerNameTextView, notesTextView,
            callerEmailTextView, passengerCountTextView;

  @FindView
  protected ToolbarView toolbarView;

  /**
   * The booking this screen edits in place; done returns this same object.
   */
  @Retain
  protected BookingDetails bookingDetails;

  @Inject
  protected ActionExecutor actionExecutor;

  public static HistoryOptionsModalFragment newInstance(CustomerType customerType, BookingDetails bookingDetails) {
    HistoryOptionsModalFragment fragment = new HistoryOptionsModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    arguments.putSerializable(HistoryDetailsFragment.BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation; after recreation the retained booking, with any count change, is
    // kept rather than reset from the arguments.
    if (savedInstanceState == null) {
      bookingDetails = (BookingDetails) getArguments().getSerializable(HistoryDetailsFragment.BOOKING_HISTORY_ITEM);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__history_options, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int color = UiHelper.getCustomerTypePrimaryColor((CustomerType) getArguments().getSerializable(CUSTOMER_TYPE));
    callerImageView.setColorFilter(color);
    passengersImageView.setColorFilter(color);
    notesImageView.setColorFilter(color);
    toolbarView.setTitle(R.string.history_optionsTitle);
    toolbarView.addLeftButton(R.drawable.ic_history_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().onBackPressed();
      }
    });
    toolbarView.addRightButton(R.drawable.ic_history_done, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Returns the edited bookingDetails object, so a changed passenger count travels back to
        // the activity.
        getActivity().setResult(Activity.RESULT_OK,
            new Intent().putExtra(HistoryDetailsFragment.BOOKING_HISTORY_ITEM, bookingDetails));
        getActivity().finish();
      }
    });

    Contact caller = bookingDetails.caller;
    // The caller section is hidden when caller is null; name, phone and email are set only when a
    // caller exists.
    callerLayout.setVisibility(caller != null ? View.VISIBLE : View.GONE);
    if (caller != null) {
      callerNameTextView.setText(caller.name);
      callerPhoneTextView.setText(caller.phone);
      callerEmailTextView.setText(caller.email);
    }
    // One plain row per passenger name; a null list adds none.
    if (bookingDetails.passengers != null) {
      for (Contact passenger : bookingDetails.passengers) {
        addRow(passengerListLayout, passenger.name);
      }
    }
    // Runs before the buttons get listeners, so the count is clamped and the enabled states are
    // right from the start; a stored count of 0, for example, shows as 1.
    updatePassengerCount();
    increasePassengerCountButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Raw increment; updatePassengerCount then pulls the count back to max if it went past it.
        bookingDetails.passengerCount++;
        updatePassengerCount();
      }
    });
    decreasePassengerCountButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Raw decrement; updatePassengerCount then lifts the count back to 1 if it fell below it.
        bookingDetails.passengerCount--;
        updatePassengerCount();
      }
    });
    driverNoteLayout.setVisibility(StringUtils.isBlank(bookingDetails.driverNote) ? View.GONE : View.VISIBLE);
    notesTextView.setText(bookingDetails.driverNote);
    List<String> instructions = bookingDetails.instructions;
    // The instruction list is hidden when it is null or empty.
    instructionListLayout.setVisibility(instructions == null || instructions.isEmpty() ? View.GONE : View.VISIBLE);
    if (instructions != null) {
      for (String instruction : instructions) {
        addRow(instructionListLayout, instruction);
      }
    }
  }

  /** At least one passenger, and no more than the service takes (when it tells). */
  protected void updatePassengerCount() {
    // With no service, or maxPassengers at 0 or below, max is Integer.MAX_VALUE and only the lower
    // bound applies. With maxPassengers 4, a count of 6 becomes min(4, 6) = 4 and then max(1, 4) =
    // 4, while a count of 0 becomes max(1, 0) = 1.
    int max = bookingDetails.service != null && bookingDetails.service.maxPassengers > 0
        ? bookingDetails.service.maxPassengers : Integer.MAX_VALUE;
    bookingDetails.passengerCount = Math.max(1, Math.min(max, bookingDetails.passengerCount));
    passengerCountTextView.setText(String.valueOf(bookingDetails.passengerCount));
    // Minus is disabled at 1 and plus at max, so the buttons cannot push the count out of range.
    decreasePassengerCountButton.setEnabled(bookingDetails.passengerCount > 1);
    increasePassengerCountButton.setEnabled(bookingDetails.passengerCount < max);
  }

  /**
   * Appends a plain TextView holding the text to the given layout.
   */
  private void addRow(LinearLayout layout, String text) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    layout.addView(textView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and passes this fragment to ModalHost.
    ModalHost.finishIfLast(this);
  }
}
