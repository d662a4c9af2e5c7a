/*
 * Loads the pre-login settings for a client id from the settings service. When settings are
 * present, it stores their WhatsApp switch in prefs. The response is returned either way.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;

/** Loads the settings a customer needs before logging in or registering; stores ENABLE_WHATSAPP. */
public class LoadInitialSettingsAction extends SecurityRestAction<InitialSettingsResponse> {

  private final String clientId;

  public LoadInitialSettingsAction(String clientId) {
    this.clientId = clientId;
  }

  @Override
  public InitialSettingsResponse execute(RestManager restManager) throws RestError {
    InitialSettingsRequest request = new InitialSettingsRequest();
    request.clientId = clientId;
    InitialSettingsResponse response = restManager.getService(SettingsRestService.class).loadInitialSettings(request);
    // Only null settings are checked, not the status: settings are stored even under a non-OK
    // status, and without settings the stored flag keeps its earlier value.
    if (response.initialSettings != null) {
      prefs.edit().putBoolean("ENABLE_WHATSAPP", response.initialSettings.enableWhatsapp).apply();
    }
    return response;
  }
}
