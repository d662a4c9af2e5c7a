/*
 * Sends the account removal for the retail customer through the profile service. The customer type
 * is fixed to RETAIL both for sendWithRelogin and in the request, so this action never acts on a
 * corporate login.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

/** Deletes the retail customer's account on the server and, once deleted, forgets the login here. */
public class RemoveProfileRestAction extends ClientRestAction<BaseResponse> {

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    BaseResponse response = sendWithRelogin(CustomerType.RETAIL,
        () -> service.removeProfile(new CustomerTypeRequest(CustomerType.RETAIL)));
    // forgetLogin runs only on OK, with true as its second argument, so a failed or refused
    // removal keeps the stored login.
    if (response.status == ResponseStatus.OK) {
      forgetLogin(CustomerType.RETAIL, true);
    }
    return response;
  }
}
