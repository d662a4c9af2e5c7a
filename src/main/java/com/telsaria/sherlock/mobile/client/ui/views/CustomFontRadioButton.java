/*
 * Radio button tinted with the customer type's primary colour. After setUncheckAvailable(true), a
 * second tap unchecks it as well.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Radio button in the customer type's colour; can act as a check box. */
public class CustomFontRadioButton extends AppCompatRadioButton {

  /**
   * False by default, so the standard radio behaviour applies until it is enabled.
   */
  protected boolean uncheckAvailable;

  public CustomFontRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCustomerType(CustomerType customerType) {
    CompoundButtonCompat.setButtonTintList(this,
        ColorStateList.valueOf(UiHelper.getCustomerTypePrimaryColor(customerType)));
  }

  public void setUncheckAvailable(boolean uncheckAvailable) {
    this.uncheckAvailable = uncheckAvailable;
  }

  @Override
  public void toggle() {
    if (uncheckAvailable) {
      // A plain flip lets a tap uncheck it. RadioButton's own toggle only ever checks.
      setChecked(!isChecked());
    } else {
      super.toggle();
    }
  }
}
