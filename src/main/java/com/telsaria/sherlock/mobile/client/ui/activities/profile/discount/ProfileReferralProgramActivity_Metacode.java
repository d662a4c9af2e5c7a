/*
 * Binds the nine view fields of ProfileReferralProgramActivity, among them its tab layout, share
 * controls and fragment container. It also injects preferences and an action executor from
 * ChinaAppScope. A ClientAppScope can get the activity class, or a new activity, through the
 * nested producer. The Activity overload of applyFindViews only forwards the window's decor view
 * to the View overload, which does the lookups.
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

public class ProfileReferralProgramActivity_Metacode implements
    Metacode<ProfileReferralProgramActivity>,
    FindViewMetacode<ProfileReferralProgramActivity>,
    InjectMetacode<ProfileReferralProgramActivity> {

    public Class<ProfileReferralProgramActivity> getMasterClass() {
        return ProfileReferralProgramActivity.class;
    }

    @Override
    public void applyFindViews(ProfileReferralProgramActivity instance, Activity activity) {
        // The decor view covers the full window, so this needs the layout to be set first or the
        // fields come back null.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ProfileReferralProgramActivity instance, View view) {
        // A missing id gives null, which the cast passes through; a view of the wrong class throws
        // ClassCastException.
        instance.tabLayout = (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.profileReferralProgramActivity_tabLayout);
        instance.inviteFriendDescTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profileReferralProgramActivity_inviteFriendDescTextView);
        instance.shareCodeTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profileReferralProgramActivity_shareCodeTextView);
        // Shared toolbar id, unlike the prefixed ids around it.
        instance.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.toolbar);
        instance.cityProfileHeaderView = (com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2) view.findViewById(R.id.profileReferralProgramActivity_cityProfileHeaderView);
        instance.shareButton = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.profileReferralProgramActivity_shareButton);
        instance.fragmentContainer = (android.widget.FrameLayout) view.findViewById(R.id.profileReferralProgramActivity_fragmentContainer);
        // Kept as a plain View with no cast, so any view type under this id fits.
        instance.centerGradientView = view.findViewById(R.id.profileReferralProgramActivity_centerGradientView);
        instance.shareLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.profileReferralProgramActivity_shareLayout);
    }

    @Override
    public void inject(MetaScope<?> scope, ProfileReferralProgramActivity instance) {
        // Only a scope assignable to ChinaAppScope sets the two fields; any other scope leaves
        // them as they were.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> testScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.prefs = testScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            instance.actionExecutor = testScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * There are no static fields to inject, so this call does nothing.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {}

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer {
        /**
         * Holds the scope this producer was built with.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends ProfileReferralProgramActivity> getEntityClass() {
            return ProfileReferralProgramActivity.class;
        }

        @Override
        public ProfileReferralProgramActivity getInstance() {
            // Builds a new activity with the no-argument constructor on each call.
            return new ProfileReferralProgramActivity();
        }

        @Override
        public boolean isImplemented() {
            // Reports the producer as implemented.
            return true;
        }
    }
}
