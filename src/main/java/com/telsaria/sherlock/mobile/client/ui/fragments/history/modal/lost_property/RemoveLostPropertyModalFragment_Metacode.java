/*
 * Saves and restores the bookingId and lostProperty fields of RemoveLostPropertyModalFragment
 * through a Bundle and binds no views. Both methods use the same class-prefixed keys, so they must
 * be changed together.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

/**
 * Metacode for {@link com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.RemoveLostPropertyModalFragment}
 */
public class RemoveLostPropertyModalFragment_Metacode implements
        Metacode<RemoveLostPropertyModalFragment>,
        RetainMetacode<RemoveLostPropertyModalFragment> {
    public RemoveLostPropertyModalFragment_Metacode() {
        // nothing to do here
    }

    public Class<RemoveLostPropertyModalFragment> getMasterClass() {
        return RemoveLostPropertyModalFragment.class;
    }

    @Override
    public void applySaveRetains(RemoveLostPropertyModalFragment entity, Bundle retainData) {
        // UUID implements Serializable, so bookingId always passes the cast. lostProperty must
        // implement Serializable at runtime, or be null.
        retainData.putSerializable("RemoveLostPropertyModalFragment_bookingId", (java.io.Serializable) entity.bookingId);
        retainData.putSerializable("RemoveLostPropertyModalFragment_lostProperty", (java.io.Serializable) entity.lostProperty);
    }

    @Override
    public void applyRestoreRetains(RemoveLostPropertyModalFragment entity, Bundle retainData) {
        // A missing key yields null, and that null overwrites the current field value.
        entity.bookingId = (java.util.UUID) retainData.getSerializable("RemoveLostPropertyModalFragment_bookingId");
        entity.lostProperty = (com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto) retainData.getSerializable("RemoveLostPropertyModalFragment_lostProperty");
    }
}
