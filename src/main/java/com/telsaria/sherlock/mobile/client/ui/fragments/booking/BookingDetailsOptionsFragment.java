/*
 * Shows the booking summary for one job: a pager of services, the date or ASAP, any discount
 * codes, the payment method and a block of extra options. onCreate reads the customer type and the
 * job from the arguments. onViewCreated tints the icons in the customer-type colour, links each
 * row to a host action tag and calls updateViews, which derives every text and visibility from the
 * job. Taps go to BookingDetailsActivity.openAction, so this fragment must be hosted by that
 * activity. No fields are retained, so the arguments are read again on each creation.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.text.DateFormat;

/** The booking's summary: services, date, discounts, payment and options; a row opens its action host tag. */
public class BookingDetailsOptionsFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";

  @Inject
  public static Provider<BookingDetailsOptionsFragment> provider;

  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected SharedPreferences prefs;

  @FindView
  protected ViewPager serviceLayout;
  @FindView
  protected RelativeLayout dateDiscountLayout;
  @FindView
  protected RelativeLayout dateLayout;
  @FindView
  protected ImageView dateImageView;
  @FindView
  protected TextView dateTextView;
  @FindView
  protected DilatingDotsProgressBar delayProgressBar;
  @FindView
  protected LinearLayout discountContainerLayout;
  @FindView
  protected LinearLayout addDiscountLayout;
  @FindView
  protected ImageView addDiscountImageView;
  @FindView
  protected TextView addDiscountTextView;
  @FindView
  protected LinearLayout paymentLayout;
  @FindView
  protected ImageView paymentImageView;
  @FindView
  protected TextView paymentTextView;
  @FindView
  protected LinearLayout optionsLayout;
  @FindView
  protected TextView passengerCountTextView;
  @FindView
  protected TextView instructionCountTextView;
  @FindView
  protected TextView driverNoteTextView;
  @FindView
  protected CustomFontTextView noOptionsTextView;

  protected CustomerType customerType;
  protected JobContext job;

  public static BookingDetailsOptionsFragment newInstance(CustomerType customerType, JobContext job) {
    BookingDetailsOptionsFragment fragment = new BookingDetailsOptionsFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
    job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
    // A missing argument falls back to an empty job, so updateViews can read its fields.
    if (job == null) {
      job = new JobContext();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__booking_details_options, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    dateImageView.setColorFilter(color);
    addDiscountImageView.setColorFilter(color);
    paymentImageView.setColorFilter(color);
    delayProgressBar.setDotColor(color);
    // The progress dots start hidden; they are tinted above so they match the customer colour
    // whenever they are shown.
    delayProgressBar.hide();
    dateLayout.setOnClickListener(opens("JOB_TIME_FRAGMENT"));
    addDiscountLayout.setOnClickListener(opens("DISCOUNTS_FRAGMENT"));
    paymentLayout.setOnClickListener(opens("SELECT_PAYMENT_FRAGMENT"));
    optionsLayout.setOnClickListener(opens("OPTIONS_FRAGMENT"));
    // The no-options text opens the same action as the options block, and updateViews shows
    // exactly one of the two.
    noOptionsTextView.setOnClickListener(opens("OPTIONS_FRAGMENT"));
    updateViews();
  }

  /**
   * Wraps a tag in a one-click listener, so each of the five rows above opens its action the same
   * way.
   */
  private OnOneClickAdapter opens(final String tag) {
    return new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(tag);
      }
    };
  }

  /**
   * The cast requires the host activity to be a BookingDetailsActivity; any other host throws
   * ClassCastException on a tap.
   */
  protected void open(String tag) {
    ((BookingDetailsActivity) getActivity()).openAction(tag);
  }

  /**
   * Rebuilds every view from job; it must be called again after job changes, since nothing here
   * watches the job.
   */
  protected void updateViews() {
    serviceLayout.setAdapter(new BookingServicesAdapter(job.services, job, customerType, new OnListItemSelectedListener<JobService>() {
      @Override
      public void onItemSelected(JobService service) {
        // Tapping the chosen service (compared by reference) opens price info only when a price is
        // known; any other service, or the chosen one without a price, opens service selection.
        open(service == job.service && job.price != null ? "PRICE_INFO_FRAGMENT" : "SELECT_SERVICE_FRAGMENT");
      }
    }));
    // Moves to the chosen service without animation; with no list, or when the service is not in
    // it, the pager keeps its first page.
    if (job.services != null && job.services.contains(job.service)) {
      serviceLayout.setCurrentItem(job.services.indexOf(job.service), false);
    }

    // A null date means as soon as possible; otherwise the date and time are formatted in the
    // short style of the device locale.
    dateTextView.setText(job.date != null
        ? DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(job.date)
        : getString(R.string.bookingFragments_asap));

    boolean hasDiscounts = job.discounts != null && !job.discounts.isEmpty();
    // Codes are joined in the map's iteration order; for example, the codes SAVE10 and VIP show as
    // "SAVE10, VIP" or "VIP, SAVE10".
    addDiscountTextView.setText(hasDiscounts ? TextUtils.join(", ", job.discounts.values()) : getString(R.string.bookingFragments_addDiscount));

    // Without a payment type the prompt shows; with a card, its masked number follows the type
    // name after a space, and without a card only the name shows.
    paymentTextView.setText(job.paymentType == null ? getString(R.string.bookingFragments_choosePayment)
        : job.creditCard != null ? job.paymentType.name + " " + job.creditCard.maskedNumber : job.paymentType.name);

    // passengerCount both picks the plural form and fills its placeholder.
    passengerCountTextView.setText(getResources().getQuantityString(R.plurals.bookingFragments_passengers, job.passengerCount, job.passengerCount));
    int instructionCount = job.instructions == null ? 0 : job.instructions.size();
    instructionCountTextView.setText(getString(R.string.bookingFragments_specialInstructions) + ": " + instructionCount);
    instructionCountTextView.setVisibility(instructionCount > 0 ? View.VISIBLE : View.GONE);
    driverNoteTextView.setText(job.driverNote);
    driverNoteTextView.setVisibility(StringUtils.isNotBlank(job.driverNote) ? View.VISIBLE : View.GONE);
    // Options count as set when there is more than one passenger, any instruction or a non-blank
    // note; for example, one passenger, no instructions and a note of only spaces show the
    // no-options text instead.
    boolean hasOptions = job.passengerCount > 1 || instructionCount > 0 || StringUtils.isNotBlank(job.driverNote);
    optionsLayout.setVisibility(hasOptions ? View.VISIBLE : View.GONE);
    noOptionsTextView.setVisibility(hasOptions ? View.GONE : View.VISIBLE);
  }
}
