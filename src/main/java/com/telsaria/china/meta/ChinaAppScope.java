/*
 * Holds the app-wide services of one Application, each created on first request and kept for the
 * scope's life. The getters that cache are synchronized on the scope, so concurrent first calls
 * still make one instance; the ConnectivityManager getter caches nothing. The RestManager takes
 * its base URL from the plain preferences. The ActionExecutor is built from that RestManager plus
 * the application's metascope.
 */
package com.telsaria.china.meta;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.RouteUtils;

import org.brooth.jeta.inject.Scope;

import retrofit.RequestInterceptor;

/** The app-wide singletons, each made on first use and shared by every metascope. */
@Scope
public class ChinaAppScope {

  /** Preference key of the server's base address; the string resource server_url is the default. */
  public static final String SERVER_URL = "SERVER_URL";

  protected final Application app;
  private SharedPreferences prefs;
  private EncryptedSharedPreferencesProvider encryptedPrefsProvider;
  private EventBus eventBus;
  private RestManager restManager;
  private ActionExecutor actionExecutor;
  private TimeProvider timeProvider;
  private JsonManager jsonManager;
  private RouteUtils routeUtils;

  public ChinaAppScope(Application app) {
    this.app = app;
  }

  public Application getApplication() {
    return app;
  }

  public synchronized SharedPreferences getPrefs() {
    if (prefs == null) {
      // Same name and mode as Android's default shared preferences, so values written through
      // either one are shared.
      prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
    return prefs;
  }

  public synchronized EncryptedSharedPreferencesProvider getEncryptedPrefsProvider() {
    if (encryptedPrefsProvider == null) {
      encryptedPrefsProvider = new EncryptedSharedPreferencesProvider(app);
    }
    return encryptedPrefsProvider;
  }

  public ConnectivityManager getConnectivityManager() {
    // Not cached: the system service is looked up on every call.
    return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public synchronized EventBus getEventBus() {
    if (eventBus == null) {
      eventBus = new EventBus();
    }
    return eventBus;
  }

  /** Made on first use, so a SERVER_URL written before the first request applies. */
  public synchronized RestManager getRestManager() {
    if (restManager == null) {
      // The default resource is found by name at runtime, here the string server_url of the app's
      // own package.
      int defaultUrlResId = app.getResources().getIdentifier("server_url", "string", app.getPackageName());
      // getPrefs is synchronized on the same object; the monitor is reentrant, so this nested call
      // does not block.
      String baseUrl = getPrefs().getString(SERVER_URL, app.getString(defaultUrlResId));
      restManager = new RestManager(baseUrl, createRequestInterceptor());
    }
    return restManager;
  }

  /** The interceptor of every request; none at this level. */
  protected RequestInterceptor createRequestInterceptor() {
    return null;
  }

  public synchronized ActionExecutor getActionExecutor() {
    if (actionExecutor == null) {
      // Reads the metascope from ChinaApplication, which sets it only after its onCreate builds
      // it.
      actionExecutor = new ActionExecutor(getRestManager(), ChinaApplication.getInstance().getAppMetaScope());
    }
    return actionExecutor;
  }

  public synchronized TimeProvider getTimeProvider() {
    if (timeProvider == null) {
      timeProvider = new TimeProvider();
    }
    return timeProvider;
  }

  public synchronized JsonManager getJsonManager() {
    if (jsonManager == null) {
      jsonManager = new JsonManager();
    }
    return jsonManager;
  }

  public synchronized RouteUtils getRouteUtils() {
    if (routeUtils == null) {
      routeUtils = new RouteUtils();
    }
    return routeUtils;
  }

  /** Builds the application scope; the implementation with the highest priority is used. */
  public interface Provider {
    /**
     * Called from ChinaApplication.onCreate with the running application.
     */
    ChinaAppScope get(Application app);
  }
}
