package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Picture of a booking service; a grey placeholder until one is set. */
public class ServiceImageView extends AppCompatImageView {

  public ServiceImageView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    if (getDrawable() == null) {
      setImageResource(R.drawable.views_service_placeholder);
    }
  }

  /** Shows the service as selected in the customer type's colour, or plain. */
  public void setSelected(boolean selected, CustomerType customerType) {
    setSelected(selected);
    if (selected) {
      setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    } else {
      clearColorFilter();
    }
  }
}
