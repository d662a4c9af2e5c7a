/*
 * Sends the phone to the registration service for validation and returns the response unchanged,
 * leaving the caller to read its status.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.RegistrationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.PhoneRequest;

/** Asks the server whether the phone is a valid number; an error status says why not. */
public class ValidatePhoneAction extends ClientRestAction<BaseResponse> {

  /**
   * Passed through untouched, so any formatting or normalising must happen before the action is
   * built.
   */
  private final String phone;

  public ValidatePhoneAction(String phone) {
    this.phone = phone;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    return restManager.getService(RegistrationRestService.class).validatePhone(new PhoneRequest(phone));
  }
}
