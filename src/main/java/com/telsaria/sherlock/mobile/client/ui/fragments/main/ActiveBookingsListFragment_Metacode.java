/*
 * Connects an active bookings list fragment to three services. It saves and restores two fields
 * through a Bundle and subscribes the fragment to active job update events on an event bus. When
 * the injection scope is the client app scope, it also installs an adapter factory. Restore reads
 * the keys that save writes, so the two methods must stay in step.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class ActiveBookingsListFragment_Metacode implements Metacode<ActiveBookingsListFragment>, RetainMetacode<ActiveBookingsListFragment>, SubscriberMetacode<ActiveBookingsListFragment>, InjectMetacode<ActiveBookingsListFragment> {

    @Override
    public Class<ActiveBookingsListFragment> getMasterClass() {
        return ActiveBookingsListFragment.class;
    }

    @Override
    public void applySaveRetains(ActiveBookingsListFragment instance, Bundle out) {
        // Keys are prefixed with the fragment name. applyRestoreRetains reads the same two
        // strings, so renaming a key on one side only makes restore return null for that field.
        out.putSerializable("ActiveBookingsListFragment_activeBookings", instance.activeBookings);
        out.putSerializable("ActiveBookingsListFragment_customerType", instance.customerType);
    }

    @Override
    public void applyRestoreRetains(ActiveBookingsListFragment instance, Bundle in) {
        // A missing key yields null and overwrites the field. The cast to ArrayList of
        // BookingListDto is unchecked, so a list of another element type fails only later, when an
        // element is read.
        instance.activeBookings = (java.util.ArrayList<com.telsaria.sherlock.mobile.client.dto.history.BookingListDto>) in.getSerializable("ActiveBookingsListFragment_activeBookings");
        instance.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType) in.getSerializable("ActiveBookingsListFragment_customerType");
    }

    @Override
    public SubscriptionHandler applySubscribers(final EventBus bus, final ActiveBookingsListFragment master) {
        // The handler returned at the end holds the single registration made below, keyed by its
        // event class.
        SubscriptionHandler handler = new SubscriptionHandler();

        handler.add(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class,
                bus.register(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class,
                        new EventObserver<BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent>() {
                            @Override
                            public void onEvent(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
                                // Forwards every update event to the fragment. master is final so
                                // that the anonymous observer can capture it.
                                master.onUpdateActiveJobEvent(event);
                            }
                        }, 0
                )
        );

        return handler;
    }

    @Override
    public void inject(MetaScope<?> scope, final ActiveBookingsListFragment instance) {

        // Only a client app scope sets the factory; any other scope leaves the field as it was.
        // The cast below is valid only because of this check.
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl _scope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            instance.factory = new ActiveBookingsListFragment.MetaFactory() {

                @Override
                public com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter getActiveBookingsListAdapter(java.util.List<com.telsaria.sherlock.mobile.client.dto.history.BookingListDto> bookings, com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter.OnItemRemoveListener<com.telsaria.sherlock.mobile.client.dto.history.BookingListDto> onItemDeleteListener, com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener<com.telsaria.sherlock.mobile.client.dto.history.BookingListDto> onListItemSelectedListener) {
                    // Each call asks the scope's producer for an adapter built from these bookings
                    // and the two listeners. The factory itself keeps no adapter.
                    return _scope.com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_ClientAppScope_MetaProducer().getInstance(bookings, onItemDeleteListener, onListItemSelectedListener);
                }

            };
        }
    }

    /**
     * No static members are injected for this fragment.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {

    }
}
