/*
 * Binds the hours and minutes NumberPicker fields of TimeNumberPickerModalFragment and carries its
 * current, minimum and maximum int values across a Bundle under matching keys.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class TimeNumberPickerModalFragment_Metacode implements Metacode<TimeNumberPickerModalFragment>, FindViewMetacode<TimeNumberPickerModalFragment>, RetainMetacode<TimeNumberPickerModalFragment> {

    @Override
    public Class<TimeNumberPickerModalFragment> getMasterClass() {
        return TimeNumberPickerModalFragment.class;
    }

    @Override
    public void applyFindViews(TimeNumberPickerModalFragment obj, Activity activity) {
        // Resolves both pickers from the activity's whole window.
        applyFindViews(obj, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(TimeNumberPickerModalFragment obj, View view) {
        obj.hoursNumberPicker = (NumberPicker) view.findViewById(R.id.timeNumberPickerModalFragment_hoursNumberPicker);
        obj.minutesNumberPicker = (NumberPicker) view.findViewById(R.id.timeNumberPickerModalFragment_minutesNumberPicker);
    }

    @Override
    public void applySaveRetains(TimeNumberPickerModalFragment obj, Bundle savedInstanceState) {
        // Saved as three separate ints, each under its own key, so their order does not matter. A
        // round trip with current 7, min 0 and max 23 restores exactly those values.
        savedInstanceState.putInt("TimeNumberPickerModalFragment_currentValue", obj.currentValue);
        savedInstanceState.putInt("TimeNumberPickerModalFragment_minValue", obj.minValue);
        savedInstanceState.putInt("TimeNumberPickerModalFragment_maxValue", obj.maxValue);
    }

    @Override
    public void applyRestoreRetains(TimeNumberPickerModalFragment obj, Bundle savedInstanceState) {
        // getInt returns 0 for a missing key, so a Bundle without these entries sets all three
        // values to 0 and the range collapses to 0..0.
        obj.currentValue = savedInstanceState.getInt("TimeNumberPickerModalFragment_currentValue");
        obj.minValue = savedInstanceState.getInt("TimeNumberPickerModalFragment_minValue");
        obj.maxValue = savedInstanceState.getInt("TimeNumberPickerModalFragment_maxValue");
    }
}
