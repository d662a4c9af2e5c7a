/*
 * Wires NotificationsSettingsActivity to the Jeta framework: it binds the confirm button and
 * toolbar from the window, provides the producer ClientAppScope uses for the activity, and injects
 * SharedPreferences from ChinaAppScope. The prefs field must be injected before initFragments
 * reads it.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class NotificationsSettingsActivity_Metacode implements Metacode<NotificationsSettingsActivity>,
    FindViewMetacode<NotificationsSettingsActivity>, InjectMetacode<NotificationsSettingsActivity> {
  public Class<NotificationsSettingsActivity> getMasterClass() {
    return NotificationsSettingsActivity.class;
  }

  @Override
  public void applyFindViews(NotificationsSettingsActivity master, Activity activity) {
    // Uses the window's root, so it only finds views after setContentView in initViews.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(NotificationsSettingsActivity master, View view) {
    // A missing id yields a null field, which initViews would then dereference when wiring the
    // button.
    master.confirmButton = (BottomButton)view.findViewById(R.id.notificationsSettingsActivity_confirmButton);
    master.toolbarView = (ToolbarView)view.findViewById(R.id.toolbar);
  }

  /**
   * Producer for ClientAppScope; isImplemented is always true.
   */
  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

    @Override
    public Class<? extends NotificationsSettingsActivity> getEntityClass() {
      return NotificationsSettingsActivity.class;
    }

    @Override
    public NotificationsSettingsActivity getInstance() {
      // A new activity object on every call.
      return new NotificationsSettingsActivity();
    }
  }

  @Override
  public void inject(MetaScope<?> metaScope,
      NotificationsSettingsActivity master) {
    // Only a ChinaAppScope-assignable scope sets prefs; with any other scope the field stays null
    // and initFragments would fail on it.
    if (metaScope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;
      master.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  /**
   * No static injection points exist for this activity.
   */
  @Override
  public void injectStatic(MetaScope<?> metaScope) {
  }
}
