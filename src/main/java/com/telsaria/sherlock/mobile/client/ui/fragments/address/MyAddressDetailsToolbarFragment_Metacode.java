/*
 * Connects a MyAddressDetailsToolbarFragment to the toolbar and address bar widgets of its layout
 * and to a static provider from the client app scope. applyFindViews looks up nine ids under a
 * root view, or under the activity's decor view, and casts each result into a fragment field.
 * injectStatic sets the fragment's static provider only when the scope is assignable to
 * ClientAppScope, and that provider asks the scope's producer for a fragment on each get().
 * MetaProducerImpl answers such requests with a new fragment each time.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressDetailsToolbarFragment_Metacode implements
        Metacode<MyAddressDetailsToolbarFragment>,
        FindViewMetacode<MyAddressDetailsToolbarFragment>,
        InjectMetacode<MyAddressDetailsToolbarFragment> {

    public Class<MyAddressDetailsToolbarFragment> getMasterClass() {
        return MyAddressDetailsToolbarFragment.class;
    }

    @Override
    public void applyFindViews(MyAddressDetailsToolbarFragment instance, Activity source) {
        // Delegating with the decor view means the search covers the entire window's view tree.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MyAddressDetailsToolbarFragment instance, View source) {
        // The fields can be filled in any order. A missing id leaves its field null, and a view of
        // another class under an id throws ClassCastException.
        instance.toolbarLeftButton = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarLeftButton);
        instance.toolbarSearchImage = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarSearchImage);
        instance.toolbarBg = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarBg);
        instance.addressBarEditText = (CustomFontEditText)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarEditText);
        instance.rootView = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_rootView);
        instance.toolbarTitleContainer = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarTitleContainer);
        // The address bar container is a CardView, not a RelativeLayout, so its id must point at a
        // CardView in the layout.
        instance.addressBarContainer = (CardView)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarContainer);
        instance.toolbarTitle = (CustomFontTextView)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_toolbarTitle);
        instance.addressBarImage = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarImage);
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // A scope that is not a ClientAppScope leaves the static provider unchanged.
        if (scope.isAssignable(ClientAppScope.class)) {
            @SuppressWarnings("unchecked")
            final ClientAppScope_Metacode.MetaScopeImpl s =(ClientAppScope_Metacode.MetaScopeImpl) scope;
            MyAddressDetailsToolbarFragment.provider = new Provider<MyAddressDetailsToolbarFragment>() {
                @Override
                public MyAddressDetailsToolbarFragment get() {
                    // No fragment is kept between calls, and each get() goes through the producer
                    // again.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * The fragment has no per-instance injection, so this does nothing.
     */
    @Override
    public void inject(MetaScope<?> scope, MyAddressDetailsToolbarFragment instance) {

    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer {
        @SuppressWarnings("unused")
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends MyAddressDetailsToolbarFragment> getEntityClass() {
            return MyAddressDetailsToolbarFragment.class;
        }

        @Override
        public MyAddressDetailsToolbarFragment getInstance() {
            // Each call builds a fresh toolbar fragment.
            return new MyAddressDetailsToolbarFragment();
        }

        @Override
        public boolean isImplemented() {
            // Tells the scope that this producer really creates instances.
            return true;
        }
    }
}
