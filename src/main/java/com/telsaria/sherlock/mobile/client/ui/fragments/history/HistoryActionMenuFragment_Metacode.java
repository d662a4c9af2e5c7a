/*
 * Wires HistoryActionMenuFragment into the Jeta injection framework. inject fills its instance
 * fields from whichever app scopes the given scope matches. injectStatic installs a static
 * provider that builds fragments through the client scope, and MetaProducerImpl is the factory
 * that path reaches. The two inject blocks are independent, so a scope matching both ChinaAppScope
 * and ClientAppScope fills all seven fields, and one matching neither leaves the fragment
 * untouched.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryActionMenuFragment_Metacode implements Metacode<HistoryActionMenuFragment>, InjectMetacode<HistoryActionMenuFragment> {
  public Class<HistoryActionMenuFragment> getMasterClass() { return HistoryActionMenuFragment.class; }

  public void inject(final MetaScope<?> scope, final HistoryActionMenuFragment object) {
    if (scope.isAssignable(ChinaAppScope.class)) {
      // The cast assumes that a scope passing the ChinaAppScope check is this concrete
      // implementation; any other scope type would throw ClassCastException here.
      final ChinaAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      object.prefs = __scope__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
      object.actionExecutor = __scope__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }
    if (scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
      // These five fields get Class objects from getEntityClass, not instances, so the fragment
      // can later name the activity to start without this code creating one.
      object.trainStationDetailsActivityClass = __scope__.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      object.flightDetailsActivityClass = __scope__.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      object.shipTerminalDetailsActivityClass = __scope__.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      object.bookingDetailsActivityClass = __scope__.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
      object.baseActionActivityClass = __scope__.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  public void injectStatic(final MetaScope<?> scope) {
    if (scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
      // Overwrites the shared static provider each time it runs; the anonymous Provider captures
      // this scope and asks its producer again on every get call rather than holding one fragment.
      HistoryActionMenuFragment.provider = new Provider<HistoryActionMenuFragment>() {
        public HistoryActionMenuFragment get() {
          return __scope__.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer {
  
    public ClientAppScope __scope__;
  
    /**
     * The scope is stored, but getInstance below does not use it.
     */
    public MetaProducerImpl(final ClientAppScope __scope__) {
      super();
      this.__scope__ = __scope__;
    }
  
    public Class<? extends HistoryActionMenuFragment> getEntityClass() { return HistoryActionMenuFragment.class; }
  
    /**
     * Builds a new fragment on each call with no fields filled; injection must be run on it
     * separately.
     */
    public HistoryActionMenuFragment getInstance() {
      return new HistoryActionMenuFragment();
    }
  
    public boolean isImplemented() { return true; }
  }
}
