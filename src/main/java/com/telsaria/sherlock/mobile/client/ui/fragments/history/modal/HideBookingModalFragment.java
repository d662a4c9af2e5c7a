/*
 * Confirms hiding a booking from the history. It reuses CancelBookingModalFragment's argument
 * packing and returnBooking with HistoryRestService::hideBooking, so a successful call returns the
 * booking with RESULT_OK and finishes the host activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.content.Intent;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Asks whether to hide a booking from the history. */
public class HideBookingModalFragment extends BaseConfirmModalFragment {

  public static HideBookingModalFragment newInstance(BookingDetails bookingDetails) {
    HideBookingModalFragment fragment = new HideBookingModalFragment();
    fragment.setArguments(CancelBookingModalFragment.bookingArguments(bookingDetails));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.history_hideTitle);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.history_hideMessage);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.history_hide);
  }

  @Override
  protected void onPositiveButtonClick() {
    // The empty Intent sends no feedback, so the result extras hold just the booking.
    CancelBookingModalFragment.returnBooking(getActivity(),
        (BookingDetails) getArguments().getSerializable(CancelBookingModalFragment.BOOKING_HISTORY_ITEM), new Intent(),
        HistoryRestService::hideBooking);
  }
}
