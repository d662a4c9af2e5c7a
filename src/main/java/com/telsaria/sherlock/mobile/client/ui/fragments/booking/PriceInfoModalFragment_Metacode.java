/*
 * Binds seven views of PriceInfoModalFragment: the price list, total, base and tariff-description
 * layouts, the tariff icon and text, and the toolbar. It also saves and restores the fragment's
 * customerType, showPrice and job through a Bundle. The Activity overload searches the window's
 * decor view with the same ids as the View overload. Keys are prefixed with the fragment's class
 * name, and save and restore must agree on them exactly.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class PriceInfoModalFragment_Metacode implements Metacode<PriceInfoModalFragment>, FindViewMetacode<PriceInfoModalFragment>, RetainMetacode<PriceInfoModalFragment> {
    public Class<PriceInfoModalFragment> getMasterClass() {
        return PriceInfoModalFragment.class;
    }

    public void applyFindViews(PriceInfoModalFragment target, Activity source) {
        applyFindViews(target, source.getWindow().getDecorView());
    }

    /**
     * A missing id leaves its field null; a lookup fails here only when the view's class differs
     * from the cast target.
     */
    public void applyFindViews(PriceInfoModalFragment target, View source) {
        target.priceListLayout = (LinearLayout)source.findViewById(R.id.priceInfoModalFragment_priceListLayout);
        target.tariffDescriptionTextView = (TextView)source.findViewById(R.id.priceInfoModalFragment_tariffDescriptionTextView);
        target.totalPriceLayout = (LinearLayout)source.findViewById(R.id.priceInfoModalFragment_totalPriceLayout);
        target.toolbarView = (ToolbarView)source.findViewById(R.id.priceInfoModalFragment_toolbarView);
        target.tariffDescriptionLayout = (LinearLayout)source.findViewById(R.id.priceInfoModalFragment_tariffDescriptionLayout);
        target.tariffDescriptionImageView = (ImageView)source.findViewById(R.id.priceInfoModalFragment_tariffDescriptionImageView);
        target.priceBaseLayout = (LinearLayout)source.findViewById(R.id.priceInfoModalFragment_priceBaseLayout);
    }

    public void applySaveRetains(PriceInfoModalFragment source, Bundle target) {
        target.putSerializable("PriceInfoModalFragment_customerType", source.customerType);
        target.putBoolean("PriceInfoModalFragment_showPrice", source.showPrice);
        target.putSerializable("PriceInfoModalFragment_job", source.job);
    }

    /**
     * All three fields are overwritten unconditionally, so values set before the restore are lost.
     * With no saved state, customerType and job become null and showPrice becomes false.
     */
    public void applyRestoreRetains(PriceInfoModalFragment target, Bundle source) {
        target.customerType = (CustomerType) source.getSerializable("PriceInfoModalFragment_customerType");
        target.showPrice = source.getBoolean("PriceInfoModalFragment_showPrice");
        target.job = (JobContext) source.getSerializable("PriceInfoModalFragment_job");
    }

}
