/*
 * Wires a DeliveryActivity to its layout, its saved state and its dependency scope. applyFindViews
 * looks up thirteen views by resource id and stores each in a field of the activity.
 * applySaveRetains and applyRestoreRetains move the single retainContext field through a Bundle
 * under one shared key, and inject copies one value from a ClientAppScope. MetaProducerImpl lets
 * that scope name the activity class and build new instances of it.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliveryActivity_Metacode implements Metacode<DeliveryActivity>, FindViewMetacode<DeliveryActivity>, RetainMetacode<DeliveryActivity>, InjectMetacode<DeliveryActivity> {

  @Override
  public Class<DeliveryActivity> getMasterClass() {
    return DeliveryActivity.class;
  }

  @Override
  public void applyFindViews(DeliveryActivity master, Activity activity) {
    // Searching from the window's decor view covers the whole window, so this should run after the
    // content layout is set. findViewById returns null for any id not yet present, and that null
    // lands in the field.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is cast to the field's view type, so a view of another type under that id throws
   * ClassCastException here. payerLayoutShadow is stored as a plain View with no cast.
   */
  @Override
  public void applyFindViews(DeliveryActivity master, View view) {
    master.cityImageView = (com.telsaria.sherlock.mobile.client.ui.views.CityImageView) view.findViewById(R.id.deliveryActivity_cityImageView);
    master.confirmDeliveryButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton) view.findViewById(R.id.deliveryActivity_confirmDeliveryButton);
    master.payerArrowsImageView = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.deliveryActivity_payerArrowsImageView);
    master.payerLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.deliveryActivity_payerLayout);
    master.payerNameLayout = (android.widget.FrameLayout) view.findViewById(R.id.deliveryActivity_payerNameLayout);
    master.toolbar = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.toolbar);
    master.serviceImageView = (com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView) view.findViewById(R.id.deliveryActivity_serviceImageView);
    master.payerNameSupportTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.deliveryActivity_payerNameSupportTextView);
    master.payerIconImageView = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.deliveryActivity_payerIconImageView);
    master.deliveryItemsContainer = (android.widget.LinearLayout) view.findViewById(R.id.deliveryActivity_deliveryItemsContainer);
    master.contentScrollView = (androidx.core.widget.NestedScrollView) view.findViewById(R.id.deliveryActivity_contentScrollView);
    master.payerLayoutShadow = view.findViewById(R.id.deliveryActivity_payerLayoutShadow);
    master.payerNameMainTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) view.findViewById(R.id.deliveryActivity_payerNameMainTextView);
  }

  @Override
  public void applySaveRetains(DeliveryActivity master, Bundle outState) {
    // The key is prefixed with the class name so it cannot clash with other entries in the same
    // Bundle. applyRestoreRetains must read the identical string.
    outState.putSerializable("DeliveryActivity_retainContext", master.retainContext);
  }

  @Override
  public void applyRestoreRetains(DeliveryActivity master, Bundle inState) {
    // getSerializable returns null when the key is absent, as in a Bundle never filled by
    // applySaveRetains, so retainContext can come back null.
    master.retainContext = (DeliveryActivity.RetainContext) inState.getSerializable("DeliveryActivity_retainContext");
  }

  @Override
  public void inject(MetaScope<?> _scope, DeliveryActivity master) {
    // Only a scope assignable to ClientAppScope is handled; any other scope leaves
    // baseActionActivityClass untouched. The cast on the next line relies on this check.
    if (_scope.isAssignable(ClientAppScope.class)) {
      com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl _ns = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) _scope;
      // Only the class that the producer reports is stored, through a raw Class cast. No instance
      // of it is built here.
      master.baseActionActivityClass = ((Class) _ns.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass());
    }
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer {

    public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public Class<? extends DeliveryActivity> getEntityClass() {
      return DeliveryActivity.class;
    }

    @Override
    public DeliveryActivity getInstance() {
      // Each call builds a new activity through its no-argument constructor; nothing is cached.
      return new DeliveryActivity();
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

  }
}
