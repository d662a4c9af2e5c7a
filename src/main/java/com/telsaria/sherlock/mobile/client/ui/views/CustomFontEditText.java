/*
 * Edit text that marks an error by tinting its background underline with the error colour. The
 * next edit to the text clears the mark.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.sherlock.mobile.client.R;

/** Edit text whose underline shows an error until the text changes. */
public class CustomFontEditText extends AppCompatEditText {

  protected boolean error;

  public CustomFontEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    // After each text change while error is set, the mark is cleared without moving the focus.
    addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        if (error) {
          setError(false, false);
        }
      }
    });
  }

  /** Marks or clears the error state; requestFocus moves the focus here. */
  public void setError(boolean error, boolean requestFocus) {
    this.error = error;
    // A null tint list removes the override, so the theme's normal underline comes back.
    ViewCompat.setBackgroundTintList(this, error
        ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.views_error))
        : null);
    if (requestFocus) {
      requestFocus();
    }
  }
}
