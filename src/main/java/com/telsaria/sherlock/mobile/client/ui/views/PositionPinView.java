package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * The pin in the middle of the map; it rises while the map moves and drops when it stops.
 */
public class PositionPinView extends AppCompatImageView {

  public PositionPinView(Context context) {
    this(context, null);
  }

  public PositionPinView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PositionPinView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (getDrawable() == null) {
      setImageResource(R.drawable.views_pin);
    }
  }

  public void setCustomerType(CustomerType customerType) {
    setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
  }

  public void setMoving(boolean moving) {
    animate().translationY(moving ? -getHeight() / 4f : 0).setDuration(200);
  }
}
