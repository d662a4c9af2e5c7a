/*
 * Sends a retail login with phone, password and device info. On an OK status with a token it
 * stores the session, the credentials and the profile name and email in the encrypted preferences.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;

/** A session, the credentials (for a relogin) and the profile go to the encrypted preferences. */
public class LoginRetailAction extends ClientRestAction<RetailLoginResponse> {

  private final String password;
  private final String phone;
  private final DeviceDto device;

  public LoginRetailAction(String password, String phone) {
    this.password = password;
    this.phone = phone;
    // Captured at construction time, not when the action runs.
    this.device = AppUtils.getDeviceInfo();
  }

  @Override
  public RetailLoginResponse execute(RestManager restManager) throws RestError {
    RetailLoginRequest request = new RetailLoginRequest();
    request.phone = phone;
    request.password = password;
    request.device = device;
    RetailLoginResponse response = restManager.getService(LoginRestService.class).loginRetail(request);
    // An OK status without a token stores nothing.
    if (response.status == ResponseStatus.OK && response.token != null) {
      // The phone stored is the one that was sent, not one from the profile; these five keys match
      // the retail list in forgetLogin.
      getEncryptedPrefs().edit()
          .putString("INDIVIDUAL_TOKEN", response.token)
          .putString("INDIVIDUAL_PROFILE_MOBILE_PHONE", phone)
          .putString("INDIVIDUAL_PROFILE_PASSWORD", password)
          .putString("INDIVIDUAL_PROFILE_NAME", response.profile.name)
          .putString("INDIVIDUAL_PROFILE_EMAIL", response.profile.email)
          .apply();
    }
    // Returned whatever its status.
    return response;
  }
}
