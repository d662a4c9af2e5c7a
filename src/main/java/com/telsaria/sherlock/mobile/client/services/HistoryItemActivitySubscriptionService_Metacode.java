/*
 * Sets a HistoryItemActivitySubscriptionService's action executor and shared preferences from a
 * dependency scope, taking each from the scope's producer through getInstance(). Static injection
 * does nothing for any scope.
 */
package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryItemActivitySubscriptionService_Metacode implements Metacode<HistoryItemActivitySubscriptionService>, InjectMetacode<HistoryItemActivitySubscriptionService> {
    public Class<HistoryItemActivitySubscriptionService> getMasterClass() {
        return HistoryItemActivitySubscriptionService.class;
    }

    @Override
    public void inject(MetaScope<?> metaScope, HistoryItemActivitySubscriptionService master) {
        // Injection happens only for a scope assignable to ChinaAppScope; for any other scope both
        // fields keep whatever values they already had.
        if(metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> _metaScope_ = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
            master.actionExecutor = _metaScope_.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            master.prefs = _metaScope_.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }
}
