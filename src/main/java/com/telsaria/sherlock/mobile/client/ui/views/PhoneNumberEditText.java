package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/** Edit text for a phone number. */
public class PhoneNumberEditText extends CustomFontEditText {

  public PhoneNumberEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_PHONE);
  }

  /** The number typed, digits only (a leading + is kept). */
  public String getPhoneNumber() {
    String text = getText() == null ? "" : getText().toString().trim();
    String digits = text.replaceAll("[^0-9]", "");
    return text.startsWith("+") ? "+" + digits : digits;
  }

  public void setPhoneNumber(String phoneNumber) {
    setText(phoneNumber);
    setSelection(length());
  }
}
