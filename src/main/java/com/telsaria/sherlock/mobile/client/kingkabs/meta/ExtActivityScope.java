/*
 * Activity-level injection scope that adds only its own type to the client activity scope; the
 * nested provider, marked as an implementation, builds one for a given activity.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import android.app.Activity;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.util.Implementation;

@Scope
public class ExtActivityScope extends ClientActivityScope {

    public ExtActivityScope(Activity holder) {
        super(holder);
    }

    @Implementation
    public static class Provider implements ActivityScope.ActivityScopeProvider {
        @Override
        public ActivityScope get(Activity activity) {
            return new ExtActivityScope(activity);
        }
    }
}
