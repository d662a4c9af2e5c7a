/*
 * Asks the settings service whether the policy was accepted and turns the answer into a three-way
 * Boolean: the server's flag on an OK status, otherwise null.
 */
package com.telsaria.sherlock.mobile.client.actions.policy;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.PolicyAgreementResponse;

/** Whether the customer agreed to the current policy; null when the server could not tell. */
public class CheckAgreementPolicyAction extends ClientRestAction<Boolean> {

  @Override
  public Boolean execute(RestManager restManager) throws RestError {
    final SettingsRestService service = restManager.getService(SettingsRestService.class);
    PolicyAgreementResponse response = sendWithRelogin(null,
        () -> service.checkAgreementPolicy(new CustomerTypeRequest(null)));
    // Any status other than OK gives null, not false, so a caller that unboxes the result without
    // a null check throws a NullPointerException.
    return response.status == ResponseStatus.OK ? response.accepted : null;
  }
}
