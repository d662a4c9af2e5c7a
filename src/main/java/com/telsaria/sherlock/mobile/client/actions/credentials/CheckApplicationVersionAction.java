/*
 * Makes a single call to LoginRestService with no request body and returns the response unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.credentials;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ApplicationVersionResponse;

/** Asks whether this version of the app (sent by ClientRequestInterceptor) is still served. */
public class CheckApplicationVersionAction extends ClientRestAction<ApplicationVersionResponse> {

  @Override
  public ApplicationVersionResponse execute(RestManager restManager) throws RestError {
    // Sent without sendWithRelogin, so an INVALID_TOKEN status is passed straight back.
    return restManager.getService(LoginRestService.class).checkApplicationVersion();
  }
}
