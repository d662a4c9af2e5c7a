/*
 * Sends a corporate login with the auth fields, account number, PIN and device info. On success it
 * writes the token, the credentials and the profile into the encrypted preferences.
 * ClientRestAction.relogin builds this action from those same stored values, so a later relogin
 * repeats this login.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LoginResponse;

import java.util.List;

/** customerKey is the account number, password the PIN; a session is kept in the encrypted preferences. */
public class LoginCorporateAction extends ClientRestAction<LoginResponse> {

  private final List<AuthFieldValue> authFieldValues;
  private final String customerKey;
  private final String password;
  private final DeviceDto device;

  public LoginCorporateAction(List<AuthFieldValue> authFieldValues, String customerKey, String password) {
    this.authFieldValues = authFieldValues;
    this.customerKey = customerKey;
    this.password = password;
    // Device info is taken when the action is built, not when it runs.
    this.device = AppUtils.getDeviceInfo();
  }

  @Override
  public LoginResponse execute(RestManager restManager) throws RestError {
    CorporateLoginRequest request = new CorporateLoginRequest();
    request.fields = authFieldValues;
    request.customerKey = customerKey;
    request.password = password;
    request.device = device;
    // Sent without sendWithRelogin, so there is no retry on INVALID_TOKEN.
    LoginResponse response = restManager.getService(LoginRestService.class).loginCorporate(request);
    // A token is required; status OK without one stores nothing, which relogin reports as an
    // account on hold.
    if (response.status == ResponseStatus.OK && response.token != null) {
      // These six keys are the ones forgetLogin removes for a corporate customer, token first;
      // response.profile is read, so a successful reply must carry a profile.
      getEncryptedPrefs().edit()
          .putString("PRIORITY_ACCOUNT_TOKEN", response.token)
          .putString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", customerKey)
          .putString("PRIORITY_ACCOUNT_ACCOUNT_PIN", password)
          .putString("PRIORITY_ACCOUNT_NAME", response.profile.name)
          .putString("PRIORITY_ACCOUNT_EMAIL", response.profile.email)
          .putString("PRIORITY_ACCOUNT_MOBILE_PHONE", response.profile.phone)
          .apply();
    }
    // Returned whatever its status, so callers check the status themselves.
    return response;
  }
}
