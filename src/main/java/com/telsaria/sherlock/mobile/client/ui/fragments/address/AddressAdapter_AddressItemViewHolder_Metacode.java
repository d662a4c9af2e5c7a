/*
 * Stores an address list item's name text view and type icon on its view holder by finding them by
 * ID inside the item's view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AddressAdapter_AddressItemViewHolder_Metacode implements Metacode<AddressAdapter.AddressItemViewHolder>, FindViewMetacode<AddressAdapter.AddressItemViewHolder> {
    @Override
    public Class<AddressAdapter.AddressItemViewHolder> getMasterClass() {
        return AddressAdapter.AddressItemViewHolder.class;
    }

    @Override
    public void applyFindViews(AddressAdapter.AddressItemViewHolder target, Activity activity) {
        // Using the window's decor view as the root means the first matching IDs anywhere in the
        // activity are bound, not necessarily those of a single list item.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddressAdapter.AddressItemViewHolder target, View source) {
        // If source lacks either ID, findViewById returns null and that field stays null. A view
        // of the wrong class throws ClassCastException.
        target.nameTextView = (TextView) source.findViewById(R.id.addressItem_nameTextView);
        target.addressTypeImageView = (ImageView) source.findViewById(R.id.addressItem_addressTypeImageView);
    }
}
