/*
 * Text view that colours both its text and its compound icons with the customer type's primary
 * colour.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Text (and its icons) in the customer type's colour. */
public class CustomerTypeTextView extends CustomFontTextView {

  public CustomerTypeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCustomerType(CustomerType customerType) {
    // One colour lookup serves both text and icons, so they always match.
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    setTextColor(color);
    setIconsColorFilter(color);
  }
}
