/*
 * Assigns the check image and name text of one SelectCustomerTypeAdapter.ViewHolder, looking each
 * view up by id in the item view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SelectCustomerTypeAdapter_ViewHolder_Metacode implements Metacode<SelectCustomerTypeAdapter.ViewHolder>, FindViewMetacode<SelectCustomerTypeAdapter.ViewHolder> {

    @Override
    public Class<SelectCustomerTypeAdapter.ViewHolder> getMasterClass() {
        return SelectCustomerTypeAdapter.ViewHolder.class;
    }

    @Override
    public void applyFindViews(SelectCustomerTypeAdapter.ViewHolder obj, Activity activity) {
        // Uses the activity's decor view, so the ids are searched across the whole window rather
        // than within a single item.
        applyFindViews(obj, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SelectCustomerTypeAdapter.ViewHolder obj, View view) {
        // Runs once per inflated item view; an id missing from that view leaves its field null.
        obj.checkImageView = (ImageView) view.findViewById(R.id.customerTypeItem_checkImageView);
        obj.nameTextView = (TextView) view.findViewById(R.id.customerTypeItem_nameTextView);
    }
}
