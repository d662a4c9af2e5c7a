/*
 * Assigns the radio button and the name, phone and email text views of one available-contact list
 * item to an AvailablePassengerAdapter.ViewHolder, looking each up by resource id.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AvailablePassengerAdapter_ViewHolder_Metacode
        implements Metacode<AvailablePassengerAdapter.ViewHolder>, FindViewMetacode<AvailablePassengerAdapter.ViewHolder>
{
    public Class<AvailablePassengerAdapter.ViewHolder> getMasterClass() { return AvailablePassengerAdapter.ViewHolder.class; }

    /**
     * Searching from the Activity's decor view matches views anywhere in the window. To get one
     * row's own views, use the View overload with that item's root.
     */
    public void applyFindViews(AvailablePassengerAdapter.ViewHolder instance, Activity activity) {
        applyFindViews(instance, ((Activity)activity).getWindow().getDecorView());
    }

    /**
     * An id missing from the given tree leaves its field null, and a view of another class under
     * that id throws ClassCastException.
     */
    public void applyFindViews(AvailablePassengerAdapter.ViewHolder instance, View view) {
        instance.radioButton = (CustomFontRadioButton)view.findViewById(R.id.availableContactItem_radioButton);
        instance.nameTextView = (CustomFontTextView)view.findViewById(R.id.availableContactItem_nameTextView);
        instance.phoneTextView = (CustomFontTextView)view.findViewById(R.id.availableContactItem_phoneTextView);
        instance.emailTextView = (CustomFontTextView)view.findViewById(R.id.availableContactItem_emailTextView);
    }

}
