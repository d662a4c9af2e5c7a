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

/**
 * Edit text of the app's font (the default typeface) with an error state: the underline turns to
 * the error colour until the text is changed.
 */
public class CustomFontEditText extends AppCompatEditText {

  protected boolean error;

  public CustomFontEditText(Context context) {
    super(context);
    init();
  }

  public CustomFontEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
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
    ViewCompat.setBackgroundTintList(this, error
        ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.views_error))
        : null);
    if (requestFocus) {
      requestFocus();
    }
  }

  public boolean isError() {
    return error;
  }
}
