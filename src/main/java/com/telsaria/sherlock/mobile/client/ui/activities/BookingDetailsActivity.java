/*
 * Screen where a customer reviews and sends a booking. It shows the options fragment and the
 * pickup time, sends confirmBooking, and then waits for a partner driver's offer. The job context,
 * the time and the sent guid live in a retained RetainContext, set up only on first creation from
 * the intent extras. Edits come back from an action host activity through onActivityResult, keyed
 * by three request codes, and update that context before the options and time are redrawn. After
 * confirmation a BookingDetailsSubscriptionService polls for offers; its event opens the offer
 * screen, and the customer's answer goes back through answerJobOffer.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingResponse;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The booking being prepared: pickup time, confirm button and drivers' offers. */
@Producer
public class BookingDetailsActivity extends BaseFragmentActivity {

  /**
   * Request codes telling onActivityResult which screen returned: an edit, the success screen or a
   * driver's offer.
   */
  private static final int ACTION_REQUEST = 1;
  private static final int SUCCESS_REQUEST = 2;
  private static final int OFFER_REQUEST = 3;

  @FindView
  protected SlidingUpPanelLayout slidingLayout;
  @FindView
  protected CustomerTypeTextView journeyTimeTextView;
  @FindView
  protected RelativeLayout confirmButton;
  @FindView
  protected CustomerTypeTextView confirmButtonTextView;
  @FindView
  protected FrameLayout confirmButtonLoadingView;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected JsonManager jsonManager;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected TimeProvider timeProvider;
  @Inject
  protected MetaFactory factory;
  @Inject
  protected Class<? extends MainActivity> mainActivityClass;
  @Inject
  protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
  @Inject
  protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
  @Inject
  protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
  @Inject
  protected Class<? extends DeliveryActivity> deliveryActivity;
  @Inject
  protected Class<? extends SelectAddressActivity> searchAddressActivityClass;
  @Inject
  protected Class<? extends CaymanRedirectActivity> caymanRedirectActivityClass;
  @Inject
  protected Class<? extends RedirectActivity> redirectActivityClass;

  /**
   * Restored after recreation, so it is null only on first creation; initViews relies on that to
   * read the intent and run the init action once.
   */
  @Retain
  protected RetainContext retainContext;

  /**
   * One poller per screen; it starts on confirmation and stops in onDestroy.
   */
  protected final BookingDetailsSubscriptionService subscriptionService = new BookingDetailsSubscriptionService();

