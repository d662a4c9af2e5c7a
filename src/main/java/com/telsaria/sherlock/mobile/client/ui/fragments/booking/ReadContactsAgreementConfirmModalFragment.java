/*
 * Fills BaseConfirmModalFragment's title, message and positive-button text from string resources.
 * newInstance passes only the customer type, wrapped by customerTypeArguments.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Contacts: the positive button returns RESULT_OK to the caller. */
public class ReadContactsAgreementConfirmModalFragment extends BaseConfirmModalFragment {

  /**
   * No other arguments are needed, since every text comes from resources.
   */
  public static ReadContactsAgreementConfirmModalFragment newInstance(CustomerType customerType) {
    ReadContactsAgreementConfirmModalFragment fragment = new ReadContactsAgreementConfirmModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.readContactsAgreementConfirmModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.readContactsAgreementConfirmModalFragment_message);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.readContactsAgreementConfirmModalFragment_positive);
  }
}
