/*
 * Supplies the jeta metacode for the account-info activity: a lookup of the master class and a
 * producer tied to the extended app scope. The producer keeps the scope it was built with and
 * reports itself as implemented.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.ui.activities;

import com.telsaria.sherlock.mobile.client.kingkabs.meta.ExtAppScope;
import com.telsaria.sherlock.mobile.client.kingkabs.meta.ExtAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class KingKabsAccountInfoActivity_Metacode implements Metacode<KingKabsAccountInfoActivity> {

    public Class<KingKabsAccountInfoActivity> getMasterClass() {
        return KingKabsAccountInfoActivity.class;
    }

    public static class MetaProducerImpl implements ExtAppScope_Metacode.com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_MetaProducer {

        public ExtAppScope __scope__;

        public MetaProducerImpl(ExtAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends KingKabsAccountInfoActivity> getEntityClass() {
            return KingKabsAccountInfoActivity.class;
        }

        @Override
        public KingKabsAccountInfoActivity getInstance() {
            // Each call builds a new activity, so no instance is cached or shared between callers.
            return new KingKabsAccountInfoActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
