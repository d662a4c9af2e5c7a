package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;

/**
 * Bar over the map with the address under the pin; a spinner while the address is looked up.
 */
public class MapAddressBarView extends LinearLayout {

  protected TextView addressTextView;
  protected ProgressBar progressBar;

  public MapAddressBarView(Context context) {
    this(context, null);
  }

  public MapAddressBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MapAddressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int margin = getResources().getDimensionPixelSize(R.dimen.views_smallMargin);
    setPadding(margin, margin, margin, margin);
    if (getBackground() == null) {
      setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
    }
    addressTextView = new TextView(context);
    addressTextView.setSingleLine();
    addressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    addressTextView.setHint(R.string.views_addressHint);
    addView(addressTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    progressBar = new ProgressBar(context);
    progressBar.setVisibility(GONE);
    int size = getResources().getDimensionPixelSize(R.dimen.views_progressSize);
    addView(progressBar, new LayoutParams(size, size));
  }

  public void setAddress(CharSequence address) {
    addressTextView.setText(address);
    showProgress(false);
  }

  public void showProgress(boolean show) {
    progressBar.setVisibility(show ? VISIBLE : GONE);
  }
}