  @Override
  public void initViews() {
    setContentView(R.layout.activity__booking_details);
    super.initViews();
    if (retainContext == null) {
      retainContext = new RetainContext();
      // A missing job context falls back to an empty one, so later code never meets null here.
      JobContext jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
      retainContext.jobContext = jobContext == null ? new JobContext() : jobContext;
      // The DATE extra sets both the screen's time and the job's date; null means as soon as
      // possible.
      retainContext.jobDate = retainContext.jobContext.date = (Date) getIntent().getSerializableExtra("DATE");
      // The options show at once from the intent's data, then again once the init action returns.
      showOptions();
      actionExecutor.execute(factory.getInitBookingDataForCustomerAction(retainContext.jobContext, customerType,
          retainContext.passengerGuids), result -> {
            // A null value means the init failed, and the result goes to
            // onCheckWsConnectionProblem.
            if (result.value != null) {
              showOptions();
            } else {
              onCheckWsConnectionProblem(result);
            }
          });
    }
    toolbar.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbar.setTitle(R.string.bookingDetailsActivity_title);
    confirmButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        confirm();
      }
    });
    journeyTimeTextView.setCustomerType(customerType);
    confirmButtonTextView.setCustomerType(customerType);
  }

  @Override
  public void updateViews() {
    super.updateViews();
    Date jobDate = retainContext.jobDate;
    // A null date shows the ASAP text; otherwise the locale's medium date is followed by its time
    // format, which follows the device's 12 or 24 hour setting.
    if (jobDate == null) {
      journeyTimeTextView.setText(R.string.bookingDetailsActivity_journeyTimeAsap);
    } else {
      journeyTimeTextView.setText(DateFormat.getMediumDateFormat(this).format(jobDate)
          + " " + DateFormat.getTimeFormat(this).format(jobDate));
    }
  }

  protected void showOptions() {
    // Each call replaces the fragment with a new one built from the current job context;
    // commitAllowingStateLoss lets this run from async callbacks after state is saved, but then
    // the change can be lost on restore.
    getSupportFragmentManager().beginTransaction().replace(R.id.bookingDetailsActivity_optionsLayout,
        BookingDetailsOptionsFragment.newInstance(customerType, retainContext.jobContext)).commitAllowingStateLoss();
  }

  /** Sends the booking; success opens its number, a partner driver's offer may follow. */
  protected void confirm() {
    // The loading overlay stays until the answer arrives, whether it succeeds or not.
    confirmButtonLoadingView.setVisibility(View.VISIBLE);
    // A new booking has no guid yet; the response carries the one that the offer polling and the
    // offer answer use.
    BookingRequest request = new BookingRequest(customerType, null);
    request.job = retainContext.jobContext;
    actionExecutor.execute(new CustomerRestAction<>(customerType, BookingRestService.class,
        service -> service.confirmBooking(request)), result -> {
      confirmButtonLoadingView.setVisibility(View.GONE);
      BookingResponse response = result.value;
      // The response fields are read only when showFailure returns false for the result.
      if (!showFailure(result)) {
        // The guid is kept for answerJobOffer, and polling starts before the success screen opens,
        // so an offer can arrive while that screen is shown.
        retainContext.bookingGuid = response.guid;
        subscriptionService.start(customerType, response.guid);
        startActivityForResult(actionIntent("SUCCESS_CONFIRM_BOOKING_FRAGMENT").putExtra("BOOKING_NUMBER", response.number)
            .putExtra("JOB_OPERATION_TYPE", response.operationType), SUCCESS_REQUEST);
      }
    });
  }

  /** The action host's fragment for the booking; each result returns here. */
  protected Intent actionIntent(String tag) {
    JobContext job = retainContext.jobContext;
    Date now = timeProvider.now();
    Intent intent = new Intent(this, baseActionActivityClass);
    intent.putExtra("FRAGMENT_CONTENT_TAG", tag);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    intent.putExtra("JOB_CONTEXT", job);
    intent.putExtra("PAYMENT_TYPES", job.paymentTypes);
    intent.putExtra("SPECIAL_INSTRUCTION_FIELDS", job.instructionFields);
    intent.putExtra("USER_SELECTED_INSTRUCTIONS", job.instructions);
    intent.putExtra("DIALOG_TITLE", R.string.mainActivity_pickupLaterTitle);
    // An ASAP job (null date) starts the picker at now; MIN_DATE is now in both cases.
    intent.putExtra("DATE", job.date == null ? now : job.date);
    intent.putExtra("MIN_DATE", now);
    return intent;
  }

  /**
   * Opens an action screen by tag for an edit; its result returns under ACTION_REQUEST and updates
   * the job context.
   */
  public void openAction(String tag) {
    startActivityForResult(actionIntent(tag), ACTION_REQUEST);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Closing the success screen, whatever its result, ends this screen, and onDestroy then stops
    // the offer polling.
    if (requestCode == SUCCESS_REQUEST) {
      finish();
    } else if (requestCode == OFFER_REQUEST) {
      BookingRequest request = new BookingRequest(customerType, retainContext.bookingGuid);
      // Only RESULT_OK accepts the offer; cancel or back counts as a decline.
      request.accepted = resultCode == RESULT_OK;
      // The answer goes out with the guid saved at confirmation, and its result is checked for a
      // connection problem.
      actionExecutor.execute(new CustomerRestAction<>(customerType, BookingRestService.class,
          service -> service.answerJobOffer(request)), this::onCheckWsConnectionProblem);
    } else if (resultCode == RESULT_OK && data != null) {
      // Other results apply only when OK with data; a new job context is taken first, so the
      // instruction and date extras below land on it.
      if (data.hasExtra("JOB_CONTEXT")) {
        retainContext.jobContext = (JobContext) data.getSerializableExtra("JOB_CONTEXT");
      }
      if (data.hasExtra("USER_SELECTED_INSTRUCTIONS")) {
        retainContext.jobContext.instructions = (ArrayList<String>) data.getSerializableExtra("USER_SELECTED_INSTRUCTIONS");
      }
      if (data.hasExtra("DATE")) {
        // The date is written to both copies, as in initViews, so the time label and the job
        // agree.
        retainContext.jobDate = retainContext.jobContext.date = (Date) data.getSerializableExtra("DATE");
      }
      if (data.hasExtra("DISCOUNT_TYPE")) {
        // A chosen discount type opens the add-discount step with every returned extra, under
        // ACTION_REQUEST, so its result comes back through this branch.
        startActivityForResult(actionIntent("ADD_DISCOUNT_FRAGMENT").putExtras(data), ACTION_REQUEST);
      }
      // The options and time are redrawn after each applied edit.
      showOptions();
      updateViews();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the poller's request and its pending run, so no check outlives the screen.
    subscriptionService.stop();
  }

  /** A partner's driver offers the job: the customer's answer to the offered price goes to the server. */
  public void onCheckJobOfferEvent(BookingDetailsSubscriptionService.CheckJobOfferEvent event) {
    Logger.INSTANCE.d("Job offer received");
    // The offer screen gets both prices, and its result comes back under OFFER_REQUEST.
    startActivityForResult(actionIntent("CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT").putExtra("OFFER_PRICE", event.offerPrice)
        .putExtra("OFFER_EXT_PRICE", event.offerExtPrice), OFFER_REQUEST);
  }

  /** Kept across recreation: booking, pickup time (null: ASAP), passengers' ids, the sent booking's guid. */
  public static class RetainContext implements Serializable {
    public JobContext jobContext;
    public Date jobDate;
    public String bookingGuid;
    /**
     * Starts empty and is handed to the init action as the same map object.
     */
    public HashMap<CustomerType, String> passengerGuids = new HashMap<>();
  }

  /**
   * Injected factory that creates the init action from the job, the customer type and the
   * passenger ids map.
   */
  public interface MetaFactory {
    InitBookingDataForCustomerAction getInitBookingDataForCustomerAction(JobContext context, CustomerType customerType,
                                       HashMap<CustomerType, String> passengerGuids);
  }
}
