/*
 * Image view that stretches the city picture to fill its bounds and recolours it for the customer
 * type with a colour filter.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** The city picture behind headers, tinted with the customer type's colour. */
public class CityImageView extends AppCompatImageView {

  public CityImageView(Context context) {
    // The code constructor passes null attrs, so the default city drawable is always set.
    this(context, null);
  }

  public CityImageView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setScaleType(ImageView.ScaleType.FIT_XY);
    // A drawable given in XML is kept; the city picture is only the fallback.
    if (getDrawable() == null) {
      setImageResource(R.drawable.views_city_background);
    }
  }

  public void setCustomerType(CustomerType customerType) {
    // A single-colour filter uses SRC_ATOP, so the picture keeps its shape and its colours are
    // replaced.
    setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
  }
}
