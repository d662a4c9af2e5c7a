/*
 * Connects LostPropertyModalFragment to its layout and keeps its list state when the fragment is
 * recreated. applyFindViews binds eleven widgets from a view tree, and the Activity overload
 * starts from the window's decor view. applySaveRetains stores the properties list, the booking
 * details and the inProgressMode flag under class-prefixed keys. applyRestoreRetains reads them
 * back with the same keys and casts, so a renamed field or key must be changed in both methods.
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
 * Metacode for {@link com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyModalFragment}
 */
public class LostPropertyModalFragment_Metacode implements
        Metacode<LostPropertyModalFragment>,
        FindViewMetacode<LostPropertyModalFragment>,
        RetainMetacode<LostPropertyModalFragment> {
    public LostPropertyModalFragment_Metacode() {
        // nothing to do here
    }

    public Class<LostPropertyModalFragment> getMasterClass() {
        return LostPropertyModalFragment.class;
    }

    @Override
    public void applyFindViews(LostPropertyModalFragment entity, Activity activity) {
        // Delegates with the decor view so the search covers everything in the window.
        applyFindViews(entity, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LostPropertyModalFragment entity, View view) {
        // A missing id leaves its field null. A widget of a class other than the cast throws
        // ClassCastException; for example, listProgressBar must be a ProgressWheel.
        entity.switcherBox = (android.view.View) view.findViewById(R.id.lostPropertyModalFragment_switcherBox);
        entity.dropoffTypeImageView = (android.widget.ImageView) view.findViewById(R.id.lostPropertyModalFragment_dropoffTypeImageView);
        entity.pickupTextView = (android.widget.TextView) view.findViewById(R.id.lostPropertyModalFragment_pickupTextView);
        entity.finishedButton = (android.widget.TextView) view.findViewById(R.id.lostPropertyModalFragment_finishedButton);
        entity.listProgressBar = (com.pnikosis.materialishprogress.ProgressWheel) view.findViewById(R.id.lostPropertyModalFragment_listProgressBar);
        entity.dropoffTextView = (android.widget.TextView) view.findViewById(R.id.lostPropertyModalFragment_dropoffTextView);
        entity.jobDateTextView = (android.widget.TextView) view.findViewById(R.id.lostPropertyModalFragment_jobDateTextView);
        entity.backButtonImageView = (android.widget.ImageView) view.findViewById(R.id.lostPropertyModalFragment_backButtonImageView);
        entity.dropoffTypeTextView = (android.widget.TextView) view.findViewById(R.id.lostPropertyModalFragment_dropoffTypeTextView);
        entity.addButtonImageView = (android.widget.ImageView) view.findViewById(R.id.lostPropertyModalFragment_addButtonImageView);
        entity.inProgressButton = (android.widget.TextView) view.findViewById(R.id.lostPropertyModalFragment_inProgressButton);
    }

    @Override
    public void applySaveRetains(LostPropertyModalFragment entity, Bundle retainData) {
        // Each cast to Serializable throws ClassCastException at save time if the runtime object
        // does not implement Serializable, while a null value passes.
        retainData.putSerializable("LostPropertyModalFragment_properties", (java.io.Serializable) entity.properties);
        retainData.putSerializable("LostPropertyModalFragment_bookingDetails", (java.io.Serializable) entity.bookingDetails);
        // The flag is stored as a primitive boolean, not through putSerializable.
        retainData.putBoolean("LostPropertyModalFragment_inProgressMode", entity.inProgressMode);
    }

    @Override
    public void applyRestoreRetains(LostPropertyModalFragment entity, Bundle retainData) {
        // The cast is unchecked, so the element type of the restored list is not verified here.
        entity.properties = (java.util.ArrayList<com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto>) retainData.getSerializable("LostPropertyModalFragment_properties");
        entity.bookingDetails = (com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails) retainData.getSerializable("LostPropertyModalFragment_bookingDetails");
        // getBoolean gives false for a missing key, so a Bundle without this entry sets
        // inProgressMode to false.
        entity.inProgressMode = retainData.getBoolean("LostPropertyModalFragment_inProgressMode");
    }
}
