/*
 * Fills the three text views of a favourite address row holder by ID lookup under a root view. The
 * Activity overload looks under the window's decor view instead. Call it after the row layout is
 * inflated.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FavoriteAddressesListAdapter_ItemViewHolder_Metacode implements Metacode<FavoriteAddressesListAdapter.ItemViewHolder>, FindViewMetacode<FavoriteAddressesListAdapter.ItemViewHolder> {

    @Override
    public Class<FavoriteAddressesListAdapter.ItemViewHolder> getMasterClass() {
        return FavoriteAddressesListAdapter.ItemViewHolder.class;
    }

    @Override
    public void applyFindViews(FavoriteAddressesListAdapter.ItemViewHolder instance, Activity source) {
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(FavoriteAddressesListAdapter.ItemViewHolder instance, View source) {
        // A missing ID leaves that field null. A view of another class under the ID throws
        // ClassCastException at the cast.
        instance.favoriteAddress = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_favoriteAddress);
        instance.noteTextView = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_noteTextView);
        instance.favoriteName = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_favoriteName);
    }
}
