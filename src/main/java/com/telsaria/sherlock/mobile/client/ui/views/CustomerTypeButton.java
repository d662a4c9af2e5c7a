/*
 * Button whose background is tinted with the customer type's primary colour through a background
 * tint list.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Button filled with the customer type's colour. */
public class CustomerTypeButton extends AppCompatButton {

  public CustomerTypeButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCustomerType(CustomerType customerType) {
    // A single-colour list gives the same tint in every state, pressed and disabled included.
    ViewCompat.setBackgroundTintList(this,
        ColorStateList.valueOf(UiHelper.getCustomerTypePrimaryColor(customerType)));
  }
}
