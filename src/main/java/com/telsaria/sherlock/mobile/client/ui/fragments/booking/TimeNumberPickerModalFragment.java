/*
 * Edits a duration held as whole minutes through two NumberPicker widgets, one for hours and one
 * for minutes. The value and its range come from the arguments on a fresh start and live in
 * @Retain fields afterwards. The hour range is derived from minValue and maxValue, but the minute
 * picker always spans 0 to 59. For that reason getPickedValue clamps the combined value before it
 * is saved or sent as DIALOG_NUMBER_CURRENT_VALUE.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/** Picks a duration in minutes within [minValue, maxValue]. */
public class TimeNumberPickerModalFragment extends BaseNumberPickerModalFragment {

  @FindView
  protected NumberPicker hoursNumberPicker;
  @FindView
  protected NumberPicker minutesNumberPicker;

  @Retain
  protected int currentValue;
  @Retain
  protected int minValue;
  @Retain
  protected int maxValue;

  public static TimeNumberPickerModalFragment newInstance(CustomerType customerType, int titleResId, int asapButtonTextId,
                              int currentValue, int minValue, int maxValue) {
    TimeNumberPickerModalFragment fragment = new TimeNumberPickerModalFragment();
    Bundle arguments = arguments(customerType, titleResId, asapButtonTextId, null);
    arguments.putInt("DIALOG_NUMBER_CURRENT_VALUE", currentValue);
    arguments.putInt("DIALOG_NUMBER_MIN_VALUE", minValue);
    arguments.putInt("DIALOG_NUMBER_MAX_VALUE", maxValue);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the retained fields are kept, since they may hold a pick made since.
    if (savedInstanceState == null) {
      currentValue = getArguments().getInt("DIALOG_NUMBER_CURRENT_VALUE");
      minValue = getArguments().getInt("DIALOG_NUMBER_MIN_VALUE");
      maxValue = getArguments().getInt("DIALOG_NUMBER_MAX_VALUE");
    }
  }

  @Override
  protected int getContentLayoutResId() {
    return R.layout.fragment__modal_time_number_picker;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Minutes are split by integer division and remainder. currentValue 135 shows 2 hours and 15
    // minutes, and a range of 30 to 150 gives hours 0 to 2.
    hoursNumberPicker.setMinValue(minValue / 60);
    hoursNumberPicker.setMaxValue(maxValue / 60);
    hoursNumberPicker.setValue(currentValue / 60);
    minutesNumberPicker.setMinValue(0);
    minutesNumberPicker.setMaxValue(59);
    minutesNumberPicker.setValue(currentValue % 60);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The pickers may not be bound at this point. Storing the pick before super keeps the user's
    // choice for a recreated view.
    if (hoursNumberPicker != null) {
      currentValue = getPickedValue();
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * With maxValue 150, 2 hours and 59 minutes give 179, which comes back as 150.
   */
  private int getPickedValue() {
    int value = hoursNumberPicker.getValue() * 60 + minutesNumberPicker.getValue();
    return Math.max(minValue, Math.min(maxValue, value));
  }

  @Override
  protected void onPositiveButtonClick() {
    sendResult(new Intent().putExtra("DIALOG_NUMBER_CURRENT_VALUE", getPickedValue()));
  }
}
