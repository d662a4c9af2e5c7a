/*
 * Supplies BaseConfirmModalFragment with the title, message and button texts for the rooted-device
 * dialog, each read from string resources.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Rooted device: the positive button returns RESULT_OK to the caller. */
public class RootDetectedModalFragment extends BaseConfirmModalFragment {

  public static RootDetectedModalFragment newInstance() {
    return new RootDetectedModalFragment();
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.rootDetectedModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    return getString(R.string.rootDetectedModalFragment_message);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.rootDetectedModalFragment_positive);
  }

  @Override
  protected String getNegativeButtonText() {
    // Null rather than an empty string is what this dialog gives for the negative button text;
    // only the positive button has a label.
    return null;
  }
}
