/*
 * Supports a MeetingPointListModalFragment in four ways. It binds its toolbar and empty-state
 * views. It saves and restores its customer type, parent address and meeting-point list in a
 * Bundle. When the scope is a ClientAppScope, it installs a static provider that builds fragments
 * through that scope. MetaProducerImpl is the producer class that creates each new fragment. The
 * scope reaches it through ClientAppScope_Metacode's producer interface, and the static provider
 * asks that producer for every instance.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MeetingPointListModalFragment_Metacode implements Metacode<MeetingPointListModalFragment>, FindViewMetacode<MeetingPointListModalFragment>, RetainMetacode<MeetingPointListModalFragment>, InjectMetacode<MeetingPointListModalFragment> {
    @Override
    public Class<MeetingPointListModalFragment> getMasterClass() {
        return MeetingPointListModalFragment.class;
    }

    @Override
    public void applyFindViews(MeetingPointListModalFragment target, Activity activity) {
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MeetingPointListModalFragment target, View source) {
        // The three views are looked up independently. Missing IDs leave null fields, and a view
        // of a different class throws ClassCastException at its cast.
        target.searchToolbarView = (SearchToolbarView) source.findViewById(R.id.search_toolbar);
        target.noMeetingPointLayout = (LinearLayout) source.findViewById(R.id.meetingPointListModalFragment_noMeetingPointLayout);
        target.noMeetingPointTextView = (TextView) source.findViewById(R.id.meetingPointListModalFragment_noMeetingPointTextView);
    }

    @Override
    public void applySaveRetains(MeetingPointListModalFragment target, Bundle outState) {
        // Each value is stored under a key prefixed with "MeetingPointListModalFragment_".
        // applyRestoreRetains reads the same three keys, so renaming a key on one side only would
        // make restore return null.
        outState.putSerializable("MeetingPointListModalFragment_selectedCustomerType", target.selectedCustomerType);
        outState.putSerializable("MeetingPointListModalFragment_parentAddress", target.parentAddress);
        outState.putSerializable("MeetingPointListModalFragment_meetingPoints", target.meetingPoints);
    }

    @Override
    public void applyRestoreRetains(MeetingPointListModalFragment target, Bundle savedState) {
        target.selectedCustomerType = (CustomerType) savedState.getSerializable("MeetingPointListModalFragment_selectedCustomerType");
        target.parentAddress = (Address) savedState.getSerializable("MeetingPointListModalFragment_parentAddress");
        // The cast checks only that the stored object is an ArrayList; element types are not
        // checked at runtime. An absent key restores null.
        target.meetingPoints = (ArrayList) savedState.getSerializable("MeetingPointListModalFragment_meetingPoints");
    }

    @Override
    public void injectStatic(MetaScope<?> meta) {
        // Only a ClientAppScope sets the static provider. With any other scope,
        // MeetingPointListModalFragment.provider keeps whatever value it already had.
        if(meta.isAssignable(ClientAppScope.class)) {
            // The scope is declared final because the anonymous Provider below captures it, and a
            // Java anonymous class can capture only final or effectively final locals.
            final ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) meta;
            // The provider keeps a reference to the scope and defers creation. Each get() call
            // asks the scope's producer again, with no caching here, and MetaProducerImpl builds a
            // new fragment each time.
            MeetingPointListModalFragment.provider = new Provider<MeetingPointListModalFragment>() {
                @Override
                public MeetingPointListModalFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void inject(MetaScope<?> meta, MeetingPointListModalFragment target) {
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer {
        public ClientAppScope __scope__;

        /**
         * Keeps the ClientAppScope it was built with in the public __scope__ field.
         */
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends MeetingPointListModalFragment> getEntityClass() {
            return MeetingPointListModalFragment.class;
        }

        @Override
        public MeetingPointListModalFragment getInstance() {
            // Returns a new fragment on every call, so two get() calls through the static provider
            // never return the same object.
            return new MeetingPointListModalFragment();
        }

        @Override
        public boolean isImplemented() {
            // Reports to the scope that this producer supplies instances.
            return true;
        }
    }
}
