/*
 * Connects an ApplicationRatingModalFragment to its five views, its saved state and its
 * preferences. The view lookup casts each found view to the type of its field, so the layout's
 * widget types must match. Save and restore carry only customerType through the Bundle, under one
 * shared key. inject fills prefs from the ChinaAppScope producer. Restoring needs a non-null saved
 * Bundle, because the code reads from it without a check.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ApplicationRatingModalFragment_Metacode implements Metacode<ApplicationRatingModalFragment>, FindViewMetacode<ApplicationRatingModalFragment>, RetainMetacode<ApplicationRatingModalFragment>, InjectMetacode<ApplicationRatingModalFragment> {

    public Class<ApplicationRatingModalFragment> getMasterClass() {
        return ApplicationRatingModalFragment.class;
    }

    public void applyFindViews(final ApplicationRatingModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    /**
     * findViewById returns null for an id that is missing from the given hierarchy, and the cast
     * passes null through. A missing view therefore shows up later as a null field rather than
     * failing here.
     */
    public void applyFindViews(final ApplicationRatingModalFragment master, View view) {
        master.messageTextView = (TextView)view.findViewById(R.id.applicationRatingModalFragment_messageTextView);
        master.negativeButton = (CustomFontTextView)view.findViewById(R.id.applicationRatingModalFragment_negativeButton);
        master.backButtonImageView = (AppCompatImageView)view.findViewById(R.id.applicationRatingModalFragment_backButtonImageView);
        master.rateButton = (CustomerTypeButton)view.findViewById(R.id.applicationRatingModalFragment_rateButton);
        master.appIconImageView = (AppCompatImageView)view.findViewById(R.id.applicationRatingModalFragment_appIconImageView);
    }

    public void applySaveRetains(final ApplicationRatingModalFragment master, Bundle outState) {
        outState.putSerializable("ApplicationRatingModalFragment_customerType", master.customerType);
    }

    public void applyRestoreRetains(final ApplicationRatingModalFragment master, Bundle savedInstanceState) {
        // A Bundle without this key yields null for customerType.
        master.customerType = (CustomerType)savedInstanceState.getSerializable("ApplicationRatingModalFragment_customerType");
    }

    public void inject(MetaScope<?> scope, final ApplicationRatingModalFragment master) {
        // A scope that is not assignable to ChinaAppScope leaves prefs untouched.
        if (scope.isAssignable(ChinaAppScope.class)) {
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void injectStatic(MetaScope<?> scope) {
    }
}
