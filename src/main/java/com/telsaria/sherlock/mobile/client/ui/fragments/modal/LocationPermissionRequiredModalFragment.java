/*
 * Confirm modal asking for location access. It supplies its title, message and positive label from
 * string resources and inherits everything else from BaseConfirmModalFragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Location access: the positive button returns RESULT_OK to the caller. */
public class LocationPermissionRequiredModalFragment extends BaseConfirmModalFragment {

  /**
   * The arguments carry only the customer type. The texts come from getString, which needs the
   * fragment attached to a context.
   */
  public static LocationPermissionRequiredModalFragment newInstance(CustomerType customerType) {
    LocationPermissionRequiredModalFragment fragment = new LocationPermissionRequiredModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.locationPermissionRequiredModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.locationPermissionRequiredModalFragment_message);
  }

  /**
   * The negative label is not overridden here, so the inherited one is used.
   */
  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.locationPermissionRequiredModalFragment_positive);
  }
}
