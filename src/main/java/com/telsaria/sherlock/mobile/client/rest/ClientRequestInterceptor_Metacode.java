/*
 * Fills a ClientRequestInterceptor's context, encrypted-preferences provider and
 * shared-preferences fields from a dependency scope, taking each instance from the scope's
 * matching producer through getInstance(). The static-injection hook does nothing.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientRequestInterceptor_Metacode implements Metacode<ClientRequestInterceptor>, InjectMetacode<ClientRequestInterceptor> {
    public Class<ClientRequestInterceptor> getMasterClass() {
        return ClientRequestInterceptor.class;
    }

    @Override
    public void inject(MetaScope<?> metaScope, ClientRequestInterceptor master) {
        // Only a scope assignable to ChinaAppScope is handled, and the cast below runs only after
        // this check; any other scope leaves all three fields as they were.
        if(metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> _metaScope_ = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
            master.context = _metaScope_.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
            master.encryptedPrefsProvider = _metaScope_.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            master.prefs = _metaScope_.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }
}
