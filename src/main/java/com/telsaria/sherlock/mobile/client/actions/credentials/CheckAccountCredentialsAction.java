/*
 * Posts a corporate login request carrying only the auth fields to the credentials check endpoint
 * and returns the server's answer as is.
 */
package com.telsaria.sherlock.mobile.client.actions.credentials;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginRequest;

import java.util.List;

/** Checks a corporate account's fields without logging in. */
public class CheckAccountCredentialsAction extends ClientRestAction<BaseResponse> {

  private final List<AuthFieldValue> authFieldValues;

  public CheckAccountCredentialsAction(List<AuthFieldValue> authFieldValues) {
    this.authFieldValues = authFieldValues;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    CorporateLoginRequest request = new CorporateLoginRequest();
    // Unlike LoginCorporateAction, no customer key, password or device is set, nothing is stored,
    // and no relogin is tried.
    request.fields = authFieldValues;
    return restManager.getService(LoginRestService.class).checkAccountCredentials(request);
  }
}
