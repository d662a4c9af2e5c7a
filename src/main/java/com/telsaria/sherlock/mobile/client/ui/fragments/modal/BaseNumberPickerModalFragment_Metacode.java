/*
 * Binds the views of a BaseNumberPickerModalFragment and carries its title resource id, ASAP
 * button text id and message across state saves. applyFindViews assigns eight fields, one of
 * which, buttonsDivider, is a plain View with no cast. applySaveRetains writes the three values
 * under class-prefixed keys, and applyRestoreRetains reads them back under the same keys, so both
 * must list the same keys.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseNumberPickerModalFragment_Metacode implements Metacode<BaseNumberPickerModalFragment>, FindViewMetacode<BaseNumberPickerModalFragment>, RetainMetacode<BaseNumberPickerModalFragment> {

    public Class<BaseNumberPickerModalFragment> getMasterClass() {
        return BaseNumberPickerModalFragment.class;
    }

    public void applyFindViews(final BaseNumberPickerModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(final BaseNumberPickerModalFragment master, View view) {
        master.positiveButton = (AppCompatButton)view.findViewById(R.id.baseNumberPickerModalFragment_positiveButton);
        // No cast is needed because the field accepts any View, so any widget type at this id is
        // accepted.
        master.buttonsDivider = view.findViewById(R.id.baseNumberPickerModalFragment_buttonsDivider);
        master.asapLayout = (RelativeLayout)view.findViewById(R.id.baseNumberPickerModalFragment_asapLayout);
        master.negativeButton = (AppCompatButton)view.findViewById(R.id.baseNumberPickerModalFragment_negativeButton);
        master.toolbarView = (ToolbarView)view.findViewById(R.id.serviceCapacityModalFragment_toolbarView);
        master.buttonsLayout = (LinearLayout)view.findViewById(R.id.baseNumberPickerModalFragment_buttonsLayout);
        master.asapTextView = (TextView)view.findViewById(R.id.baseNumberPickerModalFragment_asapTextView);
        master.messageTextView = (TextView)view.findViewById(R.id.baseNumberPickerModalFragment_messageTextView);
    }

    public void applySaveRetains(final BaseNumberPickerModalFragment master, Bundle outState) {
        outState.putInt("BaseNumberPickerModalFragment_titleId", master.titleId);
        outState.putInt("BaseNumberPickerModalFragment_asapButtonTextId", master.asapButtonTextId);
        outState.putString("BaseNumberPickerModalFragment_message", master.message);
    }

    public void applyRestoreRetains(final BaseNumberPickerModalFragment master, Bundle savedInstanceState) {
        // getInt returns 0 for a missing key, so titleId and asapButtonTextId become 0 when the
        // Bundle lacks them, and 0 is not a valid Android resource id.
        master.titleId = savedInstanceState.getInt("BaseNumberPickerModalFragment_titleId");
        master.asapButtonTextId = savedInstanceState.getInt("BaseNumberPickerModalFragment_asapButtonTextId");
        // message comes back null if its key is absent.
        master.message = savedInstanceState.getString("BaseNumberPickerModalFragment_message");
    }
}
