/*
 * Prepares a GetNotificationPermissionsActivity. applyFindViews fills five view fields from the
 * layout, and the two retain methods carry the isPermissionsAsked value across a Bundle. inject
 * takes SharedPreferences from a ChinaAppScope, while MetaProducerImpl belongs to ClientAppScope
 * and only reports and creates the activity class. Injection and the producer therefore depend on
 * different scopes.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetNotificationPermissionsActivity_Metacode implements Metacode<GetNotificationPermissionsActivity>, FindViewMetacode<GetNotificationPermissionsActivity>, RetainMetacode<GetNotificationPermissionsActivity>, InjectMetacode<GetNotificationPermissionsActivity> {

  @Override
  public Class<GetNotificationPermissionsActivity> getMasterClass() {
    return GetNotificationPermissionsActivity.class;
  }

  @Override
  public void applyFindViews(GetNotificationPermissionsActivity master, Activity activity) {
    // Delegates to the View overload with the decor view, so the lookups cover the whole window.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(GetNotificationPermissionsActivity master, View view) {
    master.accountTypeTextView = (android.widget.TextView) view.findViewById(R.id.getNotificationPermissionsActivity_accountTypeTextView);
    master.serviceClipLayout = (android.widget.FrameLayout) view.findViewById(R.id.getNotificationPermissionsActivity_serviceClipLayout);
    // placeholderImageView expects a CircleImageWithCityBackgroundView under that id; a view of
    // any other type throws ClassCastException.
    master.placeholderImageView = (com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView) view.findViewById(R.id.getNotificationPermissionsActivity_placeholderImageView);
    master.notificationLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.getNotificationPermissionsActivity_notificationLayout);
    master.requestButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton) view.findViewById(R.id.getNotificationPermissionsActivity_requestButton);
  }

  @Override
  public void applySaveRetains(GetNotificationPermissionsActivity master, Bundle outState) {
    // The value is stored as a Serializable Boolean under a class-prefixed key, which
    // applyRestoreRetains must match exactly.
    outState.putSerializable("GetNotificationPermissionsActivity_isPermissionsAsked", master.isPermissionsAsked);
  }

  @Override
  public void applyRestoreRetains(GetNotificationPermissionsActivity master, Bundle inState) {
    // getSerializable yields null for a missing key, so a Bundle never filled by applySaveRetains
    // gives null here.
    master.isPermissionsAsked = (java.lang.Boolean) inState.getSerializable("GetNotificationPermissionsActivity_isPermissionsAsked");
  }

  @Override
  public void inject(MetaScope<?> _scope, GetNotificationPermissionsActivity master) {
    // Only a scope assignable to ChinaAppScope fills prefs. For any other scope the field keeps
    // whatever it held, even though the producer below is tied to ClientAppScope.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl _ns = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      // Each call asks the scope's SharedPreferences producer for an instance. Whether that
      // instance is shared or new depends on the producer.
      master.prefs = ((android.content.SharedPreferences) _ns.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance());
    }
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer {

    public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public Class<? extends GetNotificationPermissionsActivity> getEntityClass() {
      return GetNotificationPermissionsActivity.class;
    }

    @Override
    public GetNotificationPermissionsActivity getInstance() {
      // A new activity is created per call.
      return new GetNotificationPermissionsActivity();
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

  }
}
