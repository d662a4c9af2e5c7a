package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/** Tells the server where the passenger is (the logged-in customer's session). */
public class UpdatePassengerLocationAction extends ClientRestAction<BaseResponse> {

  private final Address location = new Address();

  public UpdatePassengerLocationAction(double latitude, double longitude) {
    location.latitude = latitude;
    location.longitude = longitude;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    return sendWithRelogin(null, () -> service.updatePassengerLocation(location));
  }
}
