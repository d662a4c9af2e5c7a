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

/**
 * Shown instead of an empty profile list: a picture (android:src) and a text (android:text).
 */
public class ProfileRecyclerEmptyLayout extends LinearLayout {

  protected ImageView imageView;
  protected TextView textView;

  public ProfileRecyclerEmptyLayout(Context context) {
    this(context, null);
  }

  public ProfileRecyclerEmptyLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProfileRecyclerEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    imageView = new ImageView(context);
    addView(imageView);
    textView = new TextView(context);
    textView.setGravity(Gravity.CENTER);
    int margin = getResources().getDimensionPixelSize(R.dimen.views_smallMargin);
    textView.setPadding(margin, margin, margin, margin);
    addView(textView);

    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
    imageView.setImageDrawable(a.getDrawable(0));
    textView.setText(a.getText(1));
    a.recycle();
  }

  public void setImage(int drawableRes) {
    imageView.setImageResource(drawableRes);
  }

  public void setText(int stringRes) {
    textView.setText(stringRes);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public void setCustomerType(CustomerType customerType) {
    imageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
  }
}
