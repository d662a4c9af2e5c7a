package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Finishes the host screen when its last modal is popped. */
public final class ModalHost {

  private ModalHost() {
  }

  public static void finishIfLast(Fragment fragment) {
    Activity activity = fragment.getActivity();
    if (activity != null && !activity.isChangingConfigurations()
        && fragment.getParentFragmentManager().getBackStackEntryCount() == 0) {
      activity.finish();
    }
  }
}
