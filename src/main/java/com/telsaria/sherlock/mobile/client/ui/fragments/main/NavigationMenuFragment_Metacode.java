/*
 * Prepares a navigation menu fragment in three ways. It binds its menu views by ID lookup, injects
 * preferences, an action executor and several activity classes from the China and client app
 * scopes, and installs a static provider that obtains the fragment through the client app scope.
 * MetaProducerImpl implements the client scope's producer interface for this fragment and builds a
 * plain instance per call. The provider is set only when injectStatic receives a client app scope.
 * The view fields hold views only after applyFindViews runs on an inflated layout.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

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

public class NavigationMenuFragment_Metacode implements Metacode<NavigationMenuFragment>, FindViewMetacode<NavigationMenuFragment>, InjectMetacode<NavigationMenuFragment> {

    @Override
    public Class<NavigationMenuFragment> getMasterClass() {
        return NavigationMenuFragment.class;
    }

    @Override
    public void applyFindViews(NavigationMenuFragment instance, Activity source) {
        // Delegates with the window's decor view, so lookups span the whole activity window rather
        // than only the fragment's own view.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(NavigationMenuFragment instance, View source) {
        // Each field receives the view holding its ID under source, or null if none does.
        // CustomFontTextView fields need that custom class, or a subclass, in the layout, or the
        // cast throws ClassCastException.
        instance.serviceTextVIew = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) source.findViewById(R.id.navigationMenuFragment_serviceTextVIew);
        // Container and divider fields are plain View and take any widget type without a cast.
        instance.containerLayout = source.findViewById(R.id.navigationMenuFragment_containerLayout);
        instance.discountsImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_discountsImageView);
        instance.profileImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_profileImageView);
        instance.becomeDriverDividerView = source.findViewById(R.id.navigationMenuFragment_becomeDriverDividerView);
        instance.myAddressesDividerView = source.findViewById(R.id.navigationMenuFragment_myAddressesDividerView);
        instance.companyLogoImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_companyLogoImageView);
        instance.switchAccountLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_switchAccountLayout);
        instance.serviceItemLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_serviceItemLayout);
        instance.discountsDividerView = source.findViewById(R.id.navigationMenuFragment_discountsDividerView);
        instance.paymentTitleTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) source.findViewById(R.id.navigationMenuFragment_paymentTitleTextView);
        instance.myAddressesImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_myAddressesImageView);
        instance.discountsTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) source.findViewById(R.id.navigationMenuFragment_discountsTextView);
        instance.myAddressesLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_myAddressesLayout);
        instance.profileDividerView = source.findViewById(R.id.navigationMenuFragment_profileDividerView);
        instance.paymentTypeTextView = (android.widget.TextView) source.findViewById(R.id.navigationMenuFragment_paymentTypeTextView);
        instance.becomeDriverItemLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_becomeDriverItemLayout);
        instance.becomeDriverImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_becomeDriverImageView);
        instance.switchAccountTextView = (android.widget.TextView) source.findViewById(R.id.navigationMenuFragment_switchAccountTextView);
        // triangleLayout, mainLayout and companyLogoLayout are cast to RelativeLayout, so the
        // layout must declare that class for each of them.
        instance.triangleLayout = (android.widget.RelativeLayout) source.findViewById(R.id.navigationMenuFragment_triangleLayout);
        instance.paymentLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_paymentLayout);
        instance.discountsLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_discountsLayout);
        instance.profileTypeTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) source.findViewById(R.id.navigationMenuFragment_profileTypeTextView);
        instance.profileNameTextView = (android.widget.TextView) source.findViewById(R.id.navigationMenuFragment_profileNameTextView);
        instance.paymentImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_paymentImageView);
        instance.serviceImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_serviceImageView);
        instance.profileLayout = (android.widget.LinearLayout) source.findViewById(R.id.navigationMenuFragment_profileLayout);
        instance.myAddressesTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) source.findViewById(R.id.navigationMenuFragment_myAddressesTextView);
        instance.mainLayout = (android.widget.RelativeLayout) source.findViewById(R.id.navigationMenuFragment_mainLayout);
        instance.switchAccountImageView = (android.widget.ImageView) source.findViewById(R.id.navigationMenuFragment_switchAccountImageView);
        instance.paymentDividerView = source.findViewById(R.id.navigationMenuFragment_paymentDividerView);
        instance.companyLogoLayout = (android.widget.RelativeLayout) source.findViewById(R.id.navigationMenuFragment_companyLogoLayout);
    }

    @Override
    public void inject(MetaScope<?> scope, NavigationMenuFragment instance) {

        // The two scope checks are independent. A scope assignable to both fills all eleven
        // fields, and one assignable to neither fills none. Fields belonging to a non-matching
        // scope keep their prior values.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> _scope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // Each getInstance call obtains an object from the China scope's producer. The raw
            // cast above is valid only because of the isAssignable check.
            instance.encryptedSharedPrefs = _scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            instance.prefs = _scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            instance.actionExecutor = _scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> _scope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // These fields receive Class objects from getEntityClass, not instances. Whichever
            // class each producer reports is the one the fragment gets.
            instance.profilePaymentTypeActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.discountsActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.baseActionActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.loginIndividualActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.myAddressesActivity = _scope.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.customerServiceActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.loginCorporateActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer().getEntityClass();
            instance.accountInfoActivityClass = _scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // Only a client app scope installs the provider; any other scope leaves
        // NavigationMenuFragment.provider unchanged.
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl _scope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // The provider is a static field, so it is shared across fragments and replaced on
            // every injectStatic call made with a client app scope. It captures _scope, which is
            // why that local is final.
            NavigationMenuFragment.provider = new org.brooth.jeta.Provider<com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment>() {

                @Override
                public com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment get() {
                    // get() defers to the scope's producer on every call, so the provider itself
                    // holds no fragment.
                    return _scope.com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_ClientAppScope_MetaProducer().getInstance();
                }

            };

        }
    }

    /**
     * Produces fragments for the client app scope. It reports itself as implemented, names
     * NavigationMenuFragment as the entity class and builds a fragment with the no-argument
     * constructor on each getInstance call.
     */
    public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer {

        /**
         * Public field, set once by the constructor to the client app scope this producer was
         * created with.
         */
        public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

        public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public boolean isImplemented() {
            // Always true, since this class supplies a concrete way to build the fragment.
            return true;
        }

        @Override
        public Class<? extends NavigationMenuFragment> getEntityClass() {
            // Reports the exact fragment class, which matches the type getInstance below returns.
            return NavigationMenuFragment.class;
        }

        @Override
        public NavigationMenuFragment getInstance() {
            // Every call yields a distinct fragment, so callers that need one shared instance must
            // keep it themselves.
            return new NavigationMenuFragment();
        }
    }
}
