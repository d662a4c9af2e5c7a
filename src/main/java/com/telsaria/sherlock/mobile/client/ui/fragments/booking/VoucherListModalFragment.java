/*
 * Lists the vouchers passed in and applies the one the user taps to the booking. The job and the
 * list come from the arguments on a fresh start and are kept in @Retain fields afterwards. The
 * positive button is hidden, so a tap is the only way to finish. The tap records the voucher in
 * job.discounts under DiscountType.VOUCHER, sets RESULT_OK with both the voucher and the updated
 * job, and finishes the activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;

/** The customer's vouchers; a tap applies the voucher and closes the host with VOUCHER and JOB_CONTEXT. */
public class VoucherListModalFragment extends BaseSubmitModalFragment {

  /**
   * ARG_JOB_CONTEXT names both the argument and the result extra that carries the updated job.
   */
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_VOUCHERS = "VOUCHERS";
  private static final String RESULT_VOUCHER = "VOUCHER";

  @Inject
  public static Provider<VoucherListModalFragment> provider;

  @Inject
  protected ActionExecutor actionExecutor;

  @Retain
  protected ArrayList<Serializable> vouchers;
  @Retain
  protected JobContext job;

  public static VoucherListModalFragment newInstance(CustomerType customerType, JobContext job, ArrayList<? extends Serializable> vouchers) {
    Bundle args = customerTypeArguments(customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putSerializable(ARG_VOUCHERS, vouchers);
    VoucherListModalFragment fragment = new VoucherListModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the retained job and list are kept and the arguments are not read again.
    if (savedInstanceState == null) {
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
      vouchers = (ArrayList<Serializable>) getArguments().getSerializable(ARG_VOUCHERS);
    }
    // A missing list becomes empty, so the adapter is never handed null.
    if (vouchers == null) {
      vouchers = new ArrayList<>();
    }
  }

  @Override
  public String getTitleText() {
    return getString(R.string.bookingFragments_vouchersTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_voucher_list;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    positiveButton.setVisibility(View.GONE);
    RecyclerView recyclerView = view.findViewById(R.id.voucherListModalFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(new DiscountAdapter<>(vouchers, null, customerType, new OnListItemSelectedListener<Serializable>() {
      @Override
      public void onItemSelected(Serializable voucher) {
        // The discount map gets the voucher's String.valueOf text, while the result carries the
        // voucher object itself.
        job.discounts.put(DiscountType.VOUCHER, String.valueOf(voucher));
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_VOUCHER, voucher).putExtra(ARG_JOB_CONTEXT, job));
        // The whole hosting activity is finished, not just this fragment, so the result set above
        // is what the caller receives.
        getActivity().finish();
      }
    }));
  }

  @Override
  public void onPositiveButtonClick() {
    // list only: a voucher is chosen by a tap
  }
}
