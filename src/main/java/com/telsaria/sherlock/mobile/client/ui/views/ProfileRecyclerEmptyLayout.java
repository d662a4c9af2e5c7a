/*
 * Stacks an image above a centred, padded text, both created in code and first filled from the
 * android:src and android:text attributes of the layout tag. setText later replaces the text, and
 * setCustomerType tints the image.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Shown for an empty profile list: a picture and a text. */
public class ProfileRecyclerEmptyLayout extends LinearLayout {

  protected ImageView imageView;
  protected TextView textView;

  public ProfileRecyclerEmptyLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    imageView = new ImageView(context);
    addView(imageView);
    textView = new TextView(context);
    textView.setGravity(Gravity.CENTER);
    int margin = getResources().getDimensionPixelSize(R.dimen.views_smallMargin);
    textView.setPadding(margin, margin, margin, margin);
    addView(textView);

    // The array is read by position, so index 0 is src and 1 is text, in the order listed here. A
    // missing attribute yields null and leaves that view empty, and recycle releases the array
    // once both are read.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
    imageView.setImageDrawable(a.getDrawable(0));
    textView.setText(a.getText(1));
    a.recycle();
  }

  public void setText(int stringRes) {
    textView.setText(stringRes);
  }

  public void setCustomerType(CustomerType customerType) {
    imageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
  }
}
