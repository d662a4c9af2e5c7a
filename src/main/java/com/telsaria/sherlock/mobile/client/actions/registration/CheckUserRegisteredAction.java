/*
 * Wraps the phone in a PhoneRequest and asks the registration service whether a customer is
 * registered with it, returning the response unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.RegistrationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.CheckUserRegisteredResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.PhoneRequest;

/** Asks whether a customer is registered with the phone. */
public class CheckUserRegisteredAction extends ClientRestAction<CheckUserRegisteredResponse> {

  private final String phone;

  public CheckUserRegisteredAction(String phone) {
    this.phone = phone;
  }

  /**
   * No sendWithRelogin is used here: the request carries only the phone, which is sent exactly as
   * passed in, with any formatting it has.
   */
  @Override
  public CheckUserRegisteredResponse execute(RestManager restManager) throws RestError {
    return restManager.getService(RegistrationRestService.class).checkUserRegistered(new PhoneRequest(phone));
  }
}
