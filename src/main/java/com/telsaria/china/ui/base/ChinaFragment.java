/*
 * Gives fragments app-scope injection, saved retained fields, view lookup and event-bus
 * subscriptions, each tied to the matching lifecycle callback.
 */
package com.telsaria.china.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.app.ChinaApplication;

import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.eventbus.SubscriptionHandler;

/** Base fragment: injection, retains, view binding and bus subscribers. */
public class ChinaFragment extends Fragment {

  private SubscriptionHandler subscriptionHandler;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ChinaApplication app = ChinaApplication.getInstance();
    // Injection comes before super.onCreate, so the fields are set before the base class runs.
    MetaHelper.inject(this, app.getAppMetaScope());
    super.onCreate(savedInstanceState);
    // Retained fields come back only when the fragment is being recreated from saved state.
    if (savedInstanceState != null) {
      MetaHelper.restoreRetains(this, savedInstanceState);
    }
    // The handler is kept so that onDestroy can unregister exactly these subscriptions.
    subscriptionHandler = MetaHelper.registerSubscribers(app.getEventBus(), this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    MetaHelper.findViews(this, view);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    MetaHelper.saveRetains(this, outState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering stops the bus from calling a destroyed fragment.
    subscriptionHandler.unregisterAll();
  }
}
