/*
 * Binds AddLostPropertyModalFragment to its layout and carries three of its fields across a
 * saved-state Bundle. applyFindViews fills the editText field from a view tree, and the Activity
 * overload passes the window's decor view to the View overload. applySaveRetains writes
 * lostProperty, bookingId and actionType under keys prefixed with the class name.
 * applyRestoreRetains reads the same keys back, so the two methods must be changed together.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

/**
 * Metacode for {@link com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.AddLostPropertyModalFragment}
 */
public class AddLostPropertyModalFragment_Metacode implements
        Metacode<AddLostPropertyModalFragment>,
        FindViewMetacode<AddLostPropertyModalFragment>,
        RetainMetacode<AddLostPropertyModalFragment> {
    public AddLostPropertyModalFragment_Metacode() {
        // nothing to do here
    }

    /**
     * Tells the Jeta framework which class this metacode serves.
     */
    public Class<AddLostPropertyModalFragment> getMasterClass() {
        return AddLostPropertyModalFragment.class;
    }

    @Override
    public void applyFindViews(AddLostPropertyModalFragment entity, Activity activity) {
        // Starting from the decor view makes the search cover the whole window, so the edit text
        // is found wherever the fragment's layout is attached.
        applyFindViews(entity, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddLostPropertyModalFragment entity, View view) {
        // findViewById returns null when the id is not in the tree, so a missing id leaves
        // editText null instead of failing here.
        entity.editText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) view.findViewById(R.id.addLostPropertyModalFragment_editText);
    }

    @Override
    public void applySaveRetains(AddLostPropertyModalFragment entity, Bundle retainData) {
        // The class-name prefix keeps these keys apart from other classes' entries in the same
        // Bundle. A null field is stored as null.
        retainData.putSerializable("AddLostPropertyModalFragment_lostProperty", (java.io.Serializable) entity.lostProperty);
        retainData.putSerializable("AddLostPropertyModalFragment_bookingId", (java.io.Serializable) entity.bookingId);
        retainData.putSerializable("AddLostPropertyModalFragment_actionType", (java.io.Serializable) entity.actionType);
    }

    @Override
    public void applyRestoreRetains(AddLostPropertyModalFragment entity, Bundle retainData) {
        // getSerializable yields null for a missing key, so restoring from a Bundle that
        // applySaveRetains never wrote clears all three fields.
        entity.lostProperty = (com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto) retainData.getSerializable("AddLostPropertyModalFragment_lostProperty");
        entity.bookingId = (java.util.UUID) retainData.getSerializable("AddLostPropertyModalFragment_bookingId");
        entity.actionType = (com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.AddLostPropertyModalFragment.ActionType) retainData.getSerializable("AddLostPropertyModalFragment_actionType");
    }
}
