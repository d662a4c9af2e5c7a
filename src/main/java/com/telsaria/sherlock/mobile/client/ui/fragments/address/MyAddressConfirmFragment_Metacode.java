/*
 * Supports a MyAddressConfirmFragment by binding its confirm container, address layout, title and
 * location button from the layout. When given a ClientAppScope, it installs a static provider that
 * obtains fragments from that scope. MetaProducerImpl is the producer behind it and creates a new
 * fragment per request. inject assigns no instance fields, so dependencies reach this fragment
 * only through the static provider.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressConfirmFragment_Metacode implements Metacode<MyAddressConfirmFragment>, FindViewMetacode<MyAddressConfirmFragment>, InjectMetacode<MyAddressConfirmFragment> {
    @Override
    public Class<MyAddressConfirmFragment> getMasterClass() {
        return MyAddressConfirmFragment.class;
    }

    @Override
    public void applyFindViews(MyAddressConfirmFragment target, Activity activity) {
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MyAddressConfirmFragment target, View source) {
        target.confirmContainer = (LinearLayout) source.findViewById(R.id.myAddressConfirmFragment_confirmContainer);
        target.confirmAddressLayout = (LinearLayout) source.findViewById(R.id.myAddressConfirmFragment_confirmAddressLayout);
        target.confirmTitle = (CustomFontTextView) source.findViewById(R.id.myAddressConfirmFragment_confirmTitle);
        // myLocationButton is cast to LinearLayout, so the layout must use a LinearLayout or a
        // subclass under that ID, or this line throws ClassCastException. A missing ID leaves the
        // field null.
        target.myLocationButton = (LinearLayout) source.findViewById(R.id.myAddressConfirmFragment_myLocationButton);
    }

    @Override
    public void injectStatic(MetaScope<?> meta) {
        // Scopes not assignable to ClientAppScope leave MyAddressConfirmFragment.provider
        // unchanged. Each ClientAppScope call replaces any earlier provider with one bound to the
        // new scope.
        if(meta.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) meta;
            // get() resolves the producer through the captured scope on every call instead of
            // storing one fragment, so callers receive whatever the producer's getInstance returns
            // at that moment.
            MyAddressConfirmFragment.provider = new Provider<MyAddressConfirmFragment>() {
                @Override
                public MyAddressConfirmFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> meta, MyAddressConfirmFragment target) {
    }

    /**
     * The producer for MyAddressConfirmFragment that ClientAppScope_Metacode declares. It reports
     * the fragment class and creates new instances on request.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends MyAddressConfirmFragment> getEntityClass() {
            return MyAddressConfirmFragment.class;
        }

        @Override
        public MyAddressConfirmFragment getInstance() {
            // Uses the fragment's no-argument constructor, so every request yields a new,
            // unconfigured fragment, and the caller must set any arguments or state afterwards.
            return new MyAddressConfirmFragment();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
