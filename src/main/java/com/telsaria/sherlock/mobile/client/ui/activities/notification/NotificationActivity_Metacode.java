/*
 * Injects NotificationActivity's dependencies from a Jeta scope; this activity gets no view
 * lookups and no producer. A ChinaAppScope supplies an ActionExecutor instance, and a
 * ClientAppScope supplies four activity classes. The checks run independently, so a scope of both
 * kinds sets all five fields.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.notification;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class NotificationActivity_Metacode implements
        Metacode<NotificationActivity>,
        InjectMetacode<NotificationActivity> {

    @Override
    public Class<NotificationActivity> getMasterClass() {
        return NotificationActivity.class;
    }

    @Override
    public void inject(MetaScope<?> scope, NotificationActivity entity) {
        // A scope that is assignable to neither type leaves all five fields untouched, so they
        // must be checked before use.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            // The executor comes from the scope's producer, which decides whether the instance is
            // shared.
            entity.actionExecutor = impl.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl impl = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            // Each screen is supplied as a Class through its producer's getEntityClass, so no
            // activity is created at this point.
            entity.mainActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass();
            entity.profileDiscountListActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer().getEntityClass();
            entity.historyItemActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer().getEntityClass();
            entity.splashScreenActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

}
