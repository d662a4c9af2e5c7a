/*
 * Header FrameLayout: a CityImageView at the header height across the full width, with a centred
 * square ImageView on top. setMainImage sets the front picture, and setCustomerType tints only the
 * city picture.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Profile header: the tinted city picture with the screen's image in front. */
public class CityProfileHeaderView2 extends FrameLayout {

  protected CityImageView cityImageView;
  protected ImageView mainImageView;

  public CityProfileHeaderView2(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    int height = getResources().getDimensionPixelSize(R.dimen.views_headerHeight);
    cityImageView = new CityImageView(context);
    addView(cityImageView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    mainImageView = new ImageView(context);
    // The front image is a square half the header height, for example 100 px for a 200 px header.
    // It has no padding or circle, unlike CircleImageWithCityBackgroundView.
    int size = height / 2;
    addView(mainImageView, new LayoutParams(size, size, Gravity.CENTER));
  }

  public void setMainImage(int drawableRes) {
    mainImageView.setImageResource(drawableRes);
  }

  public void setCustomerType(CustomerType customerType) {
    cityImageView.setCustomerType(customerType);
  }
}
