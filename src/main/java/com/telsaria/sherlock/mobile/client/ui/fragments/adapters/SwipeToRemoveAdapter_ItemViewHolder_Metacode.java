/*
 * Fills a swipe-to-remove item holder's fields by looking up four views by ID under a root view:
 * the remove button, two images and a progress wheel.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SwipeToRemoveAdapter_ItemViewHolder_Metacode implements Metacode<SwipeToRemoveAdapter.ItemViewHolder>, FindViewMetacode<SwipeToRemoveAdapter.ItemViewHolder> {
    @Override
    public Class<SwipeToRemoveAdapter.ItemViewHolder> getMasterClass() {
        return SwipeToRemoveAdapter.ItemViewHolder.class;
    }

    @Override
    public void applyFindViews(SwipeToRemoveAdapter.ItemViewHolder target, Activity activity) {
        // Delegates to the View overload, using the activity window's decor view as the root, so
        // the search covers the entire window.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SwipeToRemoveAdapter.ItemViewHolder target, View source) {
        // removeButton is kept as a plain View with no cast. The other three are cast, so a view
        // of another class under their IDs throws ClassCastException. A missing ID leaves its
        // field null.
        target.removeButton = source.findViewById(R.id.itemViewHolder_removeButton);
        target.removeImageView = (ImageView) source.findViewById(R.id.itemViewHolder_removeImageView);
        target.removeProgressWheel = (ProgressWheel) source.findViewById(R.id.itemViewHolder_removeProgressWheel);
        target.removeCompleteImageView = (ImageView) source.findViewById(R.id.itemViewHolder_removeCompleteImageView);
    }
}
