/*
 * Binds the toolbar of ProfileDiscountListActivity, injects its preferences and action executor,
 * and lets a ClientAppScope supply the activity. Only the toolbar field is looked up, and
 * injection draws solely from ChinaAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.app.Activity;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ProfileDiscountListActivity_Metacode implements
    Metacode<ProfileDiscountListActivity>,
    FindViewMetacode<ProfileDiscountListActivity>,
    InjectMetacode<ProfileDiscountListActivity> {

    public Class<ProfileDiscountListActivity> getMasterClass() {
        return ProfileDiscountListActivity.class;
    }

    @Override
    public void applyFindViews(ProfileDiscountListActivity instance, Activity activity) {
        // Hands the window's decor view to the View overload, so the lookup sees the whole layout
        // once it is set.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ProfileDiscountListActivity instance, View view) {
        // Uses the shared toolbar id; if the layout lacks it the field is null, and a view that is
        // not a ToolbarView throws ClassCastException.
        instance.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.toolbar);
    }

    @Override
    public void inject(MetaScope<?> scope, ProfileDiscountListActivity instance) {
        // Both fields are set only for a scope assignable to ChinaAppScope; otherwise they keep
        // their prior values.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> testScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.prefs = testScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            instance.actionExecutor = testScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * No static fields are injected.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {}

    /**
     * The scope passed in is kept in __scope__ for the life of the producer.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends ProfileDiscountListActivity> getEntityClass() {
            return ProfileDiscountListActivity.class;
        }

        @Override
        public ProfileDiscountListActivity getInstance() {
            // Each call builds a new activity with the no-argument constructor.
            return new ProfileDiscountListActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
