/*
 * Stores an airline list item's name text, code text and icon image on its view holder by looking
 * each one up by ID under the item's root view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AirlineAdapter_AirlineItemViewHolder_Metacode implements Metacode<AirlineAdapter.AirlineItemViewHolder>, FindViewMetacode<AirlineAdapter.AirlineItemViewHolder> {
    @Override
    public Class<AirlineAdapter.AirlineItemViewHolder> getMasterClass() {
        return AirlineAdapter.AirlineItemViewHolder.class;
    }

    @Override
    public void applyFindViews(AirlineAdapter.AirlineItemViewHolder target, Activity activity) {
        // The Activity overload searches the whole window through its decor view, so it binds the
        // first matching IDs in the window rather than those of one row.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AirlineAdapter.AirlineItemViewHolder target, View source) {
        // The three lookups do not depend on each other. A missing ID yields a null field, and a
        // view of another class throws ClassCastException before later fields are set.
        target.nameTextView = (TextView) source.findViewById(R.id.airlineItem_nameTextView);
        target.iconImageView = (ImageView) source.findViewById(R.id.airlineItem_iconImageView);
        target.codeTextView = (TextView) source.findViewById(R.id.airlineItem_codeTextView);
    }
}
