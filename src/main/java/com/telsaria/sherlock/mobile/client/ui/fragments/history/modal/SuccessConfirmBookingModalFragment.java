/*
 * Reports that a booking was made or updated. The title depends on the operation type. The message
 * is the booking number, plus a special-route note on its own line when that flag is set, shown
 * with a success icon. Everything comes from the arguments written by newInstance, and the
 * negative button gets no label.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Tells that a booking was made, with its number. */
public class SuccessConfirmBookingModalFragment extends BaseConfirmModalFragment {

  private static final String BOOKING_NUMBER = "BOOKING_NUMBER";
  private static final String JOB_OPERATION_TYPE = "JOB_OPERATION_TYPE";
  private static final String SPECIAL_ROUTE = "SPECIAL_ROUTE";

  public static SuccessConfirmBookingModalFragment newInstance(CustomerType customerType, String bookingNumber,
                                 BookingOperationType operationType, boolean specialRoute) {
    SuccessConfirmBookingModalFragment fragment = new SuccessConfirmBookingModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putString(BOOKING_NUMBER, bookingNumber);
    arguments.putSerializable(JOB_OPERATION_TYPE, operationType);
    arguments.putBoolean(SPECIAL_ROUTE, specialRoute);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected String getTitleText() {
    // UPDATE selects the updated title. Any other operation type, including null, gives the
    // confirmed title.
    return getString(getArguments().getSerializable(JOB_OPERATION_TYPE) == BookingOperationType.UPDATE
        ? R.string.history_bookingUpdated : R.string.history_bookingConfirmed);
  }

  @Override
  protected String getMessageText() {
    String message = getString(R.string.history_bookingNumber, getArguments().getString(BOOKING_NUMBER));
    // With specialRoute true, the note goes on a new line under the number. getBoolean returns
    // false when the key is absent.
    return getArguments().getBoolean(SPECIAL_ROUTE) ? message + "\n" + getString(R.string.history_specialRouteMessage) : message;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_history_success;
  }

  @Override
  protected String getNegativeButtonText() {
    // Returns null rather than a label, so the confirm modal has no negative button text.
    return null;
  }
}
