/*
 * Fetches the customer's address contact book through ProfileRestService, renewing the session
 * once if the token is rejected.
 */
package com.telsaria.sherlock.mobile.client.actions.address;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.AddressContactBookResponse;

/** Loads the named addresses the logged-in customer keeps on the server. */
public class LoadAddressContactBookAction extends ClientRestAction<AddressContactBookResponse> {

  @Override
  public AddressContactBookResponse execute(RestManager restManager) throws RestError {
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    // A null customer type both lets the stored credentials pick the relogin session and goes into
    // the request; the response is returned whatever its status.
    return sendWithRelogin(null, () -> service.loadAddressContactBook(new CustomerTypeRequest(null)));
  }
}
