/*
 * Links the extended activity scope to the framework: getMetaScope wraps a scope in MetaScopeImpl,
 * which keeps its own typed reference and passes producer lookup on to the client activity scope's
 * meta scope.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

public class ExtActivityScope_Metacode implements Metacode<ExtActivityScope>, MetaScopeMetacode<ExtActivityScope> {

    @Override
    public Class<ExtActivityScope> getMasterClass() {
        return ExtActivityScope.class;
    }

    @Override
    public MetaScope<ExtActivityScope> getMetaScope(ExtActivityScope scope) {
        return new ExtActivityScope_Metacode.MetaScopeImpl<>(scope);
    }

    public static class MetaScopeImpl<S extends ExtActivityScope> extends ClientActivityScope_Metacode.MetaScopeImpl<S> {
        /**
         * Kept here as well as in the parent so getScope can return the narrower type S without a
         * cast.
         */
        private final S scope;

        public MetaScopeImpl(S scope) {
            super(scope);
            this.scope = scope;
        }

        @Override
        public S getScope() {
            return scope;
        }

        @Override
        public boolean isAssignable(Class mc) {
            // Matches this exact class by identity, not by subclass; any other class falls through
            // to the parent's check.
            return mc == ExtActivityScope.class || super.isAssignable(mc);
        }

        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> type) {
            return super.getMetaProducer(type);
        }
    }
}
