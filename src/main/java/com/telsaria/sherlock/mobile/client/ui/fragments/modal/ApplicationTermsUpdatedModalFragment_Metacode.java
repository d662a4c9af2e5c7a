/*
 * Binds an ApplicationTermsUpdatedModalFragment's four views and keeps its initialSettings across
 * state saves. The two applyFindViews overloads differ only in the root they search: the Activity
 * one uses the window's decor view. initialSettings travels through the Bundle as a Serializable,
 * so InitialSettingsDto must implement Serializable for putSerializable to accept it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ApplicationTermsUpdatedModalFragment_Metacode implements Metacode<ApplicationTermsUpdatedModalFragment>, FindViewMetacode<ApplicationTermsUpdatedModalFragment>, RetainMetacode<ApplicationTermsUpdatedModalFragment> {

    public Class<ApplicationTermsUpdatedModalFragment> getMasterClass() {
        return ApplicationTermsUpdatedModalFragment.class;
    }

    public void applyFindViews(final ApplicationTermsUpdatedModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(final ApplicationTermsUpdatedModalFragment master, View view) {
        // subHeaderTextView and messageTextView are typed as CustomFontTextView, so those ids must
        // resolve to that view class, or the cast throws ClassCastException.
        master.subHeaderTextView = (CustomFontTextView)view.findViewById(R.id.applicationTermsUpdatedModalFragment_subHeaderTextView);
        master.agreeSwitcher = (SwitchCompat)view.findViewById(R.id.applicationTermsUpdatedModalFragment_agreeSwitcher);
        master.messageTextView = (CustomFontTextView)view.findViewById(R.id.applicationTermsUpdatedModalFragment_messageTextView);
        master.positiveButton = (BottomButton)view.findViewById(R.id.applicationTermsUpdatedModalFragment_positiveButton);
    }

    public void applySaveRetains(final ApplicationTermsUpdatedModalFragment master, Bundle outState) {
        outState.putSerializable("ApplicationTermsUpdatedModalFragment_initialSettings", master.initialSettings);
    }

    public void applyRestoreRetains(final ApplicationTermsUpdatedModalFragment master, Bundle savedInstanceState) {
        // Restore reads the same key that applySaveRetains writes; renaming one without the other
        // leaves initialSettings null.
        master.initialSettings = (InitialSettingsDto)savedInstanceState.getSerializable("ApplicationTermsUpdatedModalFragment_initialSettings");
    }
}
