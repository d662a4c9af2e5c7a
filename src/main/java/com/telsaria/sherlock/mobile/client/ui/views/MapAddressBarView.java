/*
 * Builds a horizontal bar in code around one single-line, 16 sp text view that shows an address,
 * with a hint while it is empty. The bar is padded by views_smallMargin on every side, and callers
 * change the text only through setAddress.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;

/** Bar over the map that opens the address search. */
public class MapAddressBarView extends LinearLayout {

  protected TextView addressTextView;

  public MapAddressBarView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int margin = getResources().getDimensionPixelSize(R.dimen.views_smallMargin);
    setPadding(margin, margin, margin, margin);
    // A background set from the layout's XML is kept; only a bar without one gets plain white.
    if (getBackground() == null) {
      setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
    }
    addressTextView = new TextView(context);
    addressTextView.setSingleLine();
    addressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    addressTextView.setHint(R.string.views_addressHint);
    // Zero width with weight 1 lets the text take all of the row's free width instead of sizing to
    // its content.
    addView(addressTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
  }

  public void setAddress(CharSequence address) {
    addressTextView.setText(address);
  }
}
