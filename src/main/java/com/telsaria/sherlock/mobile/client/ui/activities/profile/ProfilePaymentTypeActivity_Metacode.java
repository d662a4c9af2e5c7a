/*
 * Wires a ProfilePaymentTypeActivity to its views, its saved card and its dependencies, and lets a
 * ClientAppScope supply the activity. applyFindViews fills the view fields from the window's
 * layout. applySaveRetains and applyRestoreRetains move the card field in and out of a Bundle
 * under one key. inject copies objects and classes out of whichever scopes the given MetaScope is
 * assignable to. The view lookup only finds what is already in the window, so it has to run after
 * the layout is in place, and a restore only returns what an earlier save wrote.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ProfilePaymentTypeActivity_Metacode implements
    Metacode<ProfilePaymentTypeActivity>,
    FindViewMetacode<ProfilePaymentTypeActivity>,
    RetainMetacode<ProfilePaymentTypeActivity>,
    InjectMetacode<ProfilePaymentTypeActivity> {

    /**
     * Names the activity class whose fields the methods here read or write.
     */
    public Class<ProfilePaymentTypeActivity> getMasterClass() {
        return ProfilePaymentTypeActivity.class;
    }

    @Override
    public void applyFindViews(ProfilePaymentTypeActivity instance, Activity activity) {
        // Starts from the decor view, the root of the whole window, so every id in the activity's
        // layout is reachable from one lookup.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ProfilePaymentTypeActivity instance, View view) {
        // A lookup returns null when the id is absent, and a null passes the cast, so a missing
        // view leaves its field null instead of failing here; a view of another type throws
        // ClassCastException.
        instance.addPaymentTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profilePaymentTypeActivity_addPaymentTextView);
        instance.emptyLayout = (com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout) view.findViewById(R.id.profilePaymentTypeActivity_emptyLayout);
        instance.progressContainer = (android.widget.LinearLayout) view.findViewById(R.id.profilePaymentTypeActivity_progressContainer);
        instance.addPaymentLayout = (android.widget.RelativeLayout) view.findViewById(R.id.profilePaymentTypeActivity_addPaymentLayout);
        instance.toolbarRightButtonTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profilePaymentTypeActivity_toolbarRightButtonTextView);
        instance.toolbarTitle = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.profilePaymentTypeActivity_toolbarTitle);
        instance.contentContainer = (android.widget.LinearLayout) view.findViewById(R.id.profilePaymentTypeActivity_contentContainer);
        instance.cityProfileHeaderView = (com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2) view.findViewById(R.id.profilePaymentTypeActivity_cityProfileHeaderView);
        instance.addPaymentImage = (android.widget.ImageView) view.findViewById(R.id.profilePaymentTypeActivity_addPaymentImage);
        instance.toolbarLeftButtonImageView = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.profilePaymentTypeActivity_toolbarLeftButtonImageView);
        instance.contentScrollView = (androidx.core.widget.NestedScrollView) view.findViewById(R.id.profilePaymentTypeActivity_contentScrollView);
        instance.listProgressBar = (com.pnikosis.materialishprogress.ProgressWheel) view.findViewById(R.id.profilePaymentTypeActivity_listProgressBar);
        instance.profilePaymentsLayout = (android.widget.LinearLayout) view.findViewById(R.id.profilePaymentTypeActivity_profilePaymentsLayout);
        // Uses the plain toolbar id rather than one with the activity prefix, so it has to match
        // whichever layout supplies that toolbar.
        instance.toolbarView = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.toolbar);
    }

    @Override
    public void applySaveRetains(ProfilePaymentTypeActivity instance, Bundle state) {
        // Writes under a fixed key that applyRestoreRetains reads back; a null card is stored as
        // null.
        state.putSerializable("ProfilePaymentTypeActivity_card", instance.card);
    }

    @Override
    public void applyRestoreRetains(ProfilePaymentTypeActivity instance, Bundle state) {
        // Overwrites the field with whatever the key holds, so a Bundle without the key sets card
        // to null.
        instance.card = (com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto) state.getSerializable("ProfilePaymentTypeActivity_card");
    }

    @Override
    public void inject(MetaScope<?> scope, ProfilePaymentTypeActivity instance) {
        // The two scope checks are independent ifs, so a scope assignable to both fills all five
        // fields, and a scope assignable to neither leaves them untouched.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> testScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.prefs = testScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            instance.actionExecutor = testScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> testScope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // These three take only a Class from each producer through getEntityClass, not an
            // instance.
            instance.caymanRedirectActivityClass = testScope.com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.baseActionActivityClass = testScope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.redirectActivityClass = testScope.com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * No static fields are injected, so this call does nothing.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {}

    /**
     * Supplies this activity to a ClientAppScope: getEntityClass gives the class, and getInstance
     * gives a new activity built with the no-argument constructor on each call.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends ProfilePaymentTypeActivity> getEntityClass() {
            return ProfilePaymentTypeActivity.class;
        }

        @Override
        public ProfilePaymentTypeActivity getInstance() {
            return new ProfilePaymentTypeActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
