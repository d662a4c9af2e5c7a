/*
 * Binds LoginCorporateActivity's seven view fields from its window, injects its preferences, and
 * lets a ClientAppScope supply the activity. applyFindViews with an Activity hands the window's
 * decor view to the View overload, which fills the fields. inject sets prefs only when the scope
 * is assignable to ChinaAppScope. Nothing here saves or restores state.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate;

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

public class LoginCorporateActivity_Metacode implements
    Metacode<LoginCorporateActivity>,
    FindViewMetacode<LoginCorporateActivity>,
    InjectMetacode<LoginCorporateActivity> {

    public Class<LoginCorporateActivity> getMasterClass() {
        return LoginCorporateActivity.class;
    }

    @Override
    public void applyFindViews(LoginCorporateActivity instance, Activity activity) {
        // The decor view is the window root, so the lookup works only once the activity's layout
        // has been attached.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LoginCorporateActivity instance, View view) {
        // An absent id yields null, which the cast lets through, so a missing view leaves its
        // field null.
        instance.subHeaderTextView = (android.widget.TextView) view.findViewById(R.id.loginCorporateActivity_subHeaderTextView);
        instance.topLayout = (android.widget.LinearLayout) view.findViewById(R.id.loginCorporateActivity_topLayout);
        instance.parentLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.loginCorporateActivity_parentLayout);
        instance.centerImageLayout = (android.widget.RelativeLayout) view.findViewById(R.id.loginCorporateActivity_centerImageLayout);
        instance.headerTextView = (android.widget.TextView) view.findViewById(R.id.loginCorporateActivity_headerTextView);
        instance.centerImageView = (android.widget.ImageView) view.findViewById(R.id.loginCorporateActivity_centerImageView);
        instance.circleImageView = (android.widget.ImageView) view.findViewById(R.id.loginCorporateActivity_circleImageView);
    }

    @Override
    public void inject(MetaScope<?> scope, LoginCorporateActivity instance) {
        // With any other scope, prefs is not touched and keeps its prior value.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> testScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // Takes an instance from the producer, not just a class.
            instance.prefs = testScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * No static fields are injected here.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {}

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends LoginCorporateActivity> getEntityClass() {
            return LoginCorporateActivity.class;
        }

        @Override
        public LoginCorporateActivity getInstance() {
            // Builds a fresh activity with the no-argument constructor on every call, so two calls
            // never return the same object.
            return new LoginCorporateActivity();
        }

        @Override
        public boolean isImplemented() {
            // Reports to the scope that this producer is implemented.
            return true;
        }
    }
}
