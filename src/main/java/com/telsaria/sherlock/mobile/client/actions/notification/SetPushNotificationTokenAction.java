/*
 * Registers a push notification token with ProfileRestService for one customer type, renewing the
 * session once if the token is rejected.
 */
package com.telsaria.sherlock.mobile.client.actions.notification;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PushTokenRequest;

/** Tells the server the push notification token to reach the customer's device with. */
public class SetPushNotificationTokenAction extends ClientRestAction<BaseResponse> {

  private final CustomerType customerType;
  private final String token;

  public SetPushNotificationTokenAction(CustomerType customerType, String token) {
    this.customerType = customerType;
    this.token = token;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    // Built once outside the lambda, so a resend after relogin posts the same request object.
    final PushTokenRequest request = new PushTokenRequest();
    request.customerType = customerType;
    request.token = token;
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    // The response is returned unchanged; a second INVALID_TOKEN is not retried.
    return sendWithRelogin(customerType, () -> service.setPushNotificationToken(request));
  }
}
