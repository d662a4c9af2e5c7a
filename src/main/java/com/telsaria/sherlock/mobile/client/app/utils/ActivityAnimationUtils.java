package com.telsaria.sherlock.mobile.client.app.utils;

import android.app.Activity;

import com.telsaria.sherlock.mobile.client.R;

/** Window transitions, called right after startActivity / finish. */
public class ActivityAnimationUtils {

  /** The new screen slides in from the right, the current one leaves to the left. */
  public static void startActivityInLeft(Activity activity) {
    activity.overridePendingTransition(R.anim.animation__slide_enter_rtl, R.anim.animation__slide_exit_rtl);
  }

  /** The finishing screen leaves to the right, the one below comes back from the left. */
  public static void finishActivityOutRight(Activity activity) {
    activity.overridePendingTransition(R.anim.animation__slide_enter_ltr, R.anim.animation__slide_exit_ltr);
  }

  public static void finishActivityOutBottom(Activity activity) {
    activity.overridePendingTransition(0, R.anim.animation__slide_out_bottom);
  }
}
