/*
 * Injects resources, an action executor and the application into a favourite bookings list
 * adapter, but only when the scope is assignable to the China app scope. For any other scope,
 * inject leaves the fields untouched, and injectStatic does nothing for every scope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class FavoriteBookingsListAdapter_Metacode implements Metacode<FavoriteBookingsListAdapter>, InjectMetacode<FavoriteBookingsListAdapter> {

    @Override
    public Class<FavoriteBookingsListAdapter> getMasterClass() {
        return FavoriteBookingsListAdapter.class;
    }

    @Override
    public void inject(MetaScope<?> scope, FavoriteBookingsListAdapter instance) {

        if (scope.isAssignable(ChinaAppScope.class)) {
            // The raw cast is valid only because of the check above. Each getInstance call fetches
            // its object from that scope's producer.
            ChinaAppScope_Metacode.MetaScopeImpl<?> _scope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.resources = _scope.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
            instance.executor = _scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            instance.app = _scope.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }
}
