/*
 * Binds the view holder used by the empty favourite bookings list animation to its four child
 * views. Each view is looked up by ID under a root view or, for the Activity overload, under the
 * window's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode implements Metacode<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder>, FindViewMetacode<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder> {

    @Override
    public Class<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder> getMasterClass() {
        return FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder.class;
    }

    @Override
    public void applyFindViews(FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder instance, Activity source) {
        // If an ID occurs more than once in the window, findViewById returns whichever match it
        // reaches first.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder instance, View source) {
        // favoriteButton is cast to the PulsatorLayout library class, so the layout must declare
        // that class, or a subclass, under this ID.
        instance.favoriteButton = (PulsatorLayout) source.findViewById(R.id.itemViewHolder_favoriteButton);
        instance.favoriteImageView = (android.widget.ImageView) source.findViewById(R.id.itemViewHolder_favoriteImageView);
        instance.favouriteTriangleImageView = (android.widget.ImageView) source.findViewById(R.id.itemViewHolder_favouriteTriangleImageView);
        instance.favouriteStarImageView = (android.widget.ImageView) source.findViewById(R.id.itemViewHolder_favouriteStarImageView);
    }
}
