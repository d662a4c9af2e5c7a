/*
 * Binds an AvailableContactsModalFragment to its search toolbar and import button, and carries its
 * contact, profile settings and customer type across a save through a Bundle. It does no
 * injection.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AvailableContactsModalFragment_Metacode
        implements Metacode<AvailableContactsModalFragment>, FindViewMetacode<AvailableContactsModalFragment>,
        RetainMetacode<AvailableContactsModalFragment>
{
    public Class<AvailableContactsModalFragment> getMasterClass() { return AvailableContactsModalFragment.class; }

    public void applyFindViews(AvailableContactsModalFragment instance, Activity activity) {
        applyFindViews(instance, ((Activity)activity).getWindow().getDecorView());
    }

    /**
     * The toolbar's id has no fragment-name prefix. Through the Activity overload, the search
     * covers the whole window and can match any view carrying that shared id.
     */
    public void applyFindViews(AvailableContactsModalFragment instance, View view) {
        instance.searchToolbarView = (SearchToolbarView)view.findViewById(R.id.search_toolbar);
        instance.importContactButton = (CustomerTypeButton)view.findViewById(R.id.availableContactsModalFragment_importContactButton);
    }

    /**
     * Each value is stored as Serializable under a key prefixed with the class name, and a null
     * field is saved as null. applyRestoreRetains reads back the same three keys.
     */
    public void applySaveRetains(AvailableContactsModalFragment instance, Bundle b) {
        b.putSerializable("AvailableContactsModalFragment_contact", instance.contact);
        b.putSerializable("AvailableContactsModalFragment_profileSettings", instance.profileSettings);
        b.putSerializable("AvailableContactsModalFragment_customerType", instance.customerType);
    }

    /**
     * Missing keys give null, which replaces the current field value.
     */
    public void applyRestoreRetains(AvailableContactsModalFragment instance, Bundle b) {
        instance.contact = (Contact)b.getSerializable("AvailableContactsModalFragment_contact");
        instance.profileSettings = (ProfileSettings)b.getSerializable("AvailableContactsModalFragment_profileSettings");
        instance.customerType = (CustomerType)b.getSerializable("AvailableContactsModalFragment_customerType");
    }

}
