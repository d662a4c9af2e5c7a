/*
 * Summary card of one history booking, read from the serialized argument. onViewCreated fills the
 * date, time, status, addresses and price. It hides the dropoff address when none is set, the
 * price description when it is blank, and the wait-and-return and favourite marks when they do not
 * apply. "More details" replaces this card in its container with HistoryMoreDetailsFragment on the
 * back stack. The static formatDate, formatTime and formatPrice helpers and the key constant are
 * shared with HistoryMoreDetailsFragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** Summary of a booking of the history; "more details" opens the full view. */
public class HistoryDetailsFragment extends ChinaFragment {

  /**
   * Package-private key the history item fragments use for the booking argument and for the
   * options result extra.
   */
  static final String BOOKING_HISTORY_ITEM = "BOOKING_HISTORY_ITEM";

  public static Provider<HistoryDetailsFragment> provider;

  @FindView
  protected TextView priceTextView, timeTextView, statusTextView, pickupTextView, extPriceTextView,
            moreDetailsTextView, dropoffTextView, waitAndReturnTextView, dropoffTypeTextView,
            dateTextView;

  @FindView
  protected LinearLayout waitAndReturnLayout;

  @FindView
  protected ViewStub deliveryLayoutStub;

  @FindView
  protected ImageView dropoffTypeImageView, favouriteTriangleImageView, favouriteStarImageView;

  @Inject
  protected ActionExecutor actionExecutor;

  public static HistoryDetailsFragment newInstance(BookingDetails bookingDetails) {
    HistoryDetailsFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Medium date style in the default locale; a null date gives null, which setText shows as empty
   * text.
   */
  public static String formatDate(Date date) {
    return date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) : null;
  }

  /**
   * Short time style in the default locale, with the same null rule.
   */
  public static String formatTime(Date date) {
    return date != null ? DateFormat.getTimeInstance(DateFormat.SHORT).format(date) : null;
  }

  /**
   * Two decimals in the default locale with no currency sign; an amount of 12.5 gives "12.50", or
   * "12,50" where the comma is the decimal mark.
   */
  public static String formatPrice(Price price) {
    return price != null ? String.format(Locale.getDefault(), "%.2f", price.amount) : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__history_details, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Final because the "more details" listener below captures it.
    final BookingDetails bookingDetails = (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM);
    dateTextView.setText(formatDate(bookingDetails.date));
    timeTextView.setText(formatTime(bookingDetails.date));
    statusTextView.setText(bookingDetails.status);
    pickupTextView.setText(bookingDetails.pickupAddress);
    // A blank dropoff means "as directed": the label becomes history_asDirected and the address
    // view is hidden.
    boolean asDirected = StringUtils.isBlank(bookingDetails.dropoffAddress);
    dropoffTypeTextView.setText(asDirected ? R.string.history_asDirected : R.string.history_dropoff);
    dropoffTextView.setText(bookingDetails.dropoffAddress);
    dropoffTextView.setVisibility(asDirected ? View.GONE : View.VISIBLE);
    priceTextView.setText(formatPrice(bookingDetails.price));
    // The extra price line is the price's description; it is hidden when the price is null or the
    // description is blank.
    String extPrice = bookingDetails.price != null ? bookingDetails.price.description : null;
    extPriceTextView.setText(extPrice);
    extPriceTextView.setVisibility(StringUtils.isBlank(extPrice) ? View.GONE : View.VISIBLE);
    waitAndReturnLayout.setVisibility(bookingDetails.waitAndReturn ? View.VISIBLE : View.GONE);
    // Star and triangle share one visibility, shown whenever favouriteName is non-null, even when
    // it is empty.
    int favouriteVisibility = bookingDetails.favouriteName != null ? View.VISIBLE : View.GONE;
    favouriteStarImageView.setVisibility(favouriteVisibility);
    favouriteTriangleImageView.setVisibility(favouriteVisibility);
    moreDetailsTextView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Swaps this card for the full view in the same container, and puts the swap on the back
        // stack so back returns to the summary.
        getParentFragmentManager().beginTransaction()
            .replace(getId(), HistoryMoreDetailsFragment.newInstance(bookingDetails))
            .addToBackStack(null)
            .commit();
      }
    });
  }
}
