/*
 * Binds a MyAddressSearchByNameFragment to four widgets of its layout and sets its static provider
 * from the client app scope. applyFindViews fills the footer image, footer title, root view and
 * footer fields by id lookup and a cast. injectStatic installs a Provider only for a scope
 * assignable to ClientAppScope. Each get() on that provider obtains a new fragment through the
 * scope's producer, and MetaProducerImpl is that producer.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressSearchByNameFragment_Metacode implements
        Metacode<MyAddressSearchByNameFragment>,
        FindViewMetacode<MyAddressSearchByNameFragment>,
        InjectMetacode<MyAddressSearchByNameFragment> {

    public Class<MyAddressSearchByNameFragment> getMasterClass() {
        return MyAddressSearchByNameFragment.class;
    }

    @Override
    public void applyFindViews(MyAddressSearchByNameFragment instance, Activity source) {
        // Passing the decor view searches the whole window, so a matching id outside the fragment
        // is also found.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MyAddressSearchByNameFragment instance, View source) {
        // A missing id gives a null field, and a view of an unexpected class under an id fails at
        // the cast.
        instance.footerImage = (AppCompatImageView)
                source.findViewById(R.id.myAddressSearchByNameFragment_footerImage);
        instance.footerTitle = (CustomFontTextView)
                source.findViewById(R.id.myAddressSearchByNameFragment_footerTitle);
        instance.rootView = (RelativeLayout)
                source.findViewById(R.id.myAddressSearchByNameFragment_rootView);
        // The footer is cast to ConstraintLayout, while the root is a RelativeLayout.
        instance.footer = (ConstraintLayout)
                source.findViewById(R.id.myAddressSearchByNameFragment_footer);
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // For other scopes the provider field is not touched.
        if (scope.isAssignable(ClientAppScope.class)) {
            @SuppressWarnings("unchecked")
            final ClientAppScope_Metacode.MetaScopeImpl s =(ClientAppScope_Metacode.MetaScopeImpl) scope;
            MyAddressSearchByNameFragment.provider = new Provider<MyAddressSearchByNameFragment>() {
                @Override
                public MyAddressSearchByNameFragment get() {
                    // Each get() asks the producer again instead of reusing an earlier fragment.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * No per-instance injection is needed, so the body is empty.
     */
    @Override
    public void inject(MetaScope<?> scope, MyAddressSearchByNameFragment instance) {

    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer {
        @SuppressWarnings("unused")
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            // The scope is kept, though nothing in this class reads it.
            __scope__ = scope;
        }

        @Override
        public Class<? extends MyAddressSearchByNameFragment> getEntityClass() {
            return MyAddressSearchByNameFragment.class;
        }

        @Override
        public MyAddressSearchByNameFragment getInstance() {
            // A new fragment on each call, with no caching.
            return new MyAddressSearchByNameFragment();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
