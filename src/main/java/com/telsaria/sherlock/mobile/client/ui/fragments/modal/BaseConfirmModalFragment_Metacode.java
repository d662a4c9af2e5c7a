/*
 * Fills the seven view fields of a BaseConfirmModalFragment from its layout by id. An overload
 * searches an Activity's whole window through its decor view. Fields are assigned directly, so
 * they must be reachable from this package.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseConfirmModalFragment_Metacode implements Metacode<BaseConfirmModalFragment>, FindViewMetacode<BaseConfirmModalFragment> {

    public Class<BaseConfirmModalFragment> getMasterClass() {
        return BaseConfirmModalFragment.class;
    }

    public void applyFindViews(final BaseConfirmModalFragment master, Activity activity) {
        // Delegates to the View overload, so both paths assign the same fields.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup is independent. An id absent from the searched hierarchy leaves its field null,
     * and a view of another class makes the cast throw.
     */
    public void applyFindViews(final BaseConfirmModalFragment master, View view) {
        master.positiveButton = (CustomerTypeButton)view.findViewById(R.id.baseConfirmModalFragment_positiveButton);
        master.additionalContentLayout = (FrameLayout)view.findViewById(R.id.baseConfirmModalFragment_additionalContentLayout);
        master.titleTextView = (TextView)view.findViewById(R.id.baseConfirmModalFragment_titleTextView);
        master.messageTextView = (TextView)view.findViewById(R.id.baseConfirmModalFragment_messageTextView);
        master.headerTextView = (TextView)view.findViewById(R.id.baseConfirmModalFragment_headerTextView);
        master.negativeButtonTextView = (TextView)view.findViewById(R.id.baseConfirmModalFragment_negativeButtonTextView);
        master.titleIconImageView = (ImageView)view.findViewById(R.id.baseConfirmModalFragment_titleIconImageView);
    }
}
