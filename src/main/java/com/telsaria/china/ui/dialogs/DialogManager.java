/*
 * Shows and hides one reusable, non-cancelable progress dialog for an activity.
 */
package com.telsaria.china.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** Dialogs of one activity: a modal progress spinner. */
public class DialogManager {

  private final Activity activity;
  private Dialog progressDialog;

  public DialogManager(Activity activity) {
    this.activity = activity;
  }

  public void showProgressDialog() {
    // Built once and reused by later calls.
    if (progressDialog == null) {
      progressDialog = new Dialog(activity);
      progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      progressDialog.setContentView(new ProgressBar(activity));
      // The user cannot dismiss it; only dismissProgressDialog hides it.
      progressDialog.setCancelable(false);
      // Transparent window background, so only the spinner shows.
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // Skips a second show, and any show while the activity is finishing.
    if (!progressDialog.isShowing() && !activity.isFinishing()) {
      progressDialog.show();
    }
  }

  public void dismissProgressDialog() {
    // Does nothing if the dialog was never created or is already hidden.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }
}
