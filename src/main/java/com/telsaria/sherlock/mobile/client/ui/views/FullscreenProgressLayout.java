package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Full-screen progress layer; nothing shows it yet, so it stays hidden. */
public class FullscreenProgressLayout extends FrameLayout {

  public FullscreenProgressLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setVisibility(GONE);
  }
}
