/*
 * Button-like horizontal LinearLayout built in code. It holds a centred title TextView and, after
 * it, an icon ImageView that stays hidden until setIcon is called. The constructor sets the
 * default height, background and text style, then takes android:text from the XML attributes as
 * the title. setEnabled dims the whole view to half opacity when it is disabled.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;

/** Full-width bottom button: a title (android:text) and an optional icon. */
public class BottomButton extends LinearLayout {

  protected TextView titleTextView;
  protected ImageView iconImageView;

  public BottomButton(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    setClickable(true);
    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.views_bottomButtonHeight));
    // The default colour is used only when the layout gave no background, so a background set in
    // XML wins.
    if (getBackground() == null) {
      setBackgroundColor(ContextCompat.getColor(context, R.color.views_bottomButtonBackground));
    }
    titleTextView = new TextView(context);
    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    titleTextView.setTextColor(ContextCompat.getColor(context, R.color.views_bottomButtonText));
    addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    iconImageView = new ImageView(context);
    // GONE rather than INVISIBLE, so the title is centred on its own until an icon is set.
    iconImageView.setVisibility(GONE);
    LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The left margin separates the icon from the title.
    iconParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.views_smallMargin);
    addView(iconImageView, iconParams);

    // The attribute array has one entry, so index 0 is android:text. A missing attribute gives
    // null and an empty title. recycle hands the TypedArray back after use.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
    titleTextView.setText(a.getText(0));
    a.recycle();
  }

  public void setTitle(int stringRes) {
    titleTextView.setText(stringRes);
  }

  public void setIcon(int drawableRes, int colorRes) {
    iconImageView.setImageResource(drawableRes);
    iconImageView.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    iconImageView.setVisibility(VISIBLE);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Disabled shows at 0.5 alpha and enabled at full opacity. The base call still stops a
    // disabled view from taking clicks.
    setAlpha(enabled ? 1f : 0.5f);
  }
}
