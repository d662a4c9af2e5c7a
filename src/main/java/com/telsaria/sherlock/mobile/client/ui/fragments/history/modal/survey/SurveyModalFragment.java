/*
 * Shows a finished booking (date, price, driver and any earlier rating) from the BookingDetails
 * given to newInstance, and lets the user pick a star rating. Every rating change goes through
 * updateRating, which sets the label and enables the submit button. Submitting posts the
 * whole-star rating and the booking to the parent FragmentManager under RESULT_KEY, then removes
 * the fragment. The toolbar close button removes it with no result.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.willy.ratingbar.ScaleRatingBar;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

/** Asks to rate a finished booking; the rating goes to the host as RESULT_KEY. */
public class SurveyModalFragment extends ChinaFragment {

  /**
   * The host must listen on this request key in the parent FragmentManager to receive the rating.
   */
  public static final String RESULT_KEY = "SurveyModalFragment";
  public static final String RATING = "RATING";
  private static final String BOOKING_HISTORY_ITEM = "BOOKING_HISTORY_ITEM";

  /**
   * Must be assigned before newInstance is called, because newInstance calls get() on it.
   */
  public static Provider<SurveyModalFragment> provider;

  @FindView
  protected ScaleRatingBar journeyRateRatingBar, journeyRateRatingBarFilled;

  @FindView
  protected ImageView driverImageView, mapImageView;

  @FindView
  protected View dividerBox, imageBox, placeholderView;

  @FindView
  protected TextView priceTextView, tipButton, tipMessageTextView, driverNameTextView, dateTextView,
            journeyRateTextView;

  @FindView
  protected CustomerTypeButton positiveButton;

  @FindView
  protected ToolbarView toolbarView;

  /** The survey has been shown (its pictures faded in) once already. */
  @Retain
  protected boolean shown;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor executor;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected StorageBean storageBean;

  public static SurveyModalFragment newInstance(BookingDetails bookingDetails) {
    SurveyModalFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_survey, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs the arguments set by newInstance, since it reads the booking back from them each time
    // the view is created.
    final BookingDetails bookingDetails = (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM);
    positiveButton.setCustomerType(bookingDetails.customerType);
    toolbarView.setTitle(R.string.survey_title);
    toolbarView.addLeftButton(R.drawable.ic_history_close, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        close();
      }
    });
    // shown is retained, so the 300 ms fade-in of the image box runs once and not again when the
    // view is rebuilt.
    if (!shown) {
      shown = true;
      imageBox.setAlpha(0f);
      imageBox.animate().alpha(1f).setDuration(300).start();
    }
    dateTextView.setText(HistoryDetailsFragment.formatDate(bookingDetails.date));
    priceTextView.setText(HistoryDetailsFragment.formatPrice(bookingDetails.price));
    driverNameTextView.setText(bookingDetails.driverName);
    // The filled bar only displays the booking's stored rating and is hidden when that rating is 0
    // or less; user input goes to journeyRateRatingBar.
    journeyRateRatingBarFilled.setIsIndicator(true);
    journeyRateRatingBarFilled.setRating(bookingDetails.rating);
    journeyRateRatingBarFilled.setVisibility(bookingDetails.rating > 0 ? View.VISIBLE : View.GONE);
    journeyRateRatingBar.setOnRatingChangeListener(new ScaleRatingBar.OnRatingChangeListener() {
      @Override
      public void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser) {
        updateRating();
      }
    });
    tipButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Each tap switches the tip message between visible and gone.
        tipMessageTextView.setVisibility(tipMessageTextView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      }
    });
    positiveButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Bundle result = new Bundle();
        // The cast drops any fraction, so 3.5 stars is sent as 3.
        result.putInt(RATING, (int) journeyRateRatingBar.getRating());
        result.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        close();
      }
    });
    // Runs once with no user change, so the label and button match the starting rating; at 0 stars
    // the button starts disabled.
    updateRating();
  }

  /**
   * Maps the current whole-star rating to a label from the survey_rates array and allows
   * submitting only from one star up.
   */
  protected void updateRating() {
    int rating = (int) journeyRateRatingBar.getRating();
    String[] texts = getResources().getStringArray(R.array.survey_rates);
    // The index is clamped into the array: with 5 labels, rating 0 picks texts[0], 3 picks
    // texts[3], and anything above 4 picks texts[4].
    journeyRateTextView.setText(texts[Math.max(0, Math.min(texts.length - 1, rating))]);
    // 0.5 stars truncates to 0, so the button stays disabled.
    positiveButton.setEnabled(rating > 0);
  }

  protected void close() {
    // commit() schedules the removal rather than running it at once, and no result is posted from
    // here.
    getParentFragmentManager().beginTransaction().remove(this).commit();
  }
}
