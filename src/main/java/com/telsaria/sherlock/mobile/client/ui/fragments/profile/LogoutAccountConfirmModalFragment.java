/*
 * Log-out confirmation dialog. It only supplies the title, message and positive-button strings to
 * BaseConfirmModalFragment, which builds the dialog and handles its buttons.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Log out: the positive button returns RESULT_OK to the caller. */
public class LogoutAccountConfirmModalFragment extends BaseConfirmModalFragment {

  /**
   * The customer type is stored through the inherited customerTypeArguments helper, the same way
   * as the other confirm modals.
   */
  public static LogoutAccountConfirmModalFragment newInstance(CustomerType customerType) {
    LogoutAccountConfirmModalFragment fragment = new LogoutAccountConfirmModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.logoutAccountConfirmModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.logoutAccountConfirmModalFragment_message);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.logoutAccountConfirmModalFragment_positive);
  }
}
