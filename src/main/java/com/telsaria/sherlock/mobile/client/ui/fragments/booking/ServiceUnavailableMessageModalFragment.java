/*
 * Shows a title and a caller-supplied message about the chosen service, with buttons that depend
 * on whether another service is available. When one exists, the positive button prompts to select
 * a service and keeps the base confirm handling, and the negative button keeps the base text. When
 * none exists, the positive button reads OK and acts like the negative one, and no negative text
 * is given.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** The chosen service is unavailable; RESULT_OK when another one is. */
public class ServiceUnavailableMessageModalFragment extends BaseConfirmModalFragment {

  public static ServiceUnavailableMessageModalFragment newInstance(CustomerType customerType, String message,
                                   boolean availableServiceExist) {
    ServiceUnavailableMessageModalFragment fragment = new ServiceUnavailableMessageModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putString("DIALOG_MESSAGE", message);
    arguments.putBoolean("AVAILABLE_SERVICE_EXIST", availableServiceExist);
    fragment.setArguments(arguments);
    return fragment;
  }

  private boolean isAvailableServiceExist() {
    return getArguments().getBoolean("AVAILABLE_SERVICE_EXIST");
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.serviceUnavailableMessageModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getArguments().getString("DIALOG_MESSAGE");
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(isAvailableServiceExist() ? R.string.serviceUnavailableMessageModalFragment_selectService : R.string.modal_ok);
  }

  @Override
  protected String getNegativeButtonText() {
    return isAvailableServiceExist() ? super.getNegativeButtonText() : null;
  }

  @Override
  protected void onPositiveButtonClick() {
    // With no alternative service, OK takes the negative path, so the base confirm handling never
    // runs.
    if (isAvailableServiceExist()) {
      super.onPositiveButtonClick();
    } else {
      onNegativeButtonClick();
    }
  }
}
