/*
 * Sends a new profile password for the retail customer. Only when the server answers OK does it
 * write that password into the encrypted preferences under INDIVIDUAL_PROFILE_PASSWORD. The
 * injected encryptedPrefsProvider must be set before execute runs; the injected plain prefs field
 * is not read here.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangePasswordRequest;

import org.brooth.jeta.inject.Inject;

/** On success the new password is kept for a later relogin. */
public class ChangeProfilePasswordAction extends ClientRestAction<BaseResponse> {

  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

  @Inject
  protected SharedPreferences prefs;

  /**
   * Kept exactly as given, so a null or empty password is sent unchanged; no check is made here.
   */
  private final String password;

  public ChangeProfilePasswordAction(String password) {
    this.password = password;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    final ChangePasswordRequest request = new ChangePasswordRequest();
    request.password = password;
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    BaseResponse response = sendWithRelogin(CustomerType.RETAIL, () -> service.changeProfilePassword(request));
    // Storing only after OK keeps the saved password equal to the one the server accepted; on any
    // other status the earlier stored value stays.
    if (response.status == ResponseStatus.OK) {
      encryptedPrefsProvider.getPrefs().edit().putString("INDIVIDUAL_PROFILE_PASSWORD", password).apply();
    }
    return response;
  }
}
