/*
 * Binds ServiceCapacityModalFragment's eleven views and carries its job across a Bundle. The views
 * are seek bars and count labels for small and big bags, passenger count buttons, a label,
 * progress bar and image, the toolbar and the confirm button. Binding and retention are
 * independent: applyFindViews needs an inflated view, while save and restore share only the single
 * job key.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ServiceCapacityModalFragment_Metacode implements Metacode<ServiceCapacityModalFragment>, FindViewMetacode<ServiceCapacityModalFragment>, RetainMetacode<ServiceCapacityModalFragment> {

    @Override
    public Class<ServiceCapacityModalFragment> getMasterClass() {
        return ServiceCapacityModalFragment.class;
    }

    @Override
    public void applyFindViews(ServiceCapacityModalFragment obj, Activity activity) {
        // Searches the entire window's decor view, so these ids must not repeat elsewhere in the
        // activity.
        applyFindViews(obj, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ServiceCapacityModalFragment obj, View view) {
        // The assignments are independent and can run in any order. Each id must resolve to the
        // declared widget type or the cast throws, and a missing id leaves that field null.
        obj.smallBagsSeekBar = (SeekBar) view.findViewById(R.id.serviceCapacityModalFragment_smallBagsSeekBar);
        obj.increasePassengerCountButton = (FloatingActionButton) view.findViewById(R.id.serviceCapacityModalFragment_increasePassengerCountButton);
        obj.smallBagsCountTextView = (TextView) view.findViewById(R.id.serviceCapacityModalFragment_smallBagsCountTextView);
        obj.passengerPickerProgressBar = (ProgressBar) view.findViewById(R.id.serviceCapacityModalFragment_passengerPickerProgressBar);
        obj.passengerPickerImageView = (ImageView) view.findViewById(R.id.serviceCapacityModalFragment_passengerPickerImageView);
        obj.toolbarView = (ToolbarView) view.findViewById(R.id.serviceCapacityModalFragment_toolbarView);
        obj.decreasePassengerCountButton = (FloatingActionButton) view.findViewById(R.id.serviceCapacityModalFragment_decreasePassengerCountButton);
        obj.bigBagsCountTextView = (TextView) view.findViewById(R.id.serviceCapacityModalFragment_bigBagsCountTextView);
        obj.confirmButton = (CustomerTypeButton) view.findViewById(R.id.serviceCapacityModalFragment_confirmButton);
        obj.bigBagsSeekBar = (SeekBar) view.findViewById(R.id.serviceCapacityModalFragment_bigBagsSeekBar);
        obj.passengersCountTextView = (TextView) view.findViewById(R.id.serviceCapacityModalFragment_passengersCountTextView);
    }

    @Override
    public void applySaveRetains(ServiceCapacityModalFragment obj, Bundle savedInstanceState) {
        // Only job is written; the seek bar positions and counts shown in the bound views are not
        // part of this Bundle.
        savedInstanceState.putSerializable("ServiceCapacityModalFragment_job", obj.job);
    }

    @Override
    public void applyRestoreRetains(ServiceCapacityModalFragment obj, Bundle savedInstanceState) {
        // A missing key restores job as null.
        obj.job = (JobContext) savedInstanceState.getSerializable("ServiceCapacityModalFragment_job");
    }
}
