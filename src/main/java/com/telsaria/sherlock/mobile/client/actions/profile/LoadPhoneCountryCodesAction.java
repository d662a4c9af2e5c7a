/*
 * Fetches the country dialling codes from the settings service in a single call and returns the
 * response unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PhoneCountryCodesResponse;

/** The countries and dialling codes a phone number may have. */
public class LoadPhoneCountryCodesAction extends ClientRestAction<PhoneCountryCodesResponse> {

  @Override
  public PhoneCountryCodesResponse execute(RestManager restManager) throws RestError {
    // This goes straight to the service without sendWithRelogin, so no customer type is involved.
    return restManager.getService(SettingsRestService.class).loadPhoneCountryCodes();
  }
}
