/*
 * Binds the view fields of HistoryMoreDetailsFragment, injects its preferences, action executor
 * and base action activity class, and gives the client scope a way to create it. applyFindViews
 * resolves twenty-eight widgets by id, among them the custom DriverInfoLayout and a
 * ScaleRatingBar. inject runs two independent blocks keyed on ChinaAppScope and ClientAppScope, so
 * which fields get values depends on which scopes match. injectStatic sets the static provider,
 * and MetaProducerImpl builds bare fragments for the client scope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.willy.ratingbar.ScaleRatingBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryMoreDetailsFragment_Metacode implements Metacode<HistoryMoreDetailsFragment>, FindViewMetacode<HistoryMoreDetailsFragment>, InjectMetacode<HistoryMoreDetailsFragment> {
  public Class<HistoryMoreDetailsFragment> getMasterClass() { return HistoryMoreDetailsFragment.class; }

  public void applyFindViews(final HistoryMoreDetailsFragment object, final Activity activity) {
    // Using the decor view lets an activity bind these fields when the fragment's layout sits
    // anywhere in its window.
    applyFindViews(object, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent, so the order carries no meaning. Because every cast names an exact
   * widget class, changing a layout element's type, for example making priceLayout something other
   * than a LinearLayout, fails with ClassCastException at run time rather than at compile time.
   */
  public void applyFindViews(final HistoryMoreDetailsFragment object, final View view) {
    object.serviceTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_serviceTextView));
    object.passengerCountLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_passengerCountLayout));
    object.discountValueTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_discountValueTextView));
    object.instructionCountLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_instructionCountLayout));
    object.paymentTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_paymentTextView));
    object.additionalInformationLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_additionalInformationLayout));
    object.journeyRateLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_journeyRateLayout));
    // ScaleRatingBar and, further down, DriverInfoLayout are custom view classes, so the layout
    // must declare these ids with those classes or their subclasses for the casts to succeed.
    object.journeyRateRatingBar = ((ScaleRatingBar) view.findViewById(R.id.historyMoreDetailsFragment_journeyRateRatingBar));
    object.dateTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_dateTextView));
    object.instructionCountTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_instructionCountTextView));
    object.discountNumberTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_discountNumberTextView));
    object.timeTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_timeTextView));
    object.priceLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_priceLayout));
    object.discountLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_discountLayout));
    object.payerTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_payerTextView));
    object.journeyPriceTitleTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_journeyPriceTitleTextView));
    object.driverInfoLayout = ((DriverInfoLayout) view.findViewById(R.id.historyMoreDetailsFragment_driverInfoLayout));
    object.pricePrefixTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_pricePrefixTextView));
    object.discountNameTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_discountNameTextView));
    // Only the table container is bound; no per-stop rows are looked up here.
    object.stopsTableLayout = ((TableLayout) view.findViewById(R.id.historyMoreDetailsFragment_stopsTableLayout));
    object.passengerCountTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_passengerCountTextView));
    object.priceListLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_priceListLayout));
    object.waitAndReturnTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_waitAndReturnTextView));
    object.accountTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_accountTextView));
    object.payerTableRow = ((TableRow) view.findViewById(R.id.historyMoreDetailsFragment_payerTableRow));
    object.deliveryStopsLayout = ((LinearLayout) view.findViewById(R.id.historyMoreDetailsFragment_deliveryStopsLayout));
    object.discountTypeTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_discountTypeTextView));
    object.statusTextView = ((TextView) view.findViewById(R.id.historyMoreDetailsFragment_statusTextView));
  }

  public void inject(final MetaScope<?> scope, final HistoryMoreDetailsFragment object) {
    if (scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      // Both values come from the producers' getInstance, so whether they are shared or fresh is
      // decided by those producers, not by this code.
      object.prefs = __scope__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
      object.actionExecutor = __scope__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }
    // Runs whatever the first check returned; a scope matching only ClientAppScope fills
    // baseActionActivityClass but leaves prefs and actionExecutor unset.
    if (scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
      // Only the Class object is stored; no activity is created here.
      object.baseActionActivityClass = __scope__.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  public void injectStatic(final MetaScope<?> scope) {
    if (scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
      // Replaces any earlier static provider; get defers to the scope's producer on every call.
      HistoryMoreDetailsFragment.provider = new Provider<HistoryMoreDetailsFragment>() {
        public HistoryMoreDetailsFragment get() {
          return __scope__.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer {
  
    public ClientAppScope __scope__;
  
    /**
     * The scope is held, but getInstance does not read it.
     */
    public MetaProducerImpl(final ClientAppScope __scope__) {
      super();
      this.__scope__ = __scope__;
    }
  
    public Class<? extends HistoryMoreDetailsFragment> getEntityClass() { return HistoryMoreDetailsFragment.class; }
  
    /**
     * Yields a fragment with no views bound and nothing injected; callers must run binding and
     * injection themselves.
     */
    public HistoryMoreDetailsFragment getInstance() {
      return new HistoryMoreDetailsFragment();
    }
  
    public boolean isImplemented() { return true; }
  }
}
