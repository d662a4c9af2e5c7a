/*
 * Registers the extended app scope provider as an implementation of the base app scope provider
 * interface with priority 30, returning a new provider on every getImplementation call.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import com.telsaria.china.meta.ChinaAppScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

public class ExtAppScope_ProviderImpl_Metacode implements Metacode<ExtAppScope.ProviderImpl>, ImplementationMetacode<ChinaAppScope.Provider> {

    @Override
    public Class<ExtAppScope.ProviderImpl> getMasterClass() {
        return ExtAppScope.ProviderImpl.class;
    }

    @Override
    public ChinaAppScope.Provider getImplementation() {
        return new ExtAppScope.ProviderImpl();
    }

    @Override
    public Class<ChinaAppScope.Provider> getImplementationOf() {
        return ChinaAppScope.Provider.class;
    }

    @Override
    public int getImplementationPriority() {
        return 30;
    }
}
