/*
 * Connects a DeliveryStopContactModalFragment to its layout, its saved state and its scopes
 * through the Jeta interfaces. applyFindViews binds nine view fields by id, and the retain pair
 * moves retainContext through a Bundle. inject takes shared preferences from a ChinaAppScope and
 * an activity class from a ClientAppScope. injectStatic installs a static provider that resolves
 * each fragment only when asked. MetaProducerImpl builds a fresh fragment for ClientAppScope on
 * every request.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.DeliveryPhoneEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliveryStopContactModalFragment_Metacode implements Metacode<DeliveryStopContactModalFragment>,
        FindViewMetacode<DeliveryStopContactModalFragment>, RetainMetacode<DeliveryStopContactModalFragment>,
        InjectMetacode<DeliveryStopContactModalFragment> {

    /**
     * Reports the fragment class that all four implemented interfaces are typed on.
     */
    @Override
    public Class<DeliveryStopContactModalFragment> getMasterClass() {
        return DeliveryStopContactModalFragment.class;
    }

    /**
     * Delegates with the decor view, so the views are searched across the activity's whole window.
     */
    @Override
    public void applyFindViews(DeliveryStopContactModalFragment target, Activity parent) {
        applyFindViews(target, parent.getWindow().getDecorView());
    }

    /**
     * phoneEditText is cast to DeliveryPhoneEditText, so the layout must use that class or a
     * subclass for this id, or the cast throws. Absent ids leave the matching field null, and the
     * earlier assignments stay in place if a later cast fails.
     */
    @Override
    public void applyFindViews(DeliveryStopContactModalFragment target, View parent) {
        target.scrollRoot = (NestedScrollView) parent.findViewById(R.id.deliveryStopContactModalFragment_scrollRoot);
        target.deliverySwitchContainer = (FrameLayout) parent.findViewById(R.id.deliveryStopContactModalFragment_deliverySwitchContainer);
        target.noteEditText = (CustomFontEditText) parent.findViewById(R.id.deliveryStopContactModalFragment_noteEditText);
        target.contactBookImageView = (AppCompatImageView) parent.findViewById(R.id.deliveryStopContactModalFragment_contactBookImageView);
        target.phoneImageView = (AppCompatImageView) parent.findViewById(R.id.deliveryStopContactModalFragment_phoneImageView);
        target.nameEditText = (CustomFontEditText) parent.findViewById(R.id.deliveryStopContactModalFragment_nameEditText);
        target.nameImageView = (AppCompatImageView) parent.findViewById(R.id.deliveryStopContactModalFragment_nameImageView);
        target.noteImageView = (AppCompatImageView) parent.findViewById(R.id.deliveryStopContactModalFragment_noteImageView);
        target.phoneEditText = (DeliveryPhoneEditText) parent.findViewById(R.id.deliveryStopContactModalFragment_phoneEditText);
    }

    /**
     * Only retainContext is kept. The bound view fields are not written to the Bundle and are left
     * to applyFindViews.
     */
    @Override
    public void applySaveRetains(DeliveryStopContactModalFragment target, Bundle bundle) {
        bundle.putSerializable("DeliveryStopContactModalFragment_retainContext", target.retainContext);
    }

    /**
     * The cast throws ClassCastException if another type was stored under this key. A missing key
     * sets retainContext to null.
     */
    @Override
    public void applyRestoreRetains(DeliveryStopContactModalFragment target, Bundle bundle) {
        target.retainContext = (DeliveryStopContactModalFragment.RetainContext)bundle.getSerializable("DeliveryStopContactModalFragment_retainContext");
    }

    /**
     * prefs comes from the ChinaAppScope producer's getInstance, while
     * phoneCountryCodeListActivity gets only a Class through getEntityClass. Each check runs on
     * its own, so a scope matching one type sets just that field.
     */
    @Override
    public void inject(MetaScope<?> scope, DeliveryStopContactModalFragment target) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            target.prefs = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            target.phoneCountryCodeListActivity = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * Installed only for a ClientAppScope. The anonymous Provider holds the final s, so the scope
     * stays reachable while provider is set, and every get call asks that scope's producer again.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            DeliveryStopContactModalFragment.provider = new Provider<DeliveryStopContactModalFragment>() {
                @Override
                public DeliveryStopContactModalFragment get() {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * getEntityClass and getInstance both name DeliveryStopContactModalFragment exactly, and
     * isImplemented always answers true.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends DeliveryStopContactModalFragment> getEntityClass() {
            return DeliveryStopContactModalFragment.class;
        }

        /**
         * Uses the no-argument constructor and returns a new fragment each time, so nothing is
         * shared between calls.
         */
        @Override
        public DeliveryStopContactModalFragment getInstance() {
            DeliveryStopContactModalFragment instance = new DeliveryStopContactModalFragment();
            return instance;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
