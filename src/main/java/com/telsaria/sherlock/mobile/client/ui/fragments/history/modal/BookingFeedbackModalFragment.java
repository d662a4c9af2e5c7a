/*
 * Collects free-text feedback on a booking and sends it through the booking-return helper shared
 * with CancelBookingModalFragment. The factory stores the booking with bookingArguments, and
 * onViewCreated binds the text field. The positive button checks the text, then passes
 * returnBooking the booking, an Intent carrying FEEDBACK and the sendFeedback call; returnBooking
 * copies FEEDBACK back into the request.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;

/** Feedback on a booking, returned as FEEDBACK. */
public class BookingFeedbackModalFragment extends BaseSubmitModalFragment {

  protected EditText feedbackEditText;

  public static BookingFeedbackModalFragment newInstance(BookingDetails bookingDetails) {
    BookingFeedbackModalFragment fragment = new BookingFeedbackModalFragment();
    fragment.setArguments(CancelBookingModalFragment.bookingArguments(bookingDetails));
    return fragment;
  }

  @Override
  public String getTitleText() {
    return getString(R.string.history_feedbackTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_booking_feedback;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Bound here because the view exists only from this point, and onPositiveButtonClick reads the
    // field.
    feedbackEditText = view.findViewById(R.id.bookingFeedbackModalFragment_feedbackEditText);
  }

  @Override
  public void onPositiveButtonClick() {
    // Trimming first means input of only spaces counts as blank, so it shows the error and nothing
    // is sent.
    String feedback = feedbackEditText.getText().toString().trim();
    if (StringUtils.isBlank(feedback)) {
      feedbackEditText.setError(getString(R.string.history_feedbackError));
      return;
    }
    // The key must stay FEEDBACK because returnBooking copies that extra into the request's
    // feedback field. The same Intent, with the booking added, becomes the activity result.
    CancelBookingModalFragment.returnBooking(getActivity(),
        (BookingDetails) getArguments().getSerializable(CancelBookingModalFragment.BOOKING_HISTORY_ITEM),
        new Intent().putExtra("FEEDBACK", feedback), HistoryRestService::sendFeedback);
  }
}
