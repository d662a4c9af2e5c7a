/*
 * Confirm modal telling the user that permissions are missing. Its title, message and positive
 * label come from string resources, and everything else is inherited from
 * BaseConfirmModalFragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Permissions needed: the positive button returns RESULT_OK to the caller. */
public class NoPermissionsModalFragment extends BaseConfirmModalFragment {

  /**
   * The arguments hold only the customer type.
   */
  public static NoPermissionsModalFragment newInstance(CustomerType customerType) {
    NoPermissionsModalFragment fragment = new NoPermissionsModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.noPermissionsModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.noPermissionsModalFragment_message);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.noPermissionsModalFragment_positive);
  }

  /**
   * Returns null for the negative label, whereas LocationPermissionRequiredModalFragment keeps the
   * inherited one.
   */
  @Override
  protected String getNegativeButtonText() {
    return null;
  }
}
