/*
 * Saves and restores a BaseRecyclerAddressFragment's customer type and address search type through
 * a Bundle, so the values survive state recreation. applySaveRetains writes both values and
 * applyRestoreRetains reads them back under the same keys.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class BaseRecyclerAddressFragment_Metacode implements Metacode<BaseRecyclerAddressFragment>, RetainMetacode<BaseRecyclerAddressFragment> {
    @Override
    public Class<BaseRecyclerAddressFragment> getMasterClass() {
        return BaseRecyclerAddressFragment.class;
    }

    @Override
    public void applySaveRetains(BaseRecyclerAddressFragment target, Bundle outState) {
        // Keys are prefixed with the class name, so they do not collide with other fragments'
        // entries in a shared Bundle. For example, customerType is stored under
        // "BaseRecyclerAddressFragment_customerType". A null field is stored as null.
        outState.putSerializable("BaseRecyclerAddressFragment_customerType", target.customerType);
        outState.putSerializable("BaseRecyclerAddressFragment_addressSearchType", target.addressSearchType);
    }

    @Override
    public void applyRestoreRetains(BaseRecyclerAddressFragment target, Bundle savedState) {
        // If the Bundle lacks a key, getSerializable returns null and the field becomes null. A
        // value of another type under the key throws ClassCastException.
        target.customerType = (CustomerType) savedState.getSerializable("BaseRecyclerAddressFragment_customerType");
        target.addressSearchType = (AddressSearchType) savedState.getSerializable("BaseRecyclerAddressFragment_addressSearchType");
    }
}
