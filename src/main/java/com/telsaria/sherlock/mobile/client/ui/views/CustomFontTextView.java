/*
 * Text view that can tint all of its compound drawables with one colour.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

/** Text view whose compound icons can be tinted. */
public class CustomFontTextView extends AppCompatTextView {

  public CustomFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIconsColorFilter(int color) {
    // Both the relative (start/end) and the absolute (left/right) sets are tinted, because icons
    // may be set through either one. Null slots are skipped. mutate keeps the tint off other views
    // sharing the same drawable.
    for (Drawable drawable : getCompoundDrawablesRelative()) {
      if (drawable != null) {
        DrawableCompat.setTint(drawable.mutate(), color);
      }
    }
    for (Drawable drawable : getCompoundDrawables()) {
      if (drawable != null) {
        DrawableCompat.setTint(drawable.mutate(), color);
      }
    }
  }
}
