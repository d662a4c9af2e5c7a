/*
 * Abstract screen where the customer enters where an arrival comes from, its number and its date
 * before booking; subclasses supply only the layout and the title. State lives in a retained
 * RetainContext, seeded from the JOB_CONTEXT and DATE extras on first creation and kept across
 * recreation. The date comes from a time picker hosted in the action activity, the origin from the
 * address search, each matched by its request code in onActivityResult. Confirm copies the typed
 * fields into the job and hands job and date on to the booking details screen.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.io.Serializable;
import java.util.Date;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** An arrival (flight, train, ship) to be picked up from: origin, number and date. */
public abstract class BaseArrivalDetailsActivity extends BaseFragmentActivity {

  /**
   * The two request codes must differ, because onActivityResult tells the picker result from the
   * address result by them alone.
   */
  private static final int DATE_REQUEST = 1;
  private static final int ORIGIN_REQUEST = 2;

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected ConstraintLayout arrivalFromLayout;
  @FindView
  protected ImageView arrivalFromImageView;
  @FindView
  protected CustomFontEditText arrivalFromEditText;
  @FindView
  protected View arrivalDivider;
  @FindView
  protected ConstraintLayout numberLayout;
  @FindView
  protected ImageView numberImageView;
  @FindView
  protected CustomFontEditText numberEditText;
  @FindView
  protected ProgressWheel numberProgressBar;
  @FindView
  protected View numberDivider;
  @FindView
  protected ConstraintLayout dateLayout;
  @FindView
  protected ImageView dateImageView;
  @FindView
  protected TextView dateTitleTextView;
  @FindView
  protected TextView dateTextView;
  @FindView
  protected ImageView dateArrowImageView;
  @FindView
  protected View dateDivider;
  @FindView
  protected ConstraintLayout delayLayout;
  @FindView
  protected ImageView delayImageView;
  @FindView
  protected TextView delayTextView;
  @FindView
  protected LinearLayout prebookAdditionalInfoLayout;
  @FindView
  protected BottomButton confirmButton;

  @Inject
  protected TimeProvider timeProvider;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;
  @Inject
  protected Class<? extends SelectAddressActivity> searchAddressActivityClass;

  /**
   * Saved and restored through the Bundle, so it must stay Serializable along with everything it
   * holds.
   */
  @Retain
  protected RetainContext retainContext;

  protected abstract int getContentLayout();

  protected abstract int getTitleResId();

  @Override
  public void initViews() {
    // The layout must be set before super.initViews, because setContentView in BaseToolbarActivity
    // is where the @FindView fields get bound.
    setContentView(getContentLayout());
    super.initViews();
    // Null only on first creation: after recreation BaseToolbarActivity restores retains before
    // initViews runs, so the extras do not overwrite a date or job picked meanwhile.
    if (retainContext == null) {
      retainContext = new RetainContext();
      JobContext job = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
      // A missing JOB_CONTEXT extra gives an empty job, so confirm can write its fields without a
      // null check.
      retainContext.job = job == null ? new JobContext() : job;
      // An absent DATE extra leaves the date null, which updateViews shows as not set.
      retainContext.date = (Date) getIntent().getSerializableExtra("DATE");
    }
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(getTitleResId());
    dateLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Date now = timeProvider.now();
        Intent intent = new Intent(BaseArrivalDetailsActivity.this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "JOB_TIME_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        intent.putExtra("DIALOG_TITLE", R.string.arrivalDetailsActivity_dateTitle);
        // The picker opens on the chosen date, or on now if none is chosen; with no date yet, DATE
        // and MIN_DATE carry the same instant.
        intent.putExtra("DATE", retainContext.date == null ? now : retainContext.date);
        intent.putExtra("MIN_DATE", now);
        startActivityForResult(intent, DATE_REQUEST);
      }
    });
    arrivalFromImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivityForResult(new Intent(BaseArrivalDetailsActivity.this, searchAddressActivityClass)
            .putExtra("CUSTOMER_TYPE", customerType), ORIGIN_REQUEST);
      }
    });
    confirmButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Intent intent = new Intent(BaseArrivalDetailsActivity.this, bookingDetailsActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        // Typed text reaches the job only here, at confirm; until then it lives only in the edit
        // texts.
        retainContext.job.flightNumber = numberEditText.getText().toString();
        retainContext.job.arrivalFrom = arrivalFromEditText.getText().toString();
        intent.putExtra("JOB_CONTEXT", retainContext.job);
        // The date may still be null if the customer never opened the picker.
        intent.putExtra("DATE", retainContext.date);
        startActivity(intent);
        // Finishing removes this screen, so going back from booking details does not return here.
        finish();
      }
    });
  }

  @Override
  public void updateViews() {
    super.updateViews();
    // The date is shown with the device's medium date format and its time format, joined by one
    // space.
    if (retainContext.date == null) {
      dateTextView.setText(R.string.arrivalDetailsActivity_dateNotSet);
    } else {
      dateTextView.setText(DateFormat.getMediumDateFormat(this).format(retainContext.date)
          + " " + DateFormat.getTimeFormat(this).format(retainContext.date));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker, or one that returns no Intent, leaves the date as it was.
    if (requestCode == DATE_REQUEST && resultCode == RESULT_OK && data != null) {
      retainContext.date = (Date) data.getSerializableExtra("DATE");
      updateViews();
    } else if (requestCode == ORIGIN_REQUEST && resultCode == RESULT_OK) {
      // The origin is only written into the edit text; it reaches the job when Confirm copies the
      // field.
      arrivalFromEditText.setText(((Address) data.getSerializableExtra("ADDRESS")).address);
    }
  }

  public static class RetainContext implements Serializable {
    public Date date;
    /** The job that Continue hands on, with what the customer gives here. */
    public JobContext job;
  }
}
