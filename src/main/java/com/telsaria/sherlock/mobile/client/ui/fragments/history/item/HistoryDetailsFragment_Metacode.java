/*
 * Binds the view fields of HistoryDetailsFragment and its action executor, and supplies a
 * client-scope factory for it. applyFindViews looks up fifteen widgets by id, either inside a
 * given root view or across an activity's whole window. inject sets actionExecutor only when the
 * scope matches ChinaAppScope, and injectStatic installs a static provider that returns fragments
 * from the client scope's producer. View binding needs the layout already inflated, while
 * injection does not depend on views, so the two can run at different points in the fragment's
 * life.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryDetailsFragment_Metacode implements Metacode<HistoryDetailsFragment>, FindViewMetacode<HistoryDetailsFragment>, InjectMetacode<HistoryDetailsFragment> {
  public Class<HistoryDetailsFragment> getMasterClass() { return HistoryDetailsFragment.class; }

  public void applyFindViews(final HistoryDetailsFragment object, final Activity activity) {
    // Searching from the decor view covers every view in the activity's window, so this fragment's
    // ids are found as long as its layout is attached to that window.
    applyFindViews(object, activity.getWindow().getDecorView());
  }

  public void applyFindViews(final HistoryDetailsFragment object, final View view) {
    // Each lookup casts the result to the field's widget type; a missing id yields null, which the
    // cast lets through, while an id bound to a different widget class throws ClassCastException.
    object.priceTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_priceTextView));
    object.timeTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_timeTextView));
    object.statusTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_statusTextView));
    object.waitAndReturnLayout = ((LinearLayout) view.findViewById(R.id.historyDetailsFragment_waitAndReturnLayout));
    object.pickupTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_pickupTextView));
    object.extPriceTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_extPriceTextView));
    object.moreDetailsTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_moreDetailsTextView));
    object.dropoffTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_dropoffTextView));
    object.waitAndReturnTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_waitAndReturnTextView));
    // A ViewStub removes itself from the hierarchy when it inflates, so after inflation this
    // reference no longer points at a displayed view.
    object.deliveryLayoutStub = ((ViewStub) view.findViewById(R.id.historyDetailsFragment_deliveryLayoutStub));
    object.dropoffTypeImageView = ((ImageView) view.findViewById(R.id.historyDetailsFragment_dropoffTypeImageView));
    object.favouriteTriangleImageView = ((ImageView) view.findViewById(R.id.historyDetailsFragment_favouriteTriangleImageView));
    object.dropoffTypeTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_dropoffTypeTextView));
    object.favouriteStarImageView = ((ImageView) view.findViewById(R.id.historyDetailsFragment_favouriteStarImageView));
    object.dateTextView = ((TextView) view.findViewById(R.id.historyDetailsFragment_dateTextView));
  }

  public void inject(final MetaScope<?> scope, final HistoryDetailsFragment object) {
    if (scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      // Nothing is injected for ClientAppScope, so a scope matching only that type leaves
      // actionExecutor unset.
      object.actionExecutor = __scope__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public void injectStatic(final MetaScope<?> scope) {
    if (scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
      // Replaces any provider set earlier; creation is deferred until get is called, and each call
      // goes back to the scope's producer.
      HistoryDetailsFragment.provider = new Provider<HistoryDetailsFragment>() {
        public HistoryDetailsFragment get() {
          return __scope__.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer {
  
    public ClientAppScope __scope__;
  
    /**
     * The scope is kept but not used by getInstance.
     */
    public MetaProducerImpl(final ClientAppScope __scope__) {
      super();
      this.__scope__ = __scope__;
    }
  
    public Class<? extends HistoryDetailsFragment> getEntityClass() { return HistoryDetailsFragment.class; }
  
    /**
     * Returns a bare fragment with no views bound and nothing injected.
     */
    public HistoryDetailsFragment getInstance() {
      return new HistoryDetailsFragment();
    }
  
    public boolean isImplemented() { return true; }
  }
}
