/*
 * Copies a ConfirmBookingOfferModalFragment's extPrice, price and showPrice into a Bundle and
 * reads them back, so the fragment can keep them across state saving. Both methods must use the
 * same keys. Each key is prefixed with the fragment's class name so it does not clash with other
 * entries in a shared Bundle.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.orm.entity.Price;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class ConfirmBookingOfferModalFragment_Metacode implements Metacode<ConfirmBookingOfferModalFragment>, RetainMetacode<ConfirmBookingOfferModalFragment> {
    public Class<ConfirmBookingOfferModalFragment> getMasterClass() {
        return ConfirmBookingOfferModalFragment.class;
    }

    public void applySaveRetains(ConfirmBookingOfferModalFragment source, Bundle target) {
        target.putSerializable("ConfirmBookingOfferModalFragment_extPrice", source.extPrice);
        target.putSerializable("ConfirmBookingOfferModalFragment_price", source.price);
        target.putBoolean("ConfirmBookingOfferModalFragment_showPrice", source.showPrice);
    }

    /**
     * A missing key yields null for both prices and false for showPrice.
     */
    public void applyRestoreRetains(ConfirmBookingOfferModalFragment target, Bundle source) {
        target.extPrice = (Price) source.getSerializable("ConfirmBookingOfferModalFragment_extPrice");
        target.price = (Price) source.getSerializable("ConfirmBookingOfferModalFragment_price");
        target.showPrice = source.getBoolean("ConfirmBookingOfferModalFragment_showPrice");
    }

}
