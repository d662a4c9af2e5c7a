/*
 * Shows a modal form where the user types a discount code for one discount type, then hands the
 * updated job context back to the caller. On first creation the job and the type come from the
 * arguments, and the retained fields keep them across recreation. onViewCreated fills the field
 * with any code already stored for that type. The positive button checks the code, stores it in
 * the job's discount map and closes the modal with an Intent that carries the job under
 * JOB_CONTEXT.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.util.HashMap;

/** Enters a discount code of the given type; returns JOB_CONTEXT. */
public class AddDiscountModalFragment extends BaseSubmitModalFragment {

  /**
   * The same key names both the argument and the result extra, so the caller reads the returned
   * job under the key it passed it with.
   */
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_DISCOUNT_TYPE = "DISCOUNT_TYPE";

  @Inject
  public static Provider<AddDiscountModalFragment> provider;

  @Inject
  protected ActionExecutor actionExecutor;

  @FindView
  protected RelativeLayout baseLayout;
  @FindView
  protected ImageView percentImageView;
  @FindView
  protected CustomFontEditText discountEditText;
  @FindView
  protected TextView errorTextView;

  @Retain
  protected JobContext job;
  @Retain
  protected DiscountType discountType;

  public static AddDiscountModalFragment newInstance(CustomerType customerType, JobContext job, DiscountType discountType) {
    Bundle args = customerTypeArguments(customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putSerializable(ARG_DISCOUNT_TYPE, discountType);
    AddDiscountModalFragment fragment = new AddDiscountModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-null job means the retained fields were restored after recreation, so the arguments
    // are read only when nothing was retained.
    if (job == null) {
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
      discountType = (DiscountType) getArguments().getSerializable(ARG_DISCOUNT_TYPE);
    }
    // Fallback for a missing argument, so later code can read job.discounts without first checking
    // job for null.
    if (job == null) {
      job = new JobContext();
    }
  }

  @Override
  public String getTitleText() {
    return getString(R.string.bookingFragments_addDiscountTitle, DiscountAdapter.getTitle(discountType));
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_add_discount;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    percentImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    // Prefills the field with the code already stored for this type; get returns null when the
    // type has no entry, which leaves the field empty.
    if (job.discounts != null) {
      discountEditText.setText(job.discounts.get(discountType));
    }
    errorTextView.setVisibility(View.GONE);
    // Any edit hides the error again, so the message from a blank submit lasts only until the user
    // types.
    discountEditText.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        errorTextView.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onPositiveButtonClick() {
    // The code is trimmed first, so a code of only spaces counts as blank and a stored code has no
    // outer spaces.
    String code = discountEditText.getText().toString().trim();
    if (StringUtils.isBlank(code)) {
      errorTextView.setVisibility(View.VISIBLE);
      discountEditText.setError(true, true);
      UiHelper.startErrorEditTextAnimation(baseLayout, discountEditText);
      return;
    }
    // The map is created on first use; put replaces any earlier code of the same type, so each
    // type holds at most one code.
    if (job.discounts == null) {
      job.discounts = new HashMap<>();
    }
    job.discounts.put(discountType, code);
    UiHelper.hideKeyboard(discountEditText);
    ModalNavigation.backWithResult(this, new Intent().putExtra(ARG_JOB_CONTEXT, job));
  }
}
