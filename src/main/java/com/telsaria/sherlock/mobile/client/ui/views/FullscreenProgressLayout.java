package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;

/**
 * A dimmed layer with a spinner over the whole screen that blocks touches while work runs.
 * Hidden until shown.
 */
public class FullscreenProgressLayout extends FrameLayout {

  public FullscreenProgressLayout(Context context) {
    this(context, null);
  }

  public FullscreenProgressLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FullscreenProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(ContextCompat.getColor(context, R.color.views_dim));
    setClickable(true);
    setVisibility(GONE);
    addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }

  public boolean isShowing() {
    return getVisibility() == VISIBLE;
  }
}
