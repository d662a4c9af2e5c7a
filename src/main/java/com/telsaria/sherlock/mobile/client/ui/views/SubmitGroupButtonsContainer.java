package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Row that holds a modal's submit and cancel buttons (and its progress), given as XML children.
 */
public class SubmitGroupButtonsContainer extends LinearLayout {

  public SubmitGroupButtonsContainer(Context context) {
    this(context, null);
  }

  public SubmitGroupButtonsContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubmitGroupButtonsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setGravity(Gravity.CENTER_VERTICAL);
  }
}
