/*
 * Binds the phone, icon and name views of one ContactAdapter.ViewHolder by resource id, looking
 * under an item View or under an Activity's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ContactAdapter_ViewHolder_Metacode implements Metacode<ContactAdapter.ViewHolder>, FindViewMetacode<ContactAdapter.ViewHolder> {
    public Class<ContactAdapter.ViewHolder> getMasterClass() {
        return ContactAdapter.ViewHolder.class;
    }

    /**
     * Delegates to the View overload, passing the window's root view.
     */
    public void applyFindViews(ContactAdapter.ViewHolder target, Activity source) {
        applyFindViews(target, source.getWindow().getDecorView());
    }

    /**
     * A lookup that finds no view leaves its field null; a view of a different type throws
     * ClassCastException.
     */
    public void applyFindViews(ContactAdapter.ViewHolder target, View source) {
        target.phoneTextView = (TextView)source.findViewById(R.id.contactItem_phoneTextView);
        target.iconImageView = (ImageView)source.findViewById(R.id.contactItem_iconImageView);
        target.nameTextView = (TextView)source.findViewById(R.id.contactItem_nameTextView);
    }

}
