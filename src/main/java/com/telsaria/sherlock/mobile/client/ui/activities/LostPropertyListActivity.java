/*
 * Reuses the history list with its own title and message. It keeps only bookings that have lost
 * properties recorded. A tap opens the lost-property modal in the action host instead of the
 * in-place fragments. Loading, the adapter and the back-stack handling all come from the parent;
 * only the two hooks differ.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.inject.Producer;

import java.util.ArrayList;
import java.util.List;

/** Past bookings with lost items reported; a tap opens the lost-property modal. */
@Producer
public class LostPropertyListActivity extends HistoryListActivity {

  @Override
  protected int getTitleResId() {
    return R.string.lostPropertyListActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.lostPropertyListActivity_message;
  }

  @Override
  protected List<BookingDetails> shown(List<BookingDetails> bookings) {
    List<BookingDetails> shown = new ArrayList<>();
    // Skips bookings whose list is null or empty; for example, of three bookings with lists of
    // size 0, 2 and null, only the second is kept.
    for (BookingDetails booking : bookings) {
      if (booking.lostProperties != null && !booking.lostProperties.isEmpty()) {
        shown.add(booking);
      }
    }
    return shown;
  }

  @Override
  protected void open(BookingDetails booking) {
    startActivity(new Intent(this, baseActionActivityClass).putExtra("FRAGMENT_CONTENT_TAG", "LOST_PROPERTY_MODAL_FRAGMENT")
        .putExtra("CUSTOMER_TYPE", customerType).putExtra("BOOKING_HISTORY_ITEM", booking));
  }
}
