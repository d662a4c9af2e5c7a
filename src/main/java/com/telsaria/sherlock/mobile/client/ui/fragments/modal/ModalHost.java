package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The modals live in BaseActionActivity's back stack: when the last one is popped (destroyed
 * with an empty back stack), its host screen is finished, so only the fragment animation shows.
 */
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
