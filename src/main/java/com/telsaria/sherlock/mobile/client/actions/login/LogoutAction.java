/*
 * Asks the server to end the sessions of the listed customer types, then clears their local login
 * data.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LogoutRequest;

import java.util.List;

/** Ends the sessions; logged out hardly (by the customer) also forgets the credentials. */
public class LogoutAction extends ClientRestAction<BaseResponse> {

  private final List<CustomerType> customerTypes;
  private final boolean loggedOutHardly;

  public LogoutAction(List<CustomerType> customerTypes, boolean loggedOutHardly) {
    this.customerTypes = customerTypes;
    this.loggedOutHardly = loggedOutHardly;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    LogoutRequest request = new LogoutRequest();
    request.customerTypes = customerTypes;
    request.loggedOutHardly = loggedOutHardly;
    // If this call throws, the loop below is not reached and the local data stays.
    BaseResponse response = restManager.getService(LoginRestService.class).logout(request);
    // Runs whatever status the server returned; an empty list clears nothing.
    for (CustomerType customerType : customerTypes) {
      // Always drops the token; loggedOutHardly also removes the stored credentials and profile.
      forgetLogin(customerType, loggedOutHardly);
    }
    return response;
  }
}
