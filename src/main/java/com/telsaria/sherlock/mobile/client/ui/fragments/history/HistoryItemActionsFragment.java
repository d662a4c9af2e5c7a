/*
 * Bottom panel of actions for one history booking. All six entries share one listener, which
 * passes the clicked view id to open. For the options, cancel, hide, feedback and lost-property
 * ids, open builds the matching modal fragment from the booking in the arguments. It swaps that
 * fragment into this panel's container with a slide-up animation and puts the swap on the back
 * stack; the close entry, or any other id, presses back instead. On destroy the panel passes
 * itself to ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BookingFeedbackModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.HideBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;

/** Actions on a booking of the history, as a bottom panel. */
public class HistoryItemActionsFragment extends ChinaFragment {

  /**
   * Same key string that the other history fragments use for the booking.
   */
  private static final String BOOKING_HISTORY_ITEM = "BOOKING_HISTORY_ITEM";

  public static HistoryItemActionsFragment newInstance(BookingDetails bookingDetails) {
    // Created with the plain constructor rather than an injected provider.
    HistoryItemActionsFragment fragment = new HistoryItemActionsFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__history_item_actions, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // One listener serves every entry; open tells them apart by the clicked view's id.
    OnOneClickAdapter listener = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(v.getId());
      }
    };
    view.findViewById(R.id.historyItemActionsFragment_optionsTextView).setOnClickListener(listener);
    view.findViewById(R.id.historyItemActionsFragment_cancelTextView).setOnClickListener(listener);
    view.findViewById(R.id.historyItemActionsFragment_hideTextView).setOnClickListener(listener);
    view.findViewById(R.id.historyItemActionsFragment_feedbackTextView).setOnClickListener(listener);
    view.findViewById(R.id.historyItemActionsFragment_lostPropertyTextView).setOnClickListener(listener);
    view.findViewById(R.id.historyItemActionsFragment_closeTextView).setOnClickListener(listener);
  }

  protected void open(int id) {
    // The booking is read from the arguments on each click.
    BookingDetails bookingDetails = (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM);
    Fragment fragment;
    if (id == R.id.historyItemActionsFragment_optionsTextView) {
      fragment = HistoryOptionsModalFragment.newInstance(bookingDetails.customerType, bookingDetails);
    } else if (id == R.id.historyItemActionsFragment_cancelTextView) {
      fragment = CancelBookingModalFragment.newInstance(bookingDetails, -1, null);
    } else if (id == R.id.historyItemActionsFragment_hideTextView) {
      fragment = HideBookingModalFragment.newInstance(bookingDetails);
    } else if (id == R.id.historyItemActionsFragment_feedbackTextView) {
      fragment = BookingFeedbackModalFragment.newInstance(bookingDetails);
    } else if (id == R.id.historyItemActionsFragment_lostPropertyTextView) {
      fragment = LostPropertyModalFragment.newInstance(bookingDetails);
    } else {
      // Reached by the close entry and by any unmatched id; back is pressed and no transaction
      // runs.
      getActivity().onBackPressed();
      return;
    }
    // replace targets getId(), this fragment's own container, so the modal takes the panel's
    // place, and addToBackStack lets back restore the panel. The animations are enter slide-in-up,
    // exit none, pop-enter none and pop-exit slide-out-bottom.
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom)
        .replace(getId(), fragment)
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and passes this fragment to ModalHost.
    ModalHost.finishIfLast(this);
  }
}
