package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Header of the profile screens: the city picture in the customer type's colour with the screen's
 * main image in front of it.
 */
public class CityProfileHeaderView2 extends FrameLayout {

  protected CityImageView cityImageView;
  protected ImageView mainImageView;

  public CityProfileHeaderView2(Context context) {
    this(context, null);
  }

  public CityProfileHeaderView2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CityProfileHeaderView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    int height = getResources().getDimensionPixelSize(R.dimen.views_headerHeight);
    cityImageView = new CityImageView(context);
    addView(cityImageView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    mainImageView = new ImageView(context);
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
