/*
 * Connects ProfileDiscountsActivity to the views of its layout and to what it needs from the app
 * scopes, and lets a ClientAppScope supply the activity. View binding runs from the window's decor
 * view down. Injection fills the executor and preferences from ChinaAppScope and two activity
 * classes from ClientAppScope. The class fields hold Class objects for ProfileDiscountListActivity
 * and ProfileReferralProgramActivity rather than live activities.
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

public class ProfileDiscountsActivity_Metacode implements
    Metacode<ProfileDiscountsActivity>,
    FindViewMetacode<ProfileDiscountsActivity>,
    InjectMetacode<ProfileDiscountsActivity> {

    public Class<ProfileDiscountsActivity> getMasterClass() {
        return ProfileDiscountsActivity.class;
    }

    @Override
    public void applyFindViews(ProfileDiscountsActivity instance, Activity activity) {
        // Delegates with the decor view so ids anywhere in the window's layout can be found.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ProfileDiscountsActivity instance, View view) {
        // Each cast fails with ClassCastException if the found view has another type, while a
        // missing id just leaves the field null.
        instance.cityProfileHeaderView = (com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2) view.findViewById(R.id.profileDiscountsActivity_cityProfileHeaderView);
        instance.enterCodeDescTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profileDiscountsActivity_enterCodeDescTextView);
        instance.enterCodeLayout = (android.widget.LinearLayout) view.findViewById(R.id.profileDiscountsActivity_enterCodeLayout);
        instance.discountListLayout = (android.widget.LinearLayout) view.findViewById(R.id.profileDiscountsActivity_discountListLayout);
        instance.scrollView = (androidx.core.widget.NestedScrollView) view.findViewById(R.id.profileDiscountsActivity_scrollView);
        // The toolbar uses the shared id, not one prefixed with the activity name.
        instance.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.toolbar);
        instance.baseLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.profileDiscountsActivity_baseLayout);
        instance.enterCodeEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) view.findViewById(R.id.profileDiscountsActivity_enterCodeEditText);
        // No cast here: the divider is kept as a plain View, so any view type under that id fits.
        instance.enterCodeEditTextDivider = view.findViewById(R.id.profileDiscountsActivity_enterCodeEditTextDivider);
    }

    @Override
    public void inject(MetaScope<?> scope, ProfileDiscountsActivity instance) {
        // The two checks are not else-if, so a scope assignable to both scopes sets all four
        // fields.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> testScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.actionExecutor = testScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            instance.prefs = testScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> testScope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // getEntityClass yields the Class of each target activity; no activity is created
            // here.
            instance.profileDiscountListActivityClass = testScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.profileReferralProgramActivityClass = testScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * Nothing static to inject, so this is a no-op.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {}

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends ProfileDiscountsActivity> getEntityClass() {
            return ProfileDiscountsActivity.class;
        }

        @Override
        public ProfileDiscountsActivity getInstance() {
            // Returns a new activity per call, built with the no-argument constructor.
            return new ProfileDiscountsActivity();
        }

        @Override
        public boolean isImplemented() {
            // Always true for this producer.
            return true;
        }
    }
}
