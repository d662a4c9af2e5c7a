/*
 * A horizontal LinearLayout whose only setup is centring its children vertically; the buttons
 * themselves come from the layout that uses it.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** Row holding a modal's submit and cancel buttons. */
public class SubmitGroupButtonsContainer extends LinearLayout {

  public SubmitGroupButtonsContainer(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setGravity(Gravity.CENTER_VERTICAL);
  }
}
