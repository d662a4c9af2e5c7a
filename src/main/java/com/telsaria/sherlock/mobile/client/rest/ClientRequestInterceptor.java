/*
 * Retrofit request interceptor that runs before each request goes out. It reads the API key and
 * the retail and corporate tokens from encrypted preferences, and the app version from the package
 * manager. Each value that is not empty is added as a header.
 */
package com.telsaria.sherlock.mobile.client.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.utils.StringUtils;

import org.brooth.jeta.inject.Inject;

import retrofit.RequestInterceptor;

/** Adds the API key, the session tokens and the app version to every request. */
public class ClientRequestInterceptor implements RequestInterceptor {

  /**
   * Filled by injection; intercept uses context and the provider, so both must be set before the
   * first request.
   */
  @Inject
  protected Context context;

  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

  @Inject
  protected SharedPreferences prefs;

  @Override
  public void intercept(RequestFacade request) {
    SharedPreferences encryptedPrefs = encryptedPrefsProvider.getPrefs();
    addHeader(request, "X-Api-Key", encryptedPrefs.getString("SHERBOOK_API_KEY", null));
    addHeader(request, "X-Retail-Token", encryptedPrefs.getString("INDIVIDUAL_TOKEN", null));
    addHeader(request, "X-Corporate-Token", encryptedPrefs.getString("PRIORITY_ACCOUNT_TOKEN", null));
    try {
      addHeader(request, "X-App-Version",
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // the version is then not sent
    }
  }

  private static void addHeader(RequestFacade request, String name, String value) {
    // Null and empty values are skipped, so a missing token leaves its header off instead of
    // sending it blank.
    if (StringUtils.isNotEmpty(value)) {
      request.addHeader(name, value);
    }
  }
}
