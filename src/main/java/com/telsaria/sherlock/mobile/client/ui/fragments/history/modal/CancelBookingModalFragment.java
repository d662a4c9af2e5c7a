/*
 * Confirms cancelling a booking and holds helpers that the other booking modals in this package
 * share. bookingArguments packs the booking with its customer type. returnBooking runs one REST
 * call for the booking and, on success, sets the activity result and finishes the activity. The
 * message shown is the explicit cancellation message, or else a fee text when the fee is positive.
 * The positive button sends cancelBooking through returnBooking.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Asks whether to cancel a booking, telling its message or fee. */
public class CancelBookingModalFragment extends BaseConfirmModalFragment {

  /**
   * Package-visible so the feedback and hide modals read the booking under the same key. It is
   * also the extra under which returnBooking hands the booking back.
   */
  static final String BOOKING_HISTORY_ITEM = "BOOKING_HISTORY_ITEM";
  private static final String CANCEL_FEE_COST = "CANCEL_FEE_COST";
  private static final String CANCELLATION_MESSAGE = "CANCELLATION_MESSAGE";

  public static CancelBookingModalFragment newInstance(BookingDetails bookingDetails, int cancelFeeCost,
                             String cancellationMessage) {
    CancelBookingModalFragment fragment = new CancelBookingModalFragment();
    Bundle arguments = bookingArguments(bookingDetails);
    arguments.putInt(CANCEL_FEE_COST, cancelFeeCost);
    arguments.putString(CANCELLATION_MESSAGE, cancellationMessage);
    fragment.setArguments(arguments);
    return fragment;
  }

  /** The booking and its customer type (which colours the modal). */
  static Bundle bookingArguments(BookingDetails bookingDetails) {
    // A null booking gives a null customer type here. returnBooking dereferences the booking,
    // though, so the positive buttons need a non-null one.
    Bundle arguments = customerTypeArguments(bookingDetails != null ? bookingDetails.customerType : null);
    arguments.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
    return arguments;
  }

  /**
   * Lets each modal choose the HistoryRestService method (cancel, hide, feedback) while sharing
   * the request building and result handling. Method references such as
   * HistoryRestService::cancelBooking fit this interface.
   */
  interface Call {
    BaseResponse send(HistoryRestService service, BookingRequest request) throws RestError;
  }

  /** Sends the booking's call (with data's FEEDBACK); done, gives the booking back with RESULT_OK and closes the host. */
  static void returnBooking(Activity activity, BookingDetails bookingDetails, Intent data, Call call) {
    // The request carries the customer type and the booking id as a string. The feedback is null
    // unless the caller's Intent set FEEDBACK, which among these modals only the feedback modal
    // does.
    BookingRequest request = new BookingRequest(bookingDetails.customerType, String.valueOf(bookingDetails.id));
    request.feedback = data.getStringExtra("FEEDBACK");
    // The call runs through the application's action executor, and the second lambda receives its
    // result.
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(bookingDetails.customerType,
        HistoryRestService.class, service -> call.send(service, request)), result -> {
          // When showFailure returns true, the activity stays open. Otherwise the booking goes
          // back with RESULT_OK and the activity finishes. The cast requires the host to be a
          // BaseFragmentActivity.
          if (!((BaseFragmentActivity) activity).showFailure(result)) {
            activity.setResult(Activity.RESULT_OK, data.putExtra(BOOKING_HISTORY_ITEM, bookingDetails));
            activity.finish();
          }
        });
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.history_cancelTitle);
  }

  @Override
  protected String getHeaderText() {
    BookingDetails bookingDetails = (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM);
    // There is no header when the booking or its number is missing.
    return bookingDetails != null && bookingDetails.number != null
        ? getString(R.string.history_bookingNumber, bookingDetails.number) : null;
  }

  @Override
  protected String getMessageText() {
    String cancellationMessage = getArguments().getString(CANCELLATION_MESSAGE);
    // An explicit message takes priority over the fee. For example, a null message with a fee of
    // 15 gives the fee text formatted with 15. A fee of 0, which is also the getInt default when
    // absent, gives null.
    if (cancellationMessage != null) {
      return cancellationMessage;
    }
    int cancelFeeCost = getArguments().getInt(CANCEL_FEE_COST);
    return cancelFeeCost > 0 ? getString(R.string.history_cancelFeeMessage, cancelFeeCost) : null;
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.history_cancelBooking);
  }

  @Override
  protected String getNegativeButtonText() {
    return getString(R.string.history_keepBooking);
  }

  @Override
  protected void onPositiveButtonClick() {
    // A fresh Intent means no feedback is sent, and the result carries only the booking.
    returnBooking(getActivity(), (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM), new Intent(),
        HistoryRestService::cancelBooking);
  }
}
