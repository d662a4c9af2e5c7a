/*
 * Wires MainActivity to the Jeta framework: it binds the activity's view fields from its layout,
 * saves and restores four fields through a Bundle, registers two event-bus observers that forward
 * events to the activity, and fills injected fields from whichever app scopes the given MetaScope
 * matches. View binding needs the layout to already be in the window, or the fields come back
 * null. The Bundle keys written in applySaveRetains must match the ones read in
 * applyRestoreRetains. The SubscriptionHandler returned from applySubscribers holds both
 * registrations so the caller can drop them together.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;
import java.util.HashSet;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.IdsFilter;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class MainActivity_Metacode implements Metacode<MainActivity>,
    FindViewMetacode<MainActivity>, RetainMetacode<MainActivity>,
    SubscriberMetacode<MainActivity>, InjectMetacode<MainActivity> {
  public Class<MainActivity> getMasterClass() {
    return MainActivity.class;
  }

  @Override
  public void applyFindViews(MainActivity master, Activity activity) {
    // The decor view is the window's root, so this lookup only finds views once the content view
    // has been set; called earlier, every field below is set to null.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(MainActivity master, View view) {
    // Each lookup is cast to the field's declared type, so an id missing from the layout gives a
    // null field, while an id bound to a view of another type throws ClassCastException.
    master.pickupNowLayout = (LinearLayout)view.findViewById(R.id.mainActivity_pickupNowLayout);
    master.confirmPickupTextView = (CustomerTypeTextView)view.findViewById(R.id.mainActivity_confirmPickupTextView);
    master.navigationView = (NavigationView)view.findViewById(R.id.mainActivity_navigationView);
    master.toolbarView = (ToolbarView)view.findViewById(R.id.toolbar);
    master.activeBookingsCountTextView = (TextView)view.findViewById(R.id.mainActivity_activeBookingsCountTextView);
    master.confirmPickupDateImageView = (ImageView)view.findViewById(R.id.mainActivity_confirmPickupDateImageView);
    master.confirmPickupDateTextView = (CustomerTypeTextView)view.findViewById(R.id.mainActivity_confirmPickupDateTextView);
    master.pickupButtonsLayout = (LinearLayout)view.findViewById(R.id.pickupButtonsLayout);
    master.confirmPickupLayout = (LinearLayout)view.findViewById(R.id.mainActivity_confirmPickupLayout);
    master.pickupLaterLayout = (LinearLayout)view.findViewById(R.id.mainActivity_pickupLaterLayout);
    master.followYourDriverButton = (LinearLayout)view.findViewById(R.id.mainActivity_followYourDriverButton);
    master.favoriteAddressButton = (LinearLayout)view.findViewById(R.id.mainActivity_favoriteAddressButton);
    master.activeBookingsCountLayout = (LinearLayout)view.findViewById(R.id.mainActivity_activeBookingsCountLayout);
    master.drawerLayout = (DrawerLayout)view.findViewById(R.id.mainActivity_drawerLayout);
    master.favoriteBookingButton = (LinearLayout)view.findViewById(R.id.mainActivity_favoriteBookingButton);
  }

  @Override
  public void applySaveRetains(MainActivity master, Bundle out) {
    // The keys carry the class name as a prefix and must stay identical to the ones read back in
    // applyRestoreRetains; renaming one side silently drops that value on restore.
    out.putSerializable("MainActivity_unratedBookingSet", master.unratedBookingSet);
    out.putBoolean("MainActivity_monitorActiveJobsServiceInited", master.monitorActiveJobsServiceInited);
    out.putSerializable("MainActivity_dropAddress", master.dropAddress);
    out.putSerializable("MainActivity_activeBookings", master.activeBookings);
  }

  @Override
  public void applyRestoreRetains(MainActivity master, Bundle in) {
    // getSerializable returns null for a missing key and getBoolean returns false, so restoring
    // from a Bundle this class did not write resets these fields rather than failing; the raw
    // casts drop the element types.
    master.unratedBookingSet = (HashSet) in.getSerializable("MainActivity_unratedBookingSet");
    master.monitorActiveJobsServiceInited = in.getBoolean("MainActivity_monitorActiveJobsServiceInited");
    master.dropAddress = (Address) in.getSerializable("MainActivity_dropAddress");
    master.activeBookings = (ArrayList) in.getSerializable("MainActivity_activeBookings");
  }

  @Override
  public SubscriptionHandler applySubscribers(EventBus eventBus, MainActivity master) {
    // Each registration is recorded under its event class, so the caller can unregister both
    // observers through this one handler.
    SubscriptionHandler subscriptionHandler_ = new SubscriptionHandler();
    subscriptionHandler_.add(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class,
        eventBus.register(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class, new EventObserver<BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent>() {
      @Override
      public void onEvent(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
        // The observer does no filtering, so every UpdateActiveJobsEvent posted on this bus
        // reaches the activity.
        master.onUpdateActiveJobEvent(event);
      }
    }, 0));
    subscriptionHandler_.add(ClientRestAction.ReloginFailedMessage.class,
        eventBus.register(ClientRestAction.ReloginFailedMessage.class, new EventObserver<ClientRestAction.ReloginFailedMessage>() {
      @Override
      public void onEvent(ClientRestAction.ReloginFailedMessage event) {
        // Only relogin-failed messages that the IdsFilter built with id 900 accepts reach the
        // activity; any other message returns here without calling onAccountOnHoldResponse.
        if (!new IdsFilter(900).accepts(null, null, event)) return;
        master.onAccountOnHoldResponse(event);
      }
    }, 0));
    return subscriptionHandler_;
  }

  /**
   * Producer that ClientAppScope uses for MainActivity; it reports itself as implemented and
   * exposes both the class and a way to construct the activity.
   */
  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

    @Override
    public Class<? extends MainActivity> getEntityClass() {
      return MainActivity.class;
    }

    @Override
    public MainActivity getInstance() {
      // Each call constructs a new activity object; nothing is cached, and the stored scope is not
      // consulted.
      return new MainActivity();
    }
  }

  @Override
  public void inject(MetaScope<?> metaScope, MainActivity master) {
    // The two scope checks are independent, so a scope assignable to both ChinaAppScope and
    // ClientAppScope fills both groups of fields, and a scope matching neither leaves every
    // injected field untouched.
    if (metaScope.isAssignable(ChinaAppScope.class)) {
      // The cast relies on the isAssignable check above; the concrete MetaScopeImpl is what
      // exposes the per-type producer accessors.
      ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;
      master.timeProvider = scope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
    }
    if (metaScope.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) metaScope;
      // The activity-class fields receive Class objects from getEntityClass, not instances,
      // whereas locationUtils below receives an object from getInstance.
      master.bookingDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.locationUtils = scope.com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer().getInstance();
      master.welcomeActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.shipTerminalDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.profileDiscountListActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.historyItemActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.trainStationDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.historyListActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_ClientAppScope_MetaProducer().getEntityClass();
      master.flightDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  /**
   * MainActivity has no static injection points, so this does nothing.
   */
  @Override
  public void injectStatic(MetaScope<?> metaScope) {
  }
}
