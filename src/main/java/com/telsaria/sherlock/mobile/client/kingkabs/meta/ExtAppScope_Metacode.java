/*
 * Builds the meta scope for the extended app scope, reusing the client app scope's producers
 * except the account-info activity one. Both the base accessor and getMetaProducer route to one
 * lazily created producer for the extended activity, and the nested interface narrows the base
 * producer's return types to that activity.
 */
package com.telsaria.sherlock.mobile.client.kingkabs.meta;

import com.telsaria.sherlock.mobile.client.kingkabs.ui.activities.KingKabsAccountInfoActivity;
import com.telsaria.sherlock.mobile.client.kingkabs.ui.activities.KingKabsAccountInfoActivity_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

public class ExtAppScope_Metacode implements Metacode<ExtAppScope>, MetaScopeMetacode<ExtAppScope> {

    @Override
    public Class<ExtAppScope> getMasterClass() {
        return ExtAppScope.class;
    }

    @Override
    public MetaScope<ExtAppScope> getMetaScope(ExtAppScope scope) {
        return new MetaScopeImpl<>(scope);
    }

    public static class MetaScopeImpl<S extends ExtAppScope> extends ClientAppScope_Metacode.MetaScopeImpl<S> {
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
            return mc == ExtAppScope.class || super.isAssignable(mc);
        }

        /**
         * Cached producer, created on first use and shared by every later call.
         */
        private com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_MetaProducer kingKabsAccountInfoActivityProducer;

        public com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_MetaProducer com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_ExtAppScope_MetaProducer() {
            // Outer test skips locking once the field is set; the inner test keeps two threads
            // that both saw null from each creating a producer. The lock is the interface's Class
            // object, so it is shared with any other code locking on that class.
            if (kingKabsAccountInfoActivityProducer == null) {
                synchronized (com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_MetaProducer.class) {
                    if (kingKabsAccountInfoActivityProducer == null) {
                        // The producer is bound to this meta scope's own scope object.
                        kingKabsAccountInfoActivityProducer = new KingKabsAccountInfoActivity_Metacode.MetaProducerImpl(this.getScope());
                    }
                }
            }
            return kingKabsAccountInfoActivityProducer;
        }

        @Override
        public ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer() {
            // Returns the extended producer in place of the base one, which type-checks because
            // its interface extends the base producer interface.
            return com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_ExtAppScope_MetaProducer();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> type) {
            // Compared by identity, so only the exact extended activity class is served here;
            // every other type, the base activity included, goes to the parent lookup.
            if (type == KingKabsAccountInfoActivity.class) {
                return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_ExtAppScope_MetaProducer();
            }
            return super.getMetaProducer(type);
        }
    }

    public interface com_telsaria_sherlock_mobile_client_kingkabs_ui_activities_KingKabsAccountInfoActivity_MetaProducer extends ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer {

        @Override
        boolean isImplemented();

        @Override
        Class getEntityClass();

        @Override
        KingKabsAccountInfoActivity getInstance();
    }
}
