/*
 * Registers the extended activity scope provider as an implementation of the activity scope
 * provider interface, returning a new provider on every getImplementation call.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import com.telsaria.china.meta.ActivityScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.util.ImplementationMetacode;

public class ExtActivityScope_Provider_Metacode implements Metacode<ExtActivityScope.Provider>, ImplementationMetacode<ActivityScope.ActivityScopeProvider> {

    @Override
    public Class<ExtActivityScope.Provider> getMasterClass() {
        return ExtActivityScope.Provider.class;
    }

    @Override
    public ActivityScope.ActivityScopeProvider getImplementation() {
        return new ExtActivityScope.Provider();
    }

    @Override
    public Class<ActivityScope.ActivityScopeProvider> getImplementationOf() {
        return ActivityScope.ActivityScopeProvider.class;
    }

    @Override
    public int getImplementationPriority() {
        // Returns 30, the same priority the application scope provider metacode in this package
        // returns.
        return 30;
    }
}
