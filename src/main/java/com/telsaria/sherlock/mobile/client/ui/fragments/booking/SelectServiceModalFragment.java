/*
 * Lists the booking's services, each with a price computed for it, and returns the job with the
 * tapped service and its price. onCreate reads the customer type from the arguments on every
 * creation, but the job and the distant-region flag only on a fresh start. onViewCreated builds
 * one BookingServicesAdapter.ViewHolder per entry of job.services, marks the current service and
 * starts a CalculatePriceAction from the injected MetaFactory for each. A tap copies the service
 * and the holder's price into job and returns it under JOB_CONTEXT.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.util.Date;

/** The booking's services with their prices; a tap returns JOB_CONTEXT. */
public class SelectServiceModalFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_DISTANT_REGION_RESTRICTIONS_ENABLED = "DISTANT_REGION_RESTRICTIONS_ENABLED";

  /**
   * Supplies the price action for a single service; called once per row, with job.date passed as
   * the start date.
   */
  public interface MetaFactory {
    CalculatePriceAction getCalculatePriceAction(JobContext jobContext, CustomerType customerType, JobService jobService,
                           boolean distantRegionRestrictionsEnabled, Date originalStartDate);
  }

  @Inject
  public static Provider<SelectServiceModalFragment> provider;

  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected MetaFactory factory;

  @FindView
  protected NestedScrollView nestedScrollView;
  @FindView
  protected LinearLayout serviceListLayout;

  @Retain
  protected JobContext job;
  @Retain
  protected boolean distantRegionRestrictionsEnabled;

  /**
   * Read from the arguments in every onCreate, so it needs no retaining.
   */
  protected CustomerType customerType;

  public static SelectServiceModalFragment newInstance(CustomerType customerType, JobContext job, boolean distantRegionRestrictionsEnabled) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putBoolean(ARG_DISTANT_REGION_RESTRICTIONS_ENABLED, distantRegionRestrictionsEnabled);
    SelectServiceModalFragment fragment = new SelectServiceModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
    // Only a fresh start reads the job and the flag; after recreation the values already in the
    // fields are used.
    if (savedInstanceState == null) {
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
      distantRegionRestrictionsEnabled = getArguments().getBoolean(ARG_DISTANT_REGION_RESTRICTIONS_ENABLED);
    }
    // Guards a null JOB_CONTEXT argument; if the job's services are null, onViewCreated adds no
    // rows.
    if (job == null) {
      job = new JobContext();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_select_service, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (job.services == null) {
      return;
    }
    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (final JobService service : job.services) {
      final BookingServicesAdapter.ViewHolder holder =
          new BookingServicesAdapter.ViewHolder(inflater.inflate(R.layout.item__booking_service, serviceListLayout, false));
      // Identity comparison: a row is marked only when its service is the very object in
      // job.service, not merely an equal one.
      holder.bind(service, service == job.service, customerType);
      // Each row gets its own action, built from the shared job, the customer type and the region
      // flag.
      holder.calculatePrice(factory.getCalculatePriceAction(job, customerType, service, distantRegionRestrictionsEnabled, job.date));
      holder.itemView.setOnClickListener(new OnOneClickAdapter() {
        @Override
        public void onOneClick(View v) {
          Logger.INSTANCE.d("Service selected: %s", service.name);
          job.service = service;
          // Takes holder.price as it stands at the moment of the tap.
          job.price = holder.price;
          ModalNavigation.backWithResult(SelectServiceModalFragment.this, new Intent().putExtra(ARG_JOB_CONTEXT, job));
        }
      });
      // Rows are added in job.services order.
      serviceListLayout.addView(holder.itemView);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
