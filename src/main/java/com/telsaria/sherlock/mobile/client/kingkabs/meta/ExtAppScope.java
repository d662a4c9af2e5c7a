/*
 * Application-level injection scope extending the client app scope; the nested provider, marked as
 * an implementation of the base app scope provider interface, builds it from the Android
 * Application.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import android.app.Application;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;

@Scope
public class ExtAppScope extends ClientAppScope {

    public ExtAppScope(Application app) {
        super(app);
    }

    @Implementation
    public static class ProviderImpl implements ChinaAppScope.Provider {

        @Override
        public ChinaAppScope get(Application app) {
            return new ExtAppScope(app);
        }
    }
}
