/*
 * Fills the four views of a DiscountAdapter.DiscountItemViewHolder (value, icon, title and
 * subtitle) from views found by their discountItemViewHolder ids. The Activity overload only swaps
 * in the window's decor view and then runs the same lookups.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class DiscountAdapter_DiscountItemViewHolder_Metacode implements Metacode<DiscountAdapter.DiscountItemViewHolder>, FindViewMetacode<DiscountAdapter.DiscountItemViewHolder> {
    public Class<DiscountAdapter.DiscountItemViewHolder> getMasterClass() {
        return DiscountAdapter.DiscountItemViewHolder.class;
    }

    public void applyFindViews(DiscountAdapter.DiscountItemViewHolder target, Activity source) {
        applyFindViews(target, source.getWindow().getDecorView());
    }

    /**
     * Only source and its descendants are searched. A missing id leaves its field null, and a
     * wrong view type fails at the cast.
     */
    public void applyFindViews(DiscountAdapter.DiscountItemViewHolder target, View source) {
        target.discountValueTextView = (TextView)source.findViewById(R.id.discountItemViewHolder_discountValueTextView);
        target.iconImageView = (ImageView)source.findViewById(R.id.discountItemViewHolder_iconImageView);
        target.subTitleTextView = (TextView)source.findViewById(R.id.discountItemViewHolder_subTitleTextView);
        target.titleTextView = (TextView)source.findViewById(R.id.discountItemViewHolder_titleTextView);
    }

}
