/*
 * Performs Jeta injection for SplashScreenActivity. inject sets mainActivityClass to the main
 * activity class taken from the ClientAppScope producer, but only when the given scope is
 * assignable to ClientAppScope. There is nothing to inject statically.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SplashScreenActivity_Metacode implements Metacode<SplashScreenActivity>, InjectMetacode<SplashScreenActivity> {

  @Override
  public Class<SplashScreenActivity> getMasterClass() {
    return SplashScreenActivity.class;
  }

  @Override
  public void inject(MetaScope<?> scope, SplashScreenActivity entity) {
    // For any other scope mainActivityClass is left as it was.
    if (scope.isAssignable(ClientAppScope.class)) {
      entity.mainActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) scope)
          .com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  @Override
  public void injectStatic(MetaScope<?> scope) {
  }
}
