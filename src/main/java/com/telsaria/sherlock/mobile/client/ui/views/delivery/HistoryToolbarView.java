/*
 * Replaces the toolbar's centre with a vertical stack: the inherited title view on top and a
 * subtitle line under it. The subtitle stays hidden until setSubtitle gives it text.
 */
package com.telsaria.sherlock.mobile.client.ui.views.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

/** Toolbar of a past booking: the title with a second line (date, status) under it. */
public class HistoryToolbarView extends ToolbarView {

  /**
   * Set inside createCenterView, which the ToolbarView constructor calls before this class's
   * fields are initialised, so it must keep no initialiser.
   */
  protected TextView subtitleTextView;

  public HistoryToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected View createCenterView(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    // The superclass call still builds titleTextView, so setTitle keeps working on the top line.
    layout.addView(super.createCenterView(context));
    subtitleTextView = new TextView(context);
    subtitleTextView.setGravity(Gravity.CENTER);
    subtitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.views_toolbarText));
    subtitleTextView.setVisibility(GONE);
    layout.addView(subtitleTextView);
    return layout;
  }

  public void setSubtitle(CharSequence subtitle) {
    subtitleTextView.setText(subtitle);
    // Null or empty text hides the line with GONE, so the title centres alone instead of leaving a
    // blank gap under it.
    subtitleTextView.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
  }
}
