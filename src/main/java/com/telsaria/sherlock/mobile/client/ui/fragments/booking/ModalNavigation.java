package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

/** How the booking modals close and open one another inside the action host. */
public final class ModalNavigation {

  private ModalNavigation() {
  }

  /** RESULT_OK with the data for the caller of the host activity, then back. */
  public static void backWithResult(Fragment fragment, Intent data) {
    Activity activity = fragment.getActivity();
    activity.setResult(Activity.RESULT_OK, data);
    activity.onBackPressed();
  }

  /** Shows the modal above the given one, in the same container; back returns to it. */
  public static void open(Fragment from, Fragment modal) {
    from.getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom)
        .add(from.getId(), modal)
        .addToBackStack(null)
        .commit();
  }

  /** Closes a modal opened by open() and hands the result to the modal below it. */
  public static void backWithFragmentResult(Fragment fragment, String requestKey, Bundle result) {
    FragmentManager fragmentManager = fragment.getParentFragmentManager();
    fragmentManager.popBackStackImmediate();
    fragmentManager.setFragmentResult(requestKey, result);
  }

  /** A close button on the left of the modal's toolbar: back. */
  public static void addCloseButton(final Fragment fragment, ToolbarView toolbarView) {
    toolbarView.addLeftButton(R.drawable.ic_modal_close, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        fragment.getActivity().onBackPressed();
      }
    });
  }
}
