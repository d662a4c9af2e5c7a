/*
 * An image view that shows the pin drawable unless the layout supplied one. It can tint the pin in
 * the primary colour that UiHelper picks for a customer type.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** The pin in the middle of the map. */
public class PositionPinView extends AppCompatImageView {

  public PositionPinView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // A drawable from the XML src attribute is already applied by the superclass constructor, so
    // it takes precedence over the default pin.
    if (getDrawable() == null) {
      setImageResource(R.drawable.views_pin);
    }
  }

  public void setCustomerType(CustomerType customerType) {
    setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
  }
}
