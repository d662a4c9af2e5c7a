/*
 * Binds the lost property list row holder to its nine child views by looking up each view ID under
 * a root view. The Activity overload searches from the window's decor view instead. Call one of
 * the applyFindViews methods after the row layout is inflated and before any holder field is read.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LostPropertyListAdapter_ViewHolder_Metacode implements Metacode<LostPropertyListAdapter.ViewHolder>, FindViewMetacode<LostPropertyListAdapter.ViewHolder> {

    @Override
    public Class<LostPropertyListAdapter.ViewHolder> getMasterClass() {
        return LostPropertyListAdapter.ViewHolder.class;
    }

    @Override
    public void applyFindViews(LostPropertyListAdapter.ViewHolder instance, Activity source) {
        // Delegates to the View overload with the window's top-level decor view, so the search
        // covers the whole activity window rather than one row.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LostPropertyListAdapter.ViewHolder instance, View source) {
        // A lookup yields null when the ID is absent under source, and that field is then left
        // null. A view of another class under the ID throws ClassCastException at the cast.
        instance.dropoffTypeTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_dropoffTypeTextView);
        instance.dropoffTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_dropoffTextView);
        instance.orderNumTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_orderNumTextView);
        instance.statusTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_statusTextView);
        instance.divider = source.findViewById(R.id.viewHolder_divider);
        instance.timeTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_timeTextView);
        instance.dateTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_dateTextView);
        instance.pickupTextView = (android.widget.TextView) source.findViewById(R.id.viewHolder_pickupTextView);
        instance.dropoffTypeImageView = (android.widget.ImageView) source.findViewById(R.id.viewHolder_dropoffTypeImageView);
    }
}
