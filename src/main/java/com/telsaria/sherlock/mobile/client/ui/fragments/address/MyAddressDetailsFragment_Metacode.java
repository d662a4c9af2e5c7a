/*
 * Binds a MyAddressDetailsFragment to the widgets of its layout and gives it a static provider
 * from the client app scope. applyFindViews finds each widget by id under a given root and stores
 * it, cast to its widget class, in the matching fragment field. injectStatic, only for a scope
 * assignable to ClientAppScope, puts a Provider on the fragment's static provider field, and each
 * get() on it goes to the scope's producer. MetaProducerImpl is that producer and builds a new
 * fragment on each call, while inject leaves instances untouched.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressDetailsFragment_Metacode implements
        Metacode<MyAddressDetailsFragment>,
        FindViewMetacode<MyAddressDetailsFragment>,
        InjectMetacode<MyAddressDetailsFragment> {

    public Class<MyAddressDetailsFragment> getMasterClass() {
        return MyAddressDetailsFragment.class;
    }

    @Override
    public void applyFindViews(MyAddressDetailsFragment instance, Activity source) {
        // The Activity form searches the window's whole decor view, so a widget anywhere in the
        // window with one of these ids can be picked up, not just one inside the fragment.
        applyFindViews(instance, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MyAddressDetailsFragment instance, View source) {
        // Each lookup stands alone, so their order is free. An id absent from source gives a null
        // field, and an id on a view of another class fails with ClassCastException at its cast.
        instance.captionImageView = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsFragment_captionImageView);
        instance.rootView = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_rootView);
        instance.noteLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_noteLayout);
        instance.noteImageView = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsFragment_noteImageView);
        // The divider is stored as a plain View, so no cast can fail here.
        instance.nameDivider = source.findViewById(R.id.myAddressDetailsFragment_nameDivider);
        instance.globalAddressWarningLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_globalAddressWarningLayout);
        instance.deleteLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_deleteLayout);
        instance.captionLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_captionLayout);
        instance.contentLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_contentLayout);
        instance.noteEditText = (CustomFontEditText)
                source.findViewById(R.id.myAddressDetailsFragment_noteEditText);
        instance.nameEditText = (CustomFontEditText)
                source.findViewById(R.id.myAddressDetailsFragment_nameEditText);
        instance.nameErrorTextView = (TextView)
                source.findViewById(R.id.myAddressDetailsFragment_nameErrorTextView);
        instance.captionTextView = (TextView)
                source.findViewById(R.id.myAddressDetailsFragment_captionTextView);
        instance.captionArrowImageView = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsFragment_captionArrowImageView);
        instance.nameTextInputLayout = (TextInputLayout)
                source.findViewById(R.id.myAddressDetailsFragment_nameTextInputLayout);
        instance.nameLayout = (RelativeLayout)
                source.findViewById(R.id.myAddressDetailsFragment_nameLayout);
        instance.nameImageView = (AppCompatImageView)
                source.findViewById(R.id.myAddressDetailsFragment_nameImageView);
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // For any other scope the static provider is left as it was, so it may stay null.
        if (scope.isAssignable(ClientAppScope.class)) {
            @SuppressWarnings("unchecked")
            final ClientAppScope_Metacode.MetaScopeImpl s =(ClientAppScope_Metacode.MetaScopeImpl) scope;
            MyAddressDetailsFragment.provider = new Provider<MyAddressDetailsFragment>() {
                @Override
                public MyAddressDetailsFragment get() {
                    // The producer is looked up again on each get(), and with MetaProducerImpl
                    // this means one new fragment for each call.
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * The fragment has nothing to inject per instance, so the body stays empty.
     */
    @Override
    public void inject(MetaScope<?> scope, MyAddressDetailsFragment instance) {

    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer {
        @SuppressWarnings("unused")
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            // The scope is stored but no method here reads it.
            __scope__ = scope;
        }

        @Override
        public Class<? extends MyAddressDetailsFragment> getEntityClass() {
            return MyAddressDetailsFragment.class;
        }

        @Override
        public MyAddressDetailsFragment getInstance() {
            // Nothing is cached, so two calls give two separate fragments.
            return new MyAddressDetailsFragment();
        }

        @Override
        public boolean isImplemented() {
            // Returning true reports that this producer can really supply instances.
            return true;
        }
    }
}
