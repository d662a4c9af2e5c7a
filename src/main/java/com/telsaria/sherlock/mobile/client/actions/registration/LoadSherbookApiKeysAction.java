/*
 * Checks the active network first, then loads the API keys from the registration service. On an OK
 * status it writes the general and maps keys into the encrypted preferences. The response is
 * returned whatever its status, so callers read the status themselves.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.RegistrationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.ApiKeysResponse;

import org.brooth.jeta.inject.Inject;

/** Loads the API keys into the encrypted preferences; without a network it fails at once. */
public class LoadSherbookApiKeysAction extends ClientRestAction<ApiKeysResponse> {

  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

  @Inject
  protected ConnectivityManager connectivityManager;

  @Override
  public ApiKeysResponse execute(RestManager restManager) throws RestError {
    NetworkInfo network = connectivityManager.getActiveNetworkInfo();
    // A missing network, or one that is not connected, throws a RestError before any request is
    // made, so callers handle it like a failed call.
    if (network == null || !network.isConnected()) {
      throw new RestError("No network connection", null);
    }
    ApiKeysResponse response = restManager.getService(RegistrationRestService.class).loadApiKeys();
    if (response.status == ResponseStatus.OK) {
      // Both keys go through one editor and are applied together, so the stored pair comes from
      // the same response; apply writes to disk asynchronously.
      encryptedPrefsProvider.getPrefs().edit()
          .putString("SHERBOOK_API_KEY", response.apiKey)
          .putString("SHERBOOK_MAPS_API_KEY", response.mapsApiKey)
          .apply();
    }
    return response;
  }
}
