/*
 * Lets the user set the passenger count and the numbers of small and big bags on one JobContext,
 * then hands that edited object back. Each limit comes from job.service when the service has a
 * positive value for it, and from DEFAULT_MAX_COUNT otherwise. Passengers change through the minus
 * and plus buttons. Every such change goes through updatePassengers, which clamps the count and
 * then refreshes the label, the progress bar and the button states. Bags change through two seek
 * bars whose listeners write straight into job, and nothing is returned until the confirm button
 * passes job to ModalNavigation.backWithResult.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/** Passengers and bags of the booking, within the service's limits. */
public class ServiceCapacityModalFragment extends ChinaFragment {

  /**
   * Keys of the arguments bundle. ARG_JOB_CONTEXT is also the extra name of the result intent, so
   * the caller reads the edited job under the same key it passed it in.
   */
  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  /** The limit when the booking has no service yet. */
  private static final int DEFAULT_MAX_COUNT = 8;

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected ImageView passengerPickerImageView;
  @FindView
  protected ProgressBar passengerPickerProgressBar;
  @FindView
  protected TextView passengersCountTextView;
  @FindView
  protected FloatingActionButton decreasePassengerCountButton;
  @FindView
  protected FloatingActionButton increasePassengerCountButton;
  @FindView
  protected SeekBar smallBagsSeekBar;
  @FindView
  protected TextView smallBagsCountTextView;
  @FindView
  protected SeekBar bigBagsSeekBar;
  @FindView
  protected TextView bigBagsCountTextView;
  @FindView
  protected CustomerTypeButton confirmButton;

  @Retain
  protected JobContext job;

  public static ServiceCapacityModalFragment newInstance(CustomerType customerType, JobContext job) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    ServiceCapacityModalFragment fragment = new ServiceCapacityModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments are read only when no retained job exists, so a kept edit is not replaced by
    // the original argument. If the arguments carry none either, an empty JobContext is used, so
    // later code never null-checks job, though job.service may still be null.
    if (job == null) {
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
    }
    if (job == null) {
      job = new JobContext();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_service_capacity, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    CustomerType customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
    ModalNavigation.addCloseButton(this, toolbarView);
    passengerPickerImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    confirmButton.setCustomerType(customerType);

    // The bar's maximum is set before updatePassengers calls setProgress, so progress is measured
    // against this service's limit.
    passengerPickerProgressBar.setMax(maxPassengers());
    updatePassengers();
    decreasePassengerCountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The count is changed first and clamped afterwards in updatePassengers, so a step past a
        // limit is undone. With a limit of 4, pressing plus at 4 gives 5, which is cut back to 4.
        job.passengerCount--;
        updatePassengers();
      }
    });
    increasePassengerCountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        job.passengerCount++;
        updatePassengers();
      }
    });

    // A missing service, or a limit of zero or less, falls back to DEFAULT_MAX_COUNT: maxSmallBags
    // 0 gives 8.
    int maxSmallBags = job.service != null && job.service.maxSmallBags > 0 ? job.service.maxSmallBags : DEFAULT_MAX_COUNT;
    int maxBigBags = job.service != null && job.service.maxBigBags > 0 ? job.service.maxBigBags : DEFAULT_MAX_COUNT;
    // Stored counts are cut to the current limits before the seek bars are built, so job matches
    // what the bars show. For example, 10 small bags with a limit of 6 become 6.
    job.smallBagsCount = Math.min(job.smallBagsCount, maxSmallBags);
    job.bigBagsCount = Math.min(job.bigBagsCount, maxBigBags);
    // The last argument tells the shared listener which of the two job fields to write.
    setUpSeekBar(smallBagsSeekBar, smallBagsCountTextView, maxSmallBags, job.smallBagsCount, true);
    setUpSeekBar(bigBagsSeekBar, bigBagsCountTextView, maxBigBags, job.bigBagsCount, false);

    confirmButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The counts already live in job, so confirm reads nothing from the views and sends the
        // object itself.
        ModalNavigation.backWithResult(ServiceCapacityModalFragment.this, new Intent().putExtra(ARG_JOB_CONTEXT, job));
      }
    });
  }

  /**
   * A service limit counts only when it is positive, the same rule the bag limits use.
   */
  protected int maxPassengers() {
    return job.service != null && job.service.maxPassengers > 0 ? job.service.maxPassengers : DEFAULT_MAX_COUNT;
  }

  /**
   * Keeps passengerCount within 1 to maxPassengers() and then syncs the label, bar and buttons. A
   * starting count of 0 becomes 1. Minus is disabled at 1 and plus at the limit.
   */
  protected void updatePassengers() {
    job.passengerCount = Math.max(1, Math.min(maxPassengers(), job.passengerCount));
    passengersCountTextView.setText(String.valueOf(job.passengerCount));
    passengerPickerProgressBar.setProgress(job.passengerCount);
    decreasePassengerCountButton.setEnabled(job.passengerCount > 1);
    increasePassengerCountButton.setEnabled(job.passengerCount < maxPassengers());
  }

  /**
   * Sets the bar's range and starting value and only then attaches the listener, so the initial
   * setProgress is not written back into job.
   */
  protected void setUpSeekBar(SeekBar seekBar, final TextView countTextView, int max, int value, final boolean smallBags) {
    seekBar.setMax(max);
    seekBar.setProgress(value);
    countTextView.setText(String.valueOf(value));
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so any progress change, by touch or by code, updates both the
        // label and the job field.
        countTextView.setText(String.valueOf(progress));
        if (smallBags) {
          job.smallBagsCount = progress;
        } else {
          job.bigBagsCount = progress;
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
