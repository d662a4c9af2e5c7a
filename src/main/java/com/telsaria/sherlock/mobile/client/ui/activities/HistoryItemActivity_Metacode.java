/*
 * Connects a HistoryItemActivity to its views, its events and its dependencies. applyFindViews
 * stores sixteen views from the layout in the activity's fields. applySubscribers registers three
 * observers on a jeta EventBus, each forwarding one HistoryItemActivitySubscriptionService event
 * type to a matching handler on the activity, and returns the registrations in one
 * SubscriptionHandler. inject fills four fields from a ChinaAppScope and two from a
 * ClientAppScope, and MetaProducerImpl lets ClientAppScope report and create the activity class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryItemActivity_Metacode implements Metacode<HistoryItemActivity>, FindViewMetacode<HistoryItemActivity>, SubscriberMetacode<HistoryItemActivity>, InjectMetacode<HistoryItemActivity> {

  @Override
  public Class<HistoryItemActivity> getMasterClass() {
    return HistoryItemActivity.class;
  }

  @Override
  public void applyFindViews(HistoryItemActivity master, Activity activity) {
    // Same decor-view delegation as the other activities, so the layout must be set first or the
    // fields receive null.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(HistoryItemActivity master, View view) {
    master.mainLayout = (android.widget.RelativeLayout) view.findViewById(R.id.historyItemActivity_mainLayout);
    master.scrollView = (android.widget.ScrollView) view.findViewById(R.id.historyItemActivity_scrollView);
    master.showPassengerLocationDetailsLayout = (android.widget.RelativeLayout) view.findViewById(R.id.historyItemActivity_showPassengerLocationDetailsLayout);
    // This lookup uses a bare id without the screen prefix. It must still resolve to a FrameLayout
    // within this activity's window.
    master.mapFragmentContainer = (android.widget.FrameLayout) view.findViewById(R.id.map_fragment);
    master.slidingLayout = (com.sothree.slidinguppanel.SlidingUpPanelLayout) view.findViewById(R.id.historyItemActivity_slidingLayout);
    master.driverInfoLayout = (com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout) view.findViewById(R.id.historyItemActivity_driverInfoLayout);
    master.showPassengerLocationIcon = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.historyItemActivity_showPassengerLocationIcon);
    master.arrivalTextView = (android.widget.TextView) view.findViewById(R.id.historyItemActivity_arrivalTextView);
    master.jobDateMessageTextView = (android.widget.TextView) view.findViewById(R.id.historyItemActivity_jobDateMessageTextView);
    master.actionButtonLayout = (android.widget.LinearLayout) view.findViewById(R.id.historyItemActivity_actionButtonLayout);
    master.showPassengerLocationTitle = (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.historyItemActivity_showPassengerLocationTitle);
    // DeliveryActivity also reads R.id.toolbar but casts it to ToolbarView. Here the same id must
    // hold a HistoryToolbarView, which works because each lookup only searches its own activity's
    // window.
    master.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.delivery.HistoryToolbarView) view.findViewById(R.id.toolbar);
    master.fullscreenProgressLayout = (com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout) view.findViewById(R.id.historyItemActivity_fullscreenProgressLayout);
    master.actionMenuButton = (android.widget.ImageView) view.findViewById(R.id.historyItemActivity_actionMenuButton);
    master.showPassengerLocationLayout = (androidx.cardview.widget.CardView) view.findViewById(R.id.historyItemActivity_showPassengerLocationLayout);
    master.driverLayoutCardView = (androidx.cardview.widget.CardView) view.findViewById(R.id.historyItemActivity_driverLayoutCardView);
  }

  @Override
  public SubscriptionHandler applySubscribers(EventBus bus, HistoryItemActivity master) {
    // One handler collects all three registrations, each keyed by its event class. This method
    // keeps no reference to it beyond returning it to the caller.
    SubscriptionHandler _s = new SubscriptionHandler();
    // Each anonymous observer keeps a reference to master and calls it for every delivered event
    // of its type. All three registrations pass the same 0 as the last argument.
    _s.add(HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent.class,
      bus.register(
        com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent.class,
        new org.brooth.jeta.observer.EventObserver<com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent>() {
          @Override
          public void onEvent(com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent event) {
            master.onReceivedDriverPosition(event);
          }
        },
        0
      )
    );
    // Failure events go to onJobUpdateFailedEvent, separately from the success path registered
    // next.
    _s.add(HistoryItemActivitySubscriptionService.JobUpdateFailedEvent.class,
      bus.register(
        com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdateFailedEvent.class,
        new org.brooth.jeta.observer.EventObserver<com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdateFailedEvent>() {
          @Override
          public void onEvent(com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdateFailedEvent event) {
            master.onJobUpdateFailedEvent(event);
          }
        },
        0
      )
    );
    // Successful job updates reach onJobUpdatedEvent.
    _s.add(HistoryItemActivitySubscriptionService.JobUpdatedEvent.class,
      bus.register(
        com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdatedEvent.class,
        new org.brooth.jeta.observer.EventObserver<com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdatedEvent>() {
          @Override
          public void onEvent(com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdatedEvent event) {
            master.onJobUpdatedEvent(event);
          }
        },
        0
      )
    );
    return _s;
  }

  @Override
  public void inject(MetaScope<?> _scope, HistoryItemActivity master) {
    // The two scope checks are independent. A scope assignable to both fills all six fields, a
    // scope assignable to neither fills none, and fields from the unmatched side keep their
    // previous values.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl _ns = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      master.prefs = ((android.content.SharedPreferences) _ns.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance());
      master.actionExecutor = ((com.telsaria.china.actions.ActionExecutor) _ns.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance());
      master.timeProvider = ((com.telsaria.china.app.TimeProvider) _ns.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance());
      // This field is of type com.telsaria.china.events.EventBus, which differs from the jeta
      // EventBus that applySubscribers registers on.
      master.bus = ((com.telsaria.china.events.EventBus) _ns.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance());
    }
    // The cast to ClientAppScope_Metacode.MetaScopeImpl on the next line depends on this check
    // having passed.
    if (_scope.isAssignable(ClientAppScope.class)) {
      com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl _ns = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) _scope;
      master.storageBean = ((com.telsaria.sherlock.mobile.client.app.utils.StorageBean) _ns.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance());
      // Dependencies are fetched through getInstance on every inject call, so injecting again asks
      // the producers again.
      master.getDirectionDataAction = ((com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction) _ns.com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer().getInstance());
    }
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer {

    public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public Class<? extends HistoryItemActivity> getEntityClass() {
      return HistoryItemActivity.class;
    }

    @Override
    public HistoryItemActivity getInstance() {
      // A new instance is created on each call.
      return new HistoryItemActivity();
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

  }
}
