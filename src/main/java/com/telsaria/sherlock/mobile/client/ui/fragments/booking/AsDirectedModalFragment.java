/*
 * Shows a number-picker modal for choosing a count of hours, bounded by the minimum and maximum
 * given to the factory, and sends the picked value back in an Intent. The values travel in the
 * arguments bundle under string keys, and the current-value key also carries the result.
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

/** "As directed" hire: the number of hours within [min, max]. */
public class AsDirectedModalFragment extends BaseNumberPickerModalFragment {

  protected NumberPicker numberPicker;

  public static AsDirectedModalFragment newInstance(CustomerType customerType, int currentValue, int minValue, int maxValue) {
    AsDirectedModalFragment fragment = new AsDirectedModalFragment();
    // The title is given as a string resource; the two remaining base arguments are left as -1 and
    // null.
    Bundle arguments = arguments(customerType, R.string.asDirectedModalFragment_title, -1, null);
    arguments.putInt("DIALOG_NUMBER_CURRENT_VALUE", currentValue);
    arguments.putInt("DIALOG_NUMBER_MIN_VALUE", minValue);
    arguments.putInt("DIALOG_NUMBER_MAX_VALUE", maxValue);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected int getContentLayoutResId() {
    return R.layout.fragment__modal_as_directed;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    numberPicker = view.findViewById(R.id.asDirectedModalFragment_numberPicker);
    // The bounds are applied before the value, so the value is set within the final range.
    numberPicker.setMinValue(getArguments().getInt("DIALOG_NUMBER_MIN_VALUE"));
    numberPicker.setMaxValue(getArguments().getInt("DIALOG_NUMBER_MAX_VALUE"));
    // The initial value from the arguments is applied only on first creation; after recreation it
    // is not applied again.
    if (savedInstanceState == null) {
      numberPicker.setValue(getArguments().getInt("DIALOG_NUMBER_CURRENT_VALUE"));
    }
  }

  @Override
  protected void onPositiveButtonClick() {
    // The result extra reuses the current-value key, so the caller reads the chosen hours under
    // the same name it passed in.
    sendResult(new Intent().putExtra("DIALOG_NUMBER_CURRENT_VALUE", numberPicker.getValue()));
  }
}
