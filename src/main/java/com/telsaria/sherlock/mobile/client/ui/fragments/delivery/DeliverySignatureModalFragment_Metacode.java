/*
 * Connects a DeliverySignatureModalFragment to its layout, its saved state and its app scopes
 * through the Jeta interfaces. applyFindViews binds nine view fields by id. The retain pair moves
 * the stop field through a Bundle under one shared key. inject sets actionExecutor from a
 * ChinaAppScope, and injectStatic installs a static provider backed by a ClientAppScope.
 * MetaProducerImpl is the ClientAppScope factory, and it builds the fragment with its no-argument
 * constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliverySignatureModalFragment_Metacode implements Metacode<DeliverySignatureModalFragment>,
        FindViewMetacode<DeliverySignatureModalFragment>, RetainMetacode<DeliverySignatureModalFragment>,
        InjectMetacode<DeliverySignatureModalFragment> {

    /**
     * Returns DeliverySignatureModalFragment as the single class these bindings are typed on.
     */
    @Override
    public Class<DeliverySignatureModalFragment> getMasterClass() {
        return DeliverySignatureModalFragment.class;
    }

    /**
     * Passes the decor view, so the lookup covers the activity's entire window and not only this
     * fragment's subtree. If another part of the window reuses one of these ids, whichever match
     * findViewById reaches first is bound.
     */
    @Override
    public void applyFindViews(DeliverySignatureModalFragment target, Activity parent) {
        applyFindViews(target, parent.getWindow().getDecorView());
    }

    /**
     * An absent id yields null for that field and the lookups continue. A type mismatch throws
     * ClassCastException and stops the remaining assignments. For example, if the signature id
     * pointed to a plain TextView, the eight fields above it would already be set when the
     * exception propagates.
     */
    @Override
    public void applyFindViews(DeliverySignatureModalFragment target, View parent) {
        target.statusTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_statusTextView);
        target.timeTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_timeTextView);
        target.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_toolbarView);
        target.commentTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_commentTextView);
        target.fullscreenProgressLayout = (com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_fullscreenProgressLayout);
        target.nameTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_nameTextView);
        target.dateTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_dateTextView);
        target.addressTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_addressTextView);
        target.signatureImageView = (androidx.appcompat.widget.AppCompatImageView)parent.findViewById(com.telsaria.sherlock.mobile.client.R.id.deliverySignatureModalFragment_signatureImageView);
    }

    /**
     * Saves stop under a key prefixed with the fragment name, which keeps it apart from the keys
     * the other metacode classes in this package use. A null stop is saved as null.
     */
    @Override
    public void applySaveRetains(DeliverySignatureModalFragment target, Bundle bundle) {
        bundle.putSerializable("DeliverySignatureModalFragment_stop", target.stop);
    }

    /**
     * Overwrites stop without any check, so a Bundle that lacks the key sets stop to null. A value
     * of another type under the key throws ClassCastException.
     */
    @Override
    public void applyRestoreRetains(DeliverySignatureModalFragment target, Bundle bundle) {
        target.stop = (com.telsaria.sherlock.mobile.client.orm.entity.Stop)bundle.getSerializable("DeliverySignatureModalFragment_stop");
    }

    /**
     * Only a scope assignable to ChinaAppScope sets actionExecutor. For any other scope the field
     * keeps its current value.
     */
    @Override
    public void inject(MetaScope<?> scope, DeliverySignatureModalFragment target) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            target.actionExecutor = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * No fragment is created when the provider is installed, because each get call goes through
     * the captured scope's producer. Scopes that are not a ClientAppScope leave provider
     * unchanged.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl s = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope;
            DeliverySignatureModalFragment.provider = new org.brooth.jeta.Provider<DeliverySignatureModalFragment>() {
                @Override
                public DeliverySignatureModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer {

        public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

        public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends DeliverySignatureModalFragment> getEntityClass() {
            return DeliverySignatureModalFragment.class;
        }

        /**
         * Builds a new fragment on every call without caching, so the caller owns each returned
         * instance.
         */
        @Override
        public DeliverySignatureModalFragment getInstance() {
            DeliverySignatureModalFragment instance = new DeliverySignatureModalFragment();
            return instance;
        }

        /**
         * Always answers true.
         */
        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
