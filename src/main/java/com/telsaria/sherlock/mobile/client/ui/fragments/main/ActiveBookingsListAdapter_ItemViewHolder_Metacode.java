/*
 * Fills the active bookings item holder's eight view fields by looking up IDs under a row root, or
 * under the window's decor view for the Activity overload. It must run after the row layout is
 * inflated and before the holder's fields are used.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ActiveBookingsListAdapter_ItemViewHolder_Metacode implements Metacode<ActiveBookingsListAdapter.ItemViewHolder>, FindViewMetacode<ActiveBookingsListAdapter.ItemViewHolder> {

    @Override
    public Class<ActiveBookingsListAdapter.ItemViewHolder> getMasterClass() {
        return ActiveBookingsListAdapter.ItemViewHolder.class;
    }

    @Override
    public void applyFindViews(ActiveBookingsListAdapter.ItemViewHolder instance, Activity source) {
        // Passes the window's decor view, so the lookup spans the whole window and takes whichever
        // matching view it reaches first.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ActiveBookingsListAdapter.ItemViewHolder instance, View source) {
        // An absent ID leaves the field null. A different widget class under the ID fails the cast
        // with ClassCastException.
        instance.dropoffImageView = (android.widget.ImageView) source.findViewById(R.id.itemViewHolder_dropoffImageView);
        // accountIndicatorView is kept as a plain View without a cast, so any widget type under
        // this ID is accepted.
        instance.accountIndicatorView = source.findViewById(R.id.itemViewHolder_accountIndicatorView);
        instance.pickupTextView = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_pickupTextView);
        instance.driverImageView = (android.widget.ImageView) source.findViewById(R.id.itemViewHolder_driverImageView);
        instance.driverNameTextView = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_driverNameTextView);
        instance.dropoffTextView = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_dropoffTextView);
        instance.statusTextView = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_statusTextView);
        instance.numberTextView = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_numberTextView);
    }
}
