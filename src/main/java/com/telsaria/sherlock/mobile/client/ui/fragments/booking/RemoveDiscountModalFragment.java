/*
 * Shows one discount of a booking and lets the user remove it. newInstance packs the customer
 * type, JobContext and DiscountType; onCreate reads the job and type once. onViewCreated titles
 * the toolbar from the type, tints the icon and remove button with the customer-type colour and
 * shows the job.discounts entry for that type. Tapping remove deletes that entry and returns the
 * changed job under JOB_CONTEXT.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** Removes the discount code of the given type; returns JOB_CONTEXT. */
public class RemoveDiscountModalFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_DISCOUNT_TYPE = "DISCOUNT_TYPE";

  @Inject
  protected ActionExecutor actionExecutor;

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected RelativeLayout baseLayout;
  @FindView
  protected ImageView percentImageView;
  @FindView
  protected TextView discountTextView;
  @FindView
  protected TextView messageTextView;
  @FindView
  protected RelativeLayout removeButtonLayout;
  @FindView
  protected TextView removeButtonTextView;

  @Retain
  protected JobContext job;
  @Retain
  protected DiscountType discountType;

  public static RemoveDiscountModalFragment newInstance(CustomerType customerType, JobContext job, DiscountType discountType) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putSerializable(ARG_DISCOUNT_TYPE, discountType);
    RemoveDiscountModalFragment fragment = new RemoveDiscountModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both fields are read together, and only while job is unset, so values already held are not
    // replaced.
    if (job == null) {
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
      discountType = (DiscountType) getArguments().getSerializable(ARG_DISCOUNT_TYPE);
    }
    // A missing job becomes an empty JobContext; its discounts may still be null, which the view
    // code checks.
    if (job == null) {
      job = new JobContext();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_remove_discount, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The customer type has no field here; it is read from the arguments just for the colour.
    int color = UiHelper.getCustomerTypePrimaryColor((CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE));
    ModalNavigation.addCloseButton(this, toolbarView);
    toolbarView.setTitle(DiscountAdapter.getTitle(discountType));
    percentImageView.setColorFilter(color);
    removeButtonTextView.setTextColor(color);
    // job.discounts is keyed by DiscountType; a null map or a missing key gives null, which shows
    // as empty text.
    discountTextView.setText(job.discounts != null ? job.discounts.get(discountType) : null);
    removeButtonLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // With no discounts map there is nothing to remove, but the job is still returned, so the
        // caller gets a result either way.
        if (job.discounts != null) {
          job.discounts.remove(discountType);
        }
        // The caller reads the updated job from the JOB_CONTEXT extra.
        ModalNavigation.backWithResult(RemoveDiscountModalFragment.this, new Intent().putExtra(ARG_JOB_CONTEXT, job));
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
