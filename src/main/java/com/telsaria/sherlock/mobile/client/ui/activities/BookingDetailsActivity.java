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
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The booking being prepared: pickup time, confirm button and drivers' offers. */
@Producer
public class BookingDetailsActivity extends BaseFragmentActivity {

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

  @Retain
  protected RetainContext retainContext;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__booking_details);
    super.initViews();
    if (retainContext == null) {
      retainContext = new RetainContext();
      JobContext jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
      retainContext.jobContext = jobContext == null ? new JobContext() : jobContext;
      retainContext.jobDate = (Date) getIntent().getSerializableExtra("DATE");
    }
    toolbar.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbar.setTitle(R.string.bookingDetailsActivity_title);
    journeyTimeTextView.setCustomerType(customerType);
    confirmButtonTextView.setCustomerType(customerType);
  }

  @Override
  public void updateViews() {
    super.updateViews();
    Date jobDate = retainContext.jobDate;
    if (jobDate == null) {
      journeyTimeTextView.setText(R.string.bookingDetailsActivity_journeyTimeAsap);
    } else {
      journeyTimeTextView.setText(DateFormat.getMediumDateFormat(this).format(jobDate)
          + " " + DateFormat.getTimeFormat(this).format(jobDate));
    }
  }

  /** A partner's driver offers the job: the customer confirms the offered price. */
  public void onCheckJobOfferEvent(BookingDetailsSubscriptionService.CheckJobOfferEvent event) {
    Logger.INSTANCE.d("Job offer received");
    Intent intent = new Intent(this, baseActionActivityClass);
    intent.putExtra("FRAGMENT_CONTENT_TAG", "CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT");
    intent.putExtra("CUSTOMER_TYPE", customerType);
    intent.putExtra("OFFER_PRICE", event.offerPrice);
    intent.putExtra("OFFER_EXT_PRICE", event.offerExtPrice);
    startActivity(intent);
  }

  /** Kept across recreation: booking, pickup time (null: ASAP), passengers' ids. */
  public static class RetainContext implements Serializable {
    public JobContext jobContext;
    public Date jobDate;
    public HashMap<CustomerType, String> passengerGuids = new HashMap<>();
  }

  public interface MetaFactory {
    InitBookingDataForCustomerAction getInitBookingDataForCustomerAction(JobContext context, CustomerType customerType,
                                       HashMap<CustomerType, String> passengerGuids);
  }
}
