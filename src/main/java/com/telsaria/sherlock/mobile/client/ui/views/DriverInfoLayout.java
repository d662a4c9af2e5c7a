/*
 * Horizontal row built in code: a square placeholder picture, then a vertical column with the
 * driver's name above the vehicle. The name starts as a generic driver label, and the vehicle line
 * is empty. setDriverName and setVehicle replace these texts; the picture is never changed here.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

/** The driver of a booking: picture, name and vehicle. */
public class DriverInfoLayout extends LinearLayout {

  protected ImageView driverImageView;
  protected TextView nameTextView;
  protected TextView vehicleTextView;

  public DriverInfoLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // The toolbar height is reused as the side of the square picture.
    int size = getResources().getDimensionPixelSize(R.dimen.views_toolbarHeight);
    driverImageView = new ImageView(context);
    driverImageView.setImageResource(R.drawable.views_driver_placeholder);
    addView(driverImageView, new LayoutParams(size, size));
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    // Left padding only, to keep the texts apart from the picture.
    texts.setPadding(getResources().getDimensionPixelSize(R.dimen.views_smallMargin), 0, 0, 0);
    nameTextView = new TextView(context);
    nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    nameTextView.setText(R.string.views_driver);
    texts.addView(nameTextView);
    vehicleTextView = new TextView(context);
    texts.addView(vehicleTextView);
    // Zero width with weight 1 gives the text column all the width left after the picture.
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
  }

  public void setDriverName(CharSequence name) {
    nameTextView.setText(name);
  }

  public void setVehicle(CharSequence vehicle) {
    vehicleTextView.setText(vehicle);
  }
}
