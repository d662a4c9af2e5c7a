/*
 * Stacks two children in a FrameLayout: a full-width CityImageView at the header height and,
 * centred over it, an ImageView on a circle background that shows the android:src drawable.
 * setCustomerType forwards to the city picture, so only the background is tinted.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** A picture (android:src) in a white circle in front of the city picture. */
public class CircleImageWithCityBackgroundView extends FrameLayout {

  protected CityImageView cityImageView;
  protected ImageView imageView;

  public CircleImageWithCityBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    int height = getResources().getDimensionPixelSize(R.dimen.views_headerHeight);
    cityImageView = new CityImageView(context);
    addView(cityImageView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    imageView = new ImageView(context);
    imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.views_circle_background));
    // The circle is half the header height, and its padding is a fifth of that. A 200 px header
    // gives a 100 px circle with 20 px padding, leaving 60 px for the picture.
    int size = height / 2;
    int padding = size / 5;
    imageView.setPadding(padding, padding, padding, padding);
    addView(imageView, new LayoutParams(size, size, Gravity.CENTER));

    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
    // An absent android:src leaves the circle empty.
    imageView.setImageDrawable(a.getDrawable(0));
    a.recycle();
  }

  public void setCustomerType(CustomerType customerType) {
    cityImageView.setCustomerType(customerType);
  }
}
