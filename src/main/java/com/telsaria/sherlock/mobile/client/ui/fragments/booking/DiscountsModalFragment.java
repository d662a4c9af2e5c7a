/*
 * Modal that lists every DiscountType through DiscountAdapter, marking as applied the types that
 * have a code in job.discounts. Tapping VOUCHER when the job has vouchers opens
 * VoucherListModalFragment above this modal. Any other tap, or VOUCHER when there are no vouchers,
 * closes with RESULT_OK carrying DISCOUNT_TYPE and the job.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.Arrays;

/** The kinds of discount; a tap returns DISCOUNT_TYPE and JOB_CONTEXT, or opens the customer's vouchers. */
public class DiscountsModalFragment extends BaseSubmitModalFragment {

  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String RESULT_DISCOUNT_TYPE = "DISCOUNT_TYPE";

  protected JobContext job;

  public static DiscountsModalFragment newInstance(CustomerType customerType, JobContext job) {
    Bundle args = customerTypeArguments(customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    DiscountsModalFragment fragment = new DiscountsModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read from the arguments on every creation. job stays null if no job was passed in.
    job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
  }

  @Override
  public String getTitleText() {
    return getString(R.string.bookingFragments_discountsTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_discounts;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    positiveButton.setVisibility(View.GONE);
    RecyclerView recyclerView = view.findViewById(R.id.discountsModalFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The enum values are listed in declaration order. Without a job the code map is null, so no
    // row shows as applied.
    recyclerView.setAdapter(new DiscountAdapter<>(Arrays.asList(DiscountType.values()), job != null ? job.discounts : null,
        customerType, new OnListItemSelectedListener<DiscountType>() {
          @Override
          public void onItemSelected(DiscountType discountType) {
            // This branch reads job.vouchers, so tapping VOUCHER requires a job with a vouchers
            // list. An empty list falls through and returns VOUCHER like any other type.
            if (discountType == DiscountType.VOUCHER && !job.vouchers.isEmpty()) {
              ModalNavigation.open(DiscountsModalFragment.this, VoucherListModalFragment.newInstance(customerType, job, job.vouchers));
              return;
            }
            // The job is returned as it was received; this modal does not change it.
            ModalNavigation.backWithResult(DiscountsModalFragment.this,
                new Intent().putExtra(RESULT_DISCOUNT_TYPE, discountType).putExtra(ARG_JOB_CONTEXT, job));
          }
        }));
  }

  /**
   * The button is hidden in onViewCreated, so nothing ever calls this.
   */
  @Override
  public void onPositiveButtonClick() {
    // list only: an item is chosen by a tap
  }
}
