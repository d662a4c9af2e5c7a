/*
 * Full view of one history booking, read from the argument under HistoryDetailsFragment's key.
 * onViewCreated formats status, date and time with HistoryDetailsFragment's helpers and adds
 * pickup and dropoff rows through addStop. It then fills service, passengers, instructions, note,
 * payment, price breakdown, driver and rating, hiding each section whose data is absent. Tapping
 * the passenger-count, instruction or note section starts the injected action activity with the
 * options fragment tag, the customer type and the booking.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.willy.ratingbar.ScaleRatingBar;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

/** Everything about a booking of the history. */
public class HistoryMoreDetailsFragment extends ChinaFragment {

  /**
   * Factory that newInstance uses to create the fragment.
   */
  public static Provider<HistoryMoreDetailsFragment> provider;

  @FindView
  protected TextView serviceTextView, discountValueTextView, paymentTextView, dateTextView,
            instructionCountTextView, discountNumberTextView, timeTextView, payerTextView,
            journeyPriceTitleTextView, pricePrefixTextView, discountNameTextView,
            passengerCountTextView, waitAndReturnTextView, accountTextView, discountTypeTextView,
            statusTextView;

  @FindView
  protected LinearLayout passengerCountLayout, instructionCountLayout, additionalInformationLayout,
              journeyRateLayout, priceLayout, discountLayout, priceListLayout,
              deliveryStopsLayout;

  @FindView
  protected ScaleRatingBar journeyRateRatingBar;

  @FindView
  protected DriverInfoLayout driverInfoLayout;

  @FindView
  protected TableLayout stopsTableLayout;

  @FindView
  protected TableRow payerTableRow;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected Class<? extends BaseActionActivity> baseActionActivityClass;

  public static HistoryMoreDetailsFragment newInstance(BookingDetails bookingDetails) {
    HistoryMoreDetailsFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putSerializable(HistoryDetailsFragment.BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__history_more_details, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Final because the options listener below captures it.
    final BookingDetails bookingDetails = (BookingDetails) getArguments().getSerializable(HistoryDetailsFragment.BOOKING_HISTORY_ITEM);
    statusTextView.setText(bookingDetails.status);
    dateTextView.setText(HistoryDetailsFragment.formatDate(bookingDetails.date));
    timeTextView.setText(HistoryDetailsFragment.formatTime(bookingDetails.date));
    // Adds the pickup row, then the dropoff row; a blank dropoff shows the as-directed string in
    // place of an address.
    addStop(R.string.history_pickup, bookingDetails.pickupAddress);
    addStop(R.string.history_dropoff, StringUtils.isBlank(bookingDetails.dropoffAddress)
        ? getString(R.string.history_asDirected) : bookingDetails.dropoffAddress);
    waitAndReturnTextView.setVisibility(bookingDetails.waitAndReturn ? View.VISIBLE : View.GONE);
    // The delivery stops section is always hidden here, as is the discount section further down;
    // nothing in this method fills either.
    deliveryStopsLayout.setVisibility(View.GONE);
    serviceTextView.setText(bookingDetails.service != null ? bookingDetails.service.name : null);
    // The count is shown as stored, zero included; this method never hides the passenger section.
    passengerCountTextView.setText(String.valueOf(bookingDetails.passengerCount));
    // A null instruction list counts as zero, and a count of zero hides the instruction row.
    int instructionCount = bookingDetails.instructions != null ? bookingDetails.instructions.size() : 0;
    instructionCountTextView.setText(String.valueOf(instructionCount));
    instructionCountLayout.setVisibility(instructionCount > 0 ? View.VISIBLE : View.GONE);
    // The note section is hidden when driverNote is blank; the note text view is looked up by id
    // because it has no field.
    additionalInformationLayout.setVisibility(StringUtils.isBlank(bookingDetails.driverNote) ? View.GONE : View.VISIBLE);
    ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_driverNoteTextView)).setText(bookingDetails.driverNote);

    paymentTextView.setText(bookingDetails.paymentType != null ? bookingDetails.paymentType.name : null);
    accountTextView.setText(bookingDetails.account);
    payerTextView.setText(bookingDetails.payer);
    // The payer row appears only for a non-blank payer, while payment and account are set even
    // when null, which shows as empty text.
    payerTableRow.setVisibility(StringUtils.isBlank(bookingDetails.payer) ? View.GONE : View.VISIBLE);
    discountLayout.setVisibility(View.GONE);

    // The price section is hidden when there is no price. Otherwise each entry of price.items adds
    // one line formatted by history_priceItem from the item's name and its two-decimal amount.
    priceLayout.setVisibility(bookingDetails.price != null ? View.VISIBLE : View.GONE);
    if (bookingDetails.price != null) {
      pricePrefixTextView.setText(HistoryDetailsFragment.formatPrice(bookingDetails.price));
      if (bookingDetails.price.items != null) {
        for (Price item : bookingDetails.price.items) {
          TextView itemTextView = new TextView(getContext());
          itemTextView.setText(getString(R.string.history_priceItem, item.name, HistoryDetailsFragment.formatPrice(item)));
          priceListLayout.addView(itemTextView);
        }
      }
    }

    // The driver section is shown only for a non-null driverName, but the name and vehicle are
    // passed on in either case.
    driverInfoLayout.setVisibility(bookingDetails.driverName != null ? View.VISIBLE : View.GONE);
    driverInfoLayout.setDriverName(bookingDetails.driverName);
    driverInfoLayout.setVehicle(bookingDetails.vehicle);
    // The rating section appears only for a rating above zero; setIsIndicator makes the bar
    // display-only.
    journeyRateLayout.setVisibility(bookingDetails.rating > 0 ? View.VISIBLE : View.GONE);
    journeyRateRatingBar.setIsIndicator(true);
    journeyRateRatingBar.setRating(bookingDetails.rating);

    // One listener serves three sections and uses startActivity, so no result comes back to this
    // fragment.
    OnOneClickAdapter openOptions = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(getActivity(), baseActionActivityClass)
            .putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "HISTORY_ITEM_OPTIONS_FRAGMENT")
            .putExtra("CUSTOMER_TYPE", bookingDetails.customerType)
            .putExtra(HistoryDetailsFragment.BOOKING_HISTORY_ITEM, bookingDetails));
      }
    };
    passengerCountLayout.setOnClickListener(openOptions);
    instructionCountLayout.setOnClickListener(openOptions);
    additionalInformationLayout.setOnClickListener(openOptions);
  }

  /**
   * Builds one two-column row: the title string padded on the right by history_padding, then the
   * address. Rows appear in stopsTableLayout in call order.
   */
  private void addStop(int titleResId, String address) {
    TableRow row = new TableRow(getContext());
    TextView titleTextView = new TextView(getContext());
    titleTextView.setText(titleResId);
    titleTextView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.history_padding), 0);
    row.addView(titleTextView);
    TextView addressTextView = new TextView(getContext());
    addressTextView.setText(address);
    row.addView(addressTextView);
    stopsTableLayout.addView(row);
  }
}
