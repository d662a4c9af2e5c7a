/*
 * Binds a favourite bookings row holder to five views by ID lookup, under a row root or under the
 * activity window's decor view. Two of its fields stay plain View, so any widget type is accepted
 * for them.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FavoriteBookingsListAdapter_ItemViewHolder_Metacode implements Metacode<FavoriteBookingsListAdapter.ItemViewHolder>, FindViewMetacode<FavoriteBookingsListAdapter.ItemViewHolder> {

    @Override
    public Class<FavoriteBookingsListAdapter.ItemViewHolder> getMasterClass() {
        return FavoriteBookingsListAdapter.ItemViewHolder.class;
    }

    @Override
    public void applyFindViews(FavoriteBookingsListAdapter.ItemViewHolder instance, Activity source) {
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(FavoriteBookingsListAdapter.ItemViewHolder instance, View source) {
        // accountIndicatorView and serviceBackgroundView take any view type. The cast fields fail
        // with ClassCastException if the layout uses another class, and any absent ID leaves its
        // field null.
        instance.accountIndicatorView = source.findViewById(R.id.itemViewHolder_accountIndicatorView);
        instance.serviceImageView = (com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView) source.findViewById(R.id.itemViewHolder_serviceImageView);
        instance.favoriteService = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_favoriteService);
        instance.serviceBackgroundView = source.findViewById(R.id.itemViewHolder_serviceBackgroundView);
        instance.favoriteName = (android.widget.TextView) source.findViewById(R.id.itemViewHolder_favoriteName);
    }
}
