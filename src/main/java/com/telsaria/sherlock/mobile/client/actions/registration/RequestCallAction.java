package com.telsaria.sherlock.mobile.client.actions.registration;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.RegistrationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.PhoneRequest;

/** Asks the server to set a new password for the phone and tell it in a phone call. */
public class RequestCallAction extends ClientRestAction<BaseResponse> {

  private final String phone;

  public RequestCallAction(String phone) {
    this.phone = phone;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    return restManager.getService(RegistrationRestService.class).requestCall(new PhoneRequest(phone));
  }
}
