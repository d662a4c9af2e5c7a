/*
 * Builds the app scope through the highest-priority Provider implementation, wraps it in a
 * metascope and runs static injection from it. All three stay reachable through a static instance.
 */
package com.telsaria.china.app;

import android.app.Application;

import com.telsaria.china.events.EventBus;
import com.telsaria.china.meta.ChinaAppScope;

import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.inject.MetaScope;

/** Builds the app scope and its metascope once, then runs the static injections. */
public class ChinaApplication extends Application {

  private static ChinaApplication instance;

  private ChinaAppScope appScope;
  private MetaScope<?> appMetaScope;

  public static ChinaApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    appScope = MetaHelper.getImplementation(ChinaAppScope.Provider.class).get(this);
    // ChinaAppScope.getActionExecutor reads this metascope through getInstance, so no executor may
    // be requested before this line runs.
    appMetaScope = MetaHelper.getMetaScope(appScope);
    MetaHelper.injectStatic(appMetaScope);
  }

  public ChinaAppScope getAppScope() {
    return appScope;
  }

  public MetaScope<?> getAppMetaScope() {
    return appMetaScope;
  }

  public EventBus getEventBus() {
    return appScope.getEventBus();
  }
}
