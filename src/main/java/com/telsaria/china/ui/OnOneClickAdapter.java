package com.telsaria.china.ui;

import android.os.SystemClock;
import android.view.View;

/** Click listener that ignores a repeated click within 500 ms of the last accepted one. */
public abstract class OnOneClickAdapter implements View.OnClickListener {

  private static final long MIN_CLICK_INTERVAL = 500;

  private long lastClickTime;

  @Override
  public final void onClick(View v) {
    long now = SystemClock.elapsedRealtime();
    if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
      return;
    }
    lastClickTime = now;
    onOneClick(v);
  }

  public abstract void onOneClick(View v);
}
