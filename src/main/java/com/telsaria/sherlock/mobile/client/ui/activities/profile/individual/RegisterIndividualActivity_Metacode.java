/*
 * Binds views and injects a dependency into a RegisterIndividualActivity for the Jeta meta
 * framework. Both applyFindViews overloads end in the View version, which assigns five fields by
 * resource id; the Activity version searches from the window's decor view. inject fills one class
 * reference, but only from a scope assignable to ClientAppScope. MetaProducerImpl lets that scope
 * report the activity class and create instances of it.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RegisterIndividualActivity_Metacode implements Metacode<RegisterIndividualActivity>,InjectMetacode<RegisterIndividualActivity>,FindViewMetacode<RegisterIndividualActivity> {

  public Class<RegisterIndividualActivity> getMasterClass() {
    return RegisterIndividualActivity.class;
  }

  @Override
  public void applyFindViews(RegisterIndividualActivity object, Activity activity) {
    // Searching from the decor view covers the whole window, so the content layout must already be
    // set or findViewById leaves each field null.
    applyFindViews(object, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(RegisterIndividualActivity object, View view) {
    object.profileAddFloatingActionButton = (com.google.android.material.floatingactionbutton.FloatingActionButton)view.findViewById(R.id.registerIndividualActivity_profileAddFloatingActionButton);
    object.nameEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)view.findViewById(R.id.registerIndividualActivity_nameEditText);
    object.circleImageView = (android.widget.ImageView)view.findViewById(R.id.registerIndividualActivity_circleImageView);
    object.emailEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText)view.findViewById(R.id.registerIndividualActivity_emailEditText);
    object.profileImageView = (android.widget.ImageView)view.findViewById(R.id.registerIndividualActivity_profileImageView);
  }

  /**
   * No static fields are injected, so this has nothing to do.
   */
  public void injectStatic(MetaScope<?>scope) {
  }

  public void inject(MetaScope<?>scope, RegisterIndividualActivity object) {
    // Any other scope leaves notificationsSettingsActivityClass unchanged; the cast assumes a
    // matching scope is a ClientAppScope_Metacode.MetaScopeImpl.
    if(scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
      object.notificationsSettingsActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  /**
   * Returns RegisterIndividualActivity as the entity class and a new instance from the no-argument
   * constructor on every getInstance call; __scope__ is stored but not read here.
   */
  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer {

    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    public Class<? extends RegisterIndividualActivity>getEntityClass() {
      return RegisterIndividualActivity.class;
    }

    public boolean isImplemented() {
      return true;
    }

    public RegisterIndividualActivity getInstance() {
      return new RegisterIndividualActivity();
    }
  }
}
