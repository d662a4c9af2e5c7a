/*
 * Connects an AddCreditCardModalFragment to its layout, its saved state and its app scopes through
 * the Jeta interfaces it implements. applyFindViews binds thirteen view fields by resource id.
 * applySaveRetains and applyRestoreRetains move retainContext into and out of a Bundle under one
 * key. inject fills instance fields from whichever scope types the given MetaScope matches, and
 * injectStatic installs a static provider. MetaProducerImpl is the factory a ClientAppScope uses
 * for this fragment. The layout must be inflated before applyFindViews runs, and restore expects a
 * Bundle written by save.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddCreditCardModalFragment_Metacode implements Metacode<AddCreditCardModalFragment>,
        FindViewMetacode<AddCreditCardModalFragment>, RetainMetacode<AddCreditCardModalFragment>,
        InjectMetacode<AddCreditCardModalFragment> {

    /**
     * Reports AddCreditCardModalFragment as the one class every method here targets, matching the
     * type parameter of all four interfaces.
     */
    @Override
    public Class<AddCreditCardModalFragment> getMasterClass() {
        return AddCreditCardModalFragment.class;
    }

    /**
     * Searches the whole window, not a fragment root. The decor view is the top of the activity's
     * hierarchy, so a view with a matching id anywhere in the window is bound.
     */
    @Override
    public void applyFindViews(AddCreditCardModalFragment target, Activity parent) {
        applyFindViews(target, parent.getWindow().getDecorView());
    }

    /**
     * findViewById returns null when an id is absent below parent, and casting null succeeds, so a
     * missing view leaves its field null instead of failing here. A view of another type under the
     * same id throws ClassCastException, and the fields after it stay unset. If the layout is not
     * inflated yet, every field ends up null.
     */
    @Override
    public void applyFindViews(AddCreditCardModalFragment target, View parent) {
        target.expiryDateImageView = (android.widget.ImageView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_expiryDateImageView);
        target.cardNumberLayout = (com.google.android.material.textfield.TextInputLayout)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_cardNumberLayout);
        target.holderImageView = (android.widget.ImageView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_holderImageView);
        target.holderNameLayout = (com.google.android.material.textfield.TextInputLayout)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_holderNameLayout);
        target.creditCardTypeImageView = (android.widget.ImageView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_creditCardTypeImageView);
        target.cvcBaseLayout = (LinearLayout)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_cvcBaseLayout);
        target.securityCodeLayout = (com.google.android.material.textfield.TextInputLayout)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_securityCodeLayout);
        target.securityCodeImageView = (android.widget.ImageView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_securityCodeImageView);
        target.cardNumberEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_cardNumberEditText);
        target.expiryDateLayout = (com.google.android.material.textfield.TextInputLayout)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_expiryDateLayout);
        target.holderNameEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_holderNameEditText);
        target.securityCodeEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_securityCodeEditText);
        target.expiryDateEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.addCreditCardModalFragment_expiryDateEditText);
    }

    /**
     * Stores the retainContext object under a single key, and a null retainContext is stored as
     * null. The key must stay identical to the one read in applyRestoreRetains.
     */
    @Override
    public void applySaveRetains(AddCreditCardModalFragment target, Bundle bundle) {
        bundle.putSerializable("AddCreditCardModalFragment_retainContext", target.retainContext);
    }

    /**
     * If the Bundle never received this key, getSerializable returns null. retainContext then
     * becomes null and overwrites whatever the fragment already held.
     */
    @Override
    public void applyRestoreRetains(AddCreditCardModalFragment target, Bundle bundle) {
        target.retainContext = (AddCreditCardModalFragment.RetainContext)bundle.getSerializable("AddCreditCardModalFragment_retainContext");
    }

    /**
     * The two scope checks are independent. A scope assignable to both types sets all three
     * fields, and one assignable to neither leaves them untouched. Each cast happens only after
     * isAssignable confirms the scope type.
     */
    @Override
    public void inject(MetaScope<?> scope, AddCreditCardModalFragment target) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            target.actionExecutor = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl<?> s = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope;
            // Stores the Class object from getEntityClass, not an instance, so no activity object
            // is created here.
            target.redirectActivityClass = s.com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
            target.stripeCCProviderManager = s.com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Assigns the static provider only for a ClientAppScope; for other scopes provider keeps its
     * previous value. The anonymous Provider captures s and asks its producer on every get call,
     * so no fragment is built when it is installed.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl s = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope;
            AddCreditCardModalFragment.provider = new org.brooth.jeta.Provider<AddCreditCardModalFragment>() {
                @Override
                public AddCreditCardModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * getEntityClass reports the fragment type, and getInstance builds a fresh fragment with the
     * no-argument constructor on each call. isImplemented always answers true.
     */
    public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer {

        public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

        public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends AddCreditCardModalFragment> getEntityClass() {
            return AddCreditCardModalFragment.class;
        }

        @Override
        public AddCreditCardModalFragment getInstance() {
            // Nothing is cached, so two calls return two distinct fragments.
            AddCreditCardModalFragment instance = new AddCreditCardModalFragment();
            return instance;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
