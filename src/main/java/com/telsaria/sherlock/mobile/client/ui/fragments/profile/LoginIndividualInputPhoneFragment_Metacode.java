/*
 * Supplies LoginIndividualInputPhoneFragment with its views, its dependencies and a way to be
 * built. applyFindViews binds the phone agreement row, its description and switch, and the phone
 * number input. inject fills preferences from a ChinaAppScope and two activity classes from a
 * ClientAppScope. injectStatic installs the fragment's static provider. MetaProducerImpl
 * implements the ClientAppScope producer interface for this fragment, returning its class and
 * fresh instances.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class LoginIndividualInputPhoneFragment_Metacode implements Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment>, FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment>, InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment> {

    @Override
    public java.lang.Class<com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment> getMasterClass() {
        return LoginIndividualInputPhoneFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment target, android.app.Activity source) {
        // Starts from the decor view, so the search covers the entire window.
        applyFindViews(target, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment target, android.view.View source) {
        // An id missing from source leaves the field null, and a view of another class throws
        // ClassCastException on the cast.
        target.phoneAgreementLayout = (android.widget.LinearLayout) source.findViewById(R.id.loginIndividualInputPhoneFragment_phoneAgreementLayout);
        target.phoneAgreementDescriptionTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) source.findViewById(R.id.loginIndividualInputPhoneFragment_phoneAgreementDescriptionTextView);
        target.phoneAgreementSwitch = (androidx.appcompat.widget.SwitchCompat) source.findViewById(R.id.loginIndividualInputPhoneFragment_phoneAgreementSwitch);
        target.phoneNumberEditText = (com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText) source.findViewById(R.id.loginIndividualInputPhoneFragment_phoneNumberEditText);
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> source, com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment target) {
        // The two scope checks are independent. A scope assignable to both ChinaAppScope and
        // ClientAppScope fills all four fields, and a scope assignable to neither fills none.
        if (source.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) source;
            target.encryptedPrefsProvider = scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            target.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (source.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl<?>) source;
            // These take getEntityClass rather than getInstance, so the fragment holds Class
            // objects for the two activities, not instances of them.
            target.phoneCountryCodeListActivity = scope.com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass();
            target.registerIndividualActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> source) {
        // Without a ClientAppScope the static provider is left as it was.
        if (source.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl scope = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) source;
            // The provider is static, so every instance shares it, and each injectStatic with a
            // ClientAppScope replaces it. Each get() asks the scope's producer again, so nothing
            // is cached here.
            com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment.provider = new org.brooth.jeta.Provider<com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment>() {
                @Override
                public com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer {
        public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

        /**
         * Keeps the ClientAppScope this producer was built for.
         */
        public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public boolean isImplemented() {
            // Always reports true, whatever the scope.
            return true;
        }

        @Override
        public java.lang.Class<? extends com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment> getEntityClass() {
            return LoginIndividualInputPhoneFragment.class;
        }

        @Override
        public com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment getInstance() {
            // Builds a new fragment on every call, so two calls never return the same object. The
            // result has no views or injected fields until applyFindViews and inject run on it.
            return new LoginIndividualInputPhoneFragment();
        }
    }
}
