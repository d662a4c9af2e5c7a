/*
 * Changes a corporate customer's password through the profile REST service and, on success,
 * remembers the new password in encrypted preferences. Both passwords are fixed at construction.
 * execute checks that neither is empty, then sends a request marked CORPORATE. It writes the
 * preference only when the status is OK and returns the response in every case.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangeCorporatePasswordRequest;

import org.brooth.jeta.inject.Inject;

public class ChangeCorporatePasswordAction extends SecurityRestAction<BaseResponse> {


  /**
   * ChangeCorporatePasswordAction_Metacode sets this field when the scope is a ChinaAppScope. It
   * must be set before execute gets an OK response, because that branch dereferences it.
   */
  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

  private final String currentPassword;
  private final String newPassword;


  public ChangeCorporatePasswordAction(String currentPassword, String newPassword) {
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    // Both checks run before any network call, so an empty password fails with
    // IllegalStateException without contacting the server.
    Preconditions.checkState(StringUtils.isNotEmpty(currentPassword));
    Preconditions.checkState(StringUtils.isNotEmpty(newPassword));

    ChangeCorporatePasswordRequest request = new ChangeCorporatePasswordRequest();
    request.currentPassword = currentPassword;
    request.password = newPassword;
    request.customerType = CustomerType.CORPORATE;

    ProfileRestService service = restManager.getService(ProfileRestService.class);
    BaseResponse response = service.changeProfilePassword(request);
    if(response.status == ResponseStatus.OK) {
      SharedPreferences.Editor prefsEditor = encryptedPrefsProvider.getPrefs().edit();
      // The password is stored only after an OK status, so a rejected change keeps the previously
      // saved value. apply updates memory at once and writes to disk asynchronously.
      prefsEditor.putString("PRIORITY_ACCOUNT_ACCOUNT_PIN", newPassword);
      prefsEditor.apply();
    }
    return response;
  }
}
