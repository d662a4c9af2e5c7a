/*
 * Wires up a BookingDetailsActivity in four ways. It binds five views by id, saves and restores
 * the serializable RetainContext through a Bundle, and subscribes the activity to
 * CheckJobOfferEvent on an EventBus. It also injects services, target activity classes and an
 * action factory from two app scopes. View lookups only succeed once the activity's content
 * hierarchy exists, since findViewById returns null for ids not yet present. MetaProducerImpl lets
 * ClientAppScope supply the activity class and bare instances, whose injected fields stay unset
 * until inject runs on them.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class BookingDetailsActivity_Metacode implements Metacode<BookingDetailsActivity>, FindViewMetacode<BookingDetailsActivity>, RetainMetacode<BookingDetailsActivity>, SubscriberMetacode<BookingDetailsActivity>, InjectMetacode<BookingDetailsActivity> {
    public Class<BookingDetailsActivity> getMasterClass() {
        return BookingDetailsActivity.class;
    }

    /**
     * Searches the whole window through its decor view, so any view in the activity's hierarchy
     * can be found, then delegates to the View overload.
     */
    @Override
    public void applyFindViews(BookingDetailsActivity tmp, Activity activity) {
        applyFindViews(tmp, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup yields null if the id is absent from the given hierarchy. The casts assume the
     * layout declares each id with exactly these view types; a view of another type throws
     * ClassCastException.
     */
    @Override
    public void applyFindViews(BookingDetailsActivity tmp, View view) {
        tmp.confirmButtonTextView = (CustomerTypeTextView) view.findViewById(R.id.bookingDetailsActivity_confirmButtonTextView);
        tmp.confirmButtonLoadingView = (FrameLayout) view.findViewById(R.id.bookingDetailsActivity_confirmButtonLoadingView);
        tmp.journeyTimeTextView = (CustomerTypeTextView) view.findViewById(R.id.bookingDetailsActivity_journeyTimeTextView);
        tmp.confirmButton = (RelativeLayout) view.findViewById(R.id.bookingDetailsActivity_confirmButton);
        tmp.slidingLayout = (SlidingUpPanelLayout) view.findViewById(R.id.bookingDetailsActivity_slidingLayout);
    }

    @Override
    public void applySaveRetains(BookingDetailsActivity tmp, Bundle bundle) {
        // The key must match the one read in applyRestoreRetains. A null retainContext is stored
        // as null and comes back as null on restore.
        bundle.putSerializable("BookingDetailsActivity_retainContext", tmp.retainContext);
    }

    @Override
    public void applyRestoreRetains(BookingDetailsActivity tmp, Bundle bundle) {
        // If the bundle lacks the key, getSerializable returns null and retainContext becomes
        // null, overwriting any value the activity already held.
        tmp.retainContext = (BookingDetailsActivity.RetainContext) bundle.getSerializable("BookingDetailsActivity_retainContext");
    }

    @Override
    public SubscriptionHandler applySubscribers(EventBus bus, BookingDetailsActivity master) {
       // The one registration below is recorded in this handler under its event class, so the
       // returned handler covers exactly that single subscription.
       SubscriptionHandler handler = new SubscriptionHandler();
       handler.add(BookingDetailsSubscriptionService.CheckJobOfferEvent.class,
          bus.register(BookingDetailsSubscriptionService.CheckJobOfferEvent.class, new EventObserver<BookingDetailsSubscriptionService.CheckJobOfferEvent>() {
             @Override
             public void onEvent(BookingDetailsSubscriptionService.CheckJobOfferEvent event) {
                 // Forwards each delivered CheckJobOfferEvent to the activity. This anonymous
                 // observer holds a reference to master for as long as it stays registered on the
                 // bus.
                 master.onCheckJobOfferEvent(event);
             }
          }, 0)
        );
        return handler;
    }

    @Override
    public void inject(MetaScope<?> metaScope, BookingDetailsActivity master) {
        // The two scope checks are independent: a scope may satisfy both, one or neither, and each
        // block fills only its own fields, leaving the rest untouched.
        if(metaScope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> _metaScope_ = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
            master.prefs = _metaScope_.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            master.jsonManager = _metaScope_.com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
            master.actionExecutor = _metaScope_.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            master.timeProvider = _metaScope_.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
        }
        // Most producers here return Class objects through getEntityClass() rather than instances,
        // so these fields hold types, not objects.
        if(metaScope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl _metaScope_ = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            master.mainActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.flightDetailsActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.trainStationDetailsActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.shipTerminalDetailsActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            // The factory keeps this scope and asks its producer for an
            // InitBookingDataForCustomerAction each time it is called. It passes the job context,
            // customer type and passenger GUID map straight through, so actions are obtained on
            // demand rather than at injection time.
            master.factory = new BookingDetailsActivity.MetaFactory() {
                ClientAppScope_Metacode.MetaScopeImpl scope = _metaScope_;
                @Override
                public com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction getInitBookingDataForCustomerAction(JobContext context, com.telsaria.sherlock.mobile.client.dto.enums.CustomerType customerType, HashMap<CustomerType,String> passengerGuids) {
                    return scope.com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_ClientAppScope_MetaProducer().getInstance(context, customerType, passengerGuids);
                }
            };
            master.deliveryActivity = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.searchAddressActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.caymanRedirectActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.redirectActivityClass = _metaScope_.com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
    /**
     * There are no static fields to inject, so this call does nothing for any scope.
     */
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    /**
     * Producer through which ClientAppScope can supply BookingDetailsActivity. It stores the scope
     * it was given in __scope__, but creating the activity does not use that scope.
     */
    static public class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer {
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }
        @Override
        public Class<? extends BookingDetailsActivity> getEntityClass() {
            return BookingDetailsActivity.class;
        }
        @Override
        public boolean isImplemented() {
            // Always returns true, reporting that this producer can supply the activity.
            return true;
        }
        @Override
        public BookingDetailsActivity getInstance() {
            // Builds a new activity with the no-argument constructor on each call. Nothing is
            // injected here, so its injected fields stay null until inject is run on it.
            return new BookingDetailsActivity();
        }
    }
}
