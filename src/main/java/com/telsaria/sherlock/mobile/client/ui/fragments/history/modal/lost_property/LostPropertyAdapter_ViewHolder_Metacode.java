/*
 * Binds the views of one LostPropertyAdapter row holder to their layout ids and keeps no saved
 * state. The Activity overload hands the window's decor view to the View overload, which assigns
 * all seven fields from that tree.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

/**
 * Metacode for {@link com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyAdapter.ViewHolder}
 */
public class LostPropertyAdapter_ViewHolder_Metacode implements
        Metacode<LostPropertyAdapter.ViewHolder>,
        FindViewMetacode<LostPropertyAdapter.ViewHolder> {
    public LostPropertyAdapter_ViewHolder_Metacode() {
        // nothing to do here
    }

    public Class<LostPropertyAdapter.ViewHolder> getMasterClass() {
        return LostPropertyAdapter.ViewHolder.class;
    }

    @Override
    public void applyFindViews(LostPropertyAdapter.ViewHolder entity, Activity activity) {
        // findViewById returns the first match in the tree, so when several rows with the same ids
        // are on screen, starting at the decor view binds whichever row comes first.
        applyFindViews(entity, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LostPropertyAdapter.ViewHolder entity, View view) {
        // Ids are looked up under the view that is passed in, so passing a row's item view binds
        // that row's widgets. Any id that is not found leaves its field null, and divider,
        // removeButton and statusIndicatorView are bound as plain View.
        entity.timeTextView = (android.widget.TextView) view.findViewById(R.id.viewHolder_timeTextView);
        entity.divider = (android.view.View) view.findViewById(R.id.viewHolder_divider);
        entity.dateTextView = (android.widget.TextView) view.findViewById(R.id.viewHolder_dateTextView);
        entity.propertyNameTextView = (android.widget.TextView) view.findViewById(R.id.viewHolder_propertyNameTextView);
        entity.removeButton = (android.view.View) view.findViewById(R.id.viewHolder_removeButton);
        entity.statusTextView = (android.widget.TextView) view.findViewById(R.id.viewHolder_statusTextView);
        entity.statusIndicatorView = (android.view.View) view.findViewById(R.id.viewHolder_statusIndicatorView);
    }
}
