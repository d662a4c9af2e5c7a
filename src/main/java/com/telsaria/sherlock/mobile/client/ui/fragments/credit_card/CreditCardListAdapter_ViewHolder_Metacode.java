/*
 * Binds the two views of a CreditCardListAdapter.ViewHolder by resource id. The Activity overload
 * searches the activity's whole window through its decor view, and the View overload searches
 * below the given view. In both cases numberTextView and typeImageView are set, and each becomes
 * null when its id is absent.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.view.View;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class CreditCardListAdapter_ViewHolder_Metacode implements Metacode<CreditCardListAdapter.ViewHolder>,
        FindViewMetacode<CreditCardListAdapter.ViewHolder> {

    @Override
    public Class<CreditCardListAdapter.ViewHolder> getMasterClass() {
        return CreditCardListAdapter.ViewHolder.class;
    }

    @Override
    public void applyFindViews(CreditCardListAdapter.ViewHolder target, Activity parent) {
        applyFindViews(target, parent.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CreditCardListAdapter.ViewHolder target, View parent) {
        target.numberTextView = (android.widget.TextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.creditCardItem_numberTextView);
        target.typeImageView = (android.widget.ImageView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.creditCardItem_typeImageView);
    }
}
