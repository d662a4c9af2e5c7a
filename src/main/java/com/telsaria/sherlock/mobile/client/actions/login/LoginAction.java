package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Logs in again every customer type with stored credentials; true when one got a session. */
public class LoginAction extends ClientRestAction<Boolean> {

  @Override
  public Boolean execute(RestManager restManager) throws RestError {
    boolean loggedIn = false;
    for (CustomerType customerType : CustomerType.values()) {
      loggedIn |= relogin(customerType);
    }
    return loggedIn;
  }
}
