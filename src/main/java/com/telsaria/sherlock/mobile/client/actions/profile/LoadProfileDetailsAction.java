/*
 * Loads the profile details for one customer type through the profile service and returns the
 * server response unchanged, storing nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;

public class LoadProfileDetailsAction extends ClientRestAction<LoadProfileDetailsResponse> {

  /**
   * Used both as the type given to sendWithRelogin and inside the request body, so the two always
   * name the same customer type; null is passed through as is.
   */
  private final CustomerType customerType;

  public LoadProfileDetailsAction(CustomerType customerType) {
    this.customerType = customerType;
  }

  @Override
  public LoadProfileDetailsResponse execute(RestManager restManager) throws RestError {
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    return sendWithRelogin(customerType, () -> service.loadProfileDetails(new CustomerTypeRequest(customerType)));
  }
}
