/*
 * Sends the policy acceptance for the current login through the settings service and returns the
 * server's response as is, touching no local state.
 */
package com.telsaria.sherlock.mobile.client.actions.policy;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;

/** Records that the logged-in customer agrees to the current policy. */
public class AcceptAgreementPolicyAction extends ClientRestAction<BaseResponse> {

  /**
   * Both the customer type given to sendWithRelogin and the one inside the request are null, so
   * neither names a specific customer type.
   */
  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    final SettingsRestService service = restManager.getService(SettingsRestService.class);
    return sendWithRelogin(null, () -> service.acceptAgreementPolicy(new CustomerTypeRequest(null)));
  }
}
