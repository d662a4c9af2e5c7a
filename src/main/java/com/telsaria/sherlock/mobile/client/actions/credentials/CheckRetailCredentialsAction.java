/*
 * Sends a phone and password to the retail credentials check and returns the response unchanged;
 * nothing is written to the preferences.
 */
package com.telsaria.sherlock.mobile.client.actions.credentials;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginRequest;

/** Checks a retail customer's phone and password without logging in. */
public class CheckRetailCredentialsAction extends ClientRestAction<BaseResponse> {

  private final String username;
  private final String password;

  public CheckRetailCredentialsAction(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    RetailLoginRequest request = new RetailLoginRequest();
    // The username field is sent as the phone; no device info is attached, unlike in
    // LoginRetailAction.
    request.phone = username;
    request.password = password;
    return restManager.getService(LoginRestService.class).checkRetailCredentials(request);
  }
}
