/*
 * Looks up the seven views of a BaseSubmitModalFragment by id and writes them into its fields,
 * searching either a given root view or an Activity's decor view. The class holds no retained
 * state or injection of its own; all its work happens in the View overload.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseSubmitModalFragment_Metacode implements Metacode<BaseSubmitModalFragment>, FindViewMetacode<BaseSubmitModalFragment> {

    public Class<BaseSubmitModalFragment> getMasterClass() {
        return BaseSubmitModalFragment.class;
    }

    public void applyFindViews(final BaseSubmitModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    /**
     * The cast types must match the widgets in the layout, for example ConstraintLayout for
     * fragmentLayout and SubmitGroupButtonsContainer for the button group. A mismatch throws
     * ClassCastException here, while a missing id leaves the field null.
     */
    public void applyFindViews(final BaseSubmitModalFragment master, View view) {
        master.titleTextView = (CustomFontTextView)view.findViewById(R.id.baseSubmitModalFragment_titleTextView);
        master.fragmentLayout = (ConstraintLayout)view.findViewById(R.id.baseSubmitModalFragment_fragmentLayout);
        master.leftButtonImageView = (ImageView)view.findViewById(R.id.baseSubmitModalFragment_leftButtonImageView);
        master.titleIconImageView = (ImageView)view.findViewById(R.id.baseSubmitModalFragment_titleIconImageView);
        master.contentLayout = (RelativeLayout)view.findViewById(R.id.baseSubmitModalFragment_contentLayout);
        master.rightButtonImageView = (ImageView)view.findViewById(R.id.baseSubmitModalFragment_rightButtonImageView);
        master.submitGroupButtonsContainer = (SubmitGroupButtonsContainer)view.findViewById(R.id.baseSubmitModalFragment_submitGroupButtonsContainer);
    }
}
