/*
 * Adds nothing to PhoneNumberEditText; it inherits the phone input type and the digits-only
 * getPhoneNumber under a separate class name.
 */
package com.telsaria.sherlock.mobile.client.ui.views.delivery;

import android.content.Context;
import android.util.AttributeSet;

import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

/** Phone number of a delivery stop's contact. */
public class DeliveryPhoneEditText extends PhoneNumberEditText {

  public DeliveryPhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
