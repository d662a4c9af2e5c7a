/*
 * A confirmation screen built on BaseConfirmModalFragment that supplies only its own title,
 * message and positive-button text. The base class handles the layout, the customer-type tint and
 * the result of each button. The header keeps its null default and stays hidden.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Permission needed: the positive button returns RESULT_OK to the caller. */
public class AppSettingsTransferFragment extends BaseConfirmModalFragment {

  /**
   * The customer type only sets the tint of the shared layout.
   */
  public static AppSettingsTransferFragment newInstance(CustomerType customerType) {
    AppSettingsTransferFragment fragment = new AppSettingsTransferFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.appSettingsTransferFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.appSettingsTransferFragment_message);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.appSettingsTransferFragment_positive);
  }
}
