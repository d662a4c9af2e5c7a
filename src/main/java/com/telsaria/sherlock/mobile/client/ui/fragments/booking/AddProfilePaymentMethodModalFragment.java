/*
 * Builds a confirm modal that asks the user to add a payment method to the profile. It supplies
 * only the title, the message and the positive-button text, all from string resources, and the
 * base confirm fragment does the rest.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Payment method: the positive button returns RESULT_OK to the caller. */
public class AddProfilePaymentMethodModalFragment extends BaseConfirmModalFragment {

  /**
   * Only the customer type is passed, through the base helper's arguments.
   */
  public static AddProfilePaymentMethodModalFragment newInstance(CustomerType customerType) {
    AddProfilePaymentMethodModalFragment fragment = new AddProfilePaymentMethodModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.addProfilePaymentMethodModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.addProfilePaymentMethodModalFragment_message);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.addProfilePaymentMethodModalFragment_positive);
  }
}
