/*
 * Binds the reference list layout, toolbar and done button of ReferencesModalFragment, and carries
 * its references list across state saving under one class-prefixed Bundle key.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ReferencesModalFragment_Metacode implements Metacode<ReferencesModalFragment>, FindViewMetacode<ReferencesModalFragment>, RetainMetacode<ReferencesModalFragment> {
    public Class<ReferencesModalFragment> getMasterClass() {
        return ReferencesModalFragment.class;
    }

    /**
     * Runs the View lookups against the window's decor view, so the views are found wherever they
     * sit in the window.
     */
    public void applyFindViews(ReferencesModalFragment target, Activity source) {
        applyFindViews(target, source.getWindow().getDecorView());
    }

    public void applyFindViews(ReferencesModalFragment target, View source) {
        target.referenceListLayout = (LinearLayout)source.findViewById(R.id.referencesModalFragment_referenceListLayout);
        target.toolbarView = (ToolbarView)source.findViewById(R.id.referencesModalFragment_toolbarView);
        target.doneButton = (CustomerTypeButton)source.findViewById(R.id.referencesModalFragment_doneButton);
    }

    public void applySaveRetains(ReferencesModalFragment source, Bundle target) {
        // The list is stored as a Serializable, so each element must be Serializable too once the
        // Bundle is written out.
        target.putSerializable("ReferencesModalFragment_references", source.references);
    }

    public void applyRestoreRetains(ReferencesModalFragment target, Bundle source) {
        // A missing key sets references to null, and the raw ArrayList cast does not check element
        // types.
        target.references = (ArrayList) source.getSerializable("ReferencesModalFragment_references");
    }

}
