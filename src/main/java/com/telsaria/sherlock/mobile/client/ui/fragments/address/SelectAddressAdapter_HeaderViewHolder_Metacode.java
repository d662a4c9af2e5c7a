/*
 * Fills the four widget fields of a SelectAddressAdapter.HeaderViewHolder by finding ids under a
 * given view, or under an activity's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SelectAddressAdapter_HeaderViewHolder_Metacode implements
        Metacode<SelectAddressAdapter.HeaderViewHolder>,
        FindViewMetacode<SelectAddressAdapter.HeaderViewHolder> {

    public Class<SelectAddressAdapter.HeaderViewHolder> getMasterClass() {
        return SelectAddressAdapter.HeaderViewHolder.class;
    }

    @Override
    public void applyFindViews(SelectAddressAdapter.HeaderViewHolder instance, Activity source) {
        // The decor view makes the lookup span the whole window.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SelectAddressAdapter.HeaderViewHolder instance, View source) {
        // Each lookup stands alone, and an id missing from source leaves its field null.
        instance.mainSpecialActionsLayout = (LinearLayout)
                source.findViewById(R.id.selectAddressFragment_mainSpecialActionsLayout);
        instance.specialActionsLayout = (LinearLayout)
                source.findViewById(R.id.selectAddressFragment_specialActionsLayout);
        instance.showMoreOptionsTextView = (TextView)
                source.findViewById(R.id.selectAddressFragment_showMoreOptionsTextView);
        instance.recentAddressesTextView = (TextView)
                source.findViewById(R.id.selectAddressFragment_recentAddressesTextView);
    }
}
