/*
 * Registers a phone number through the registration REST service after first running
 * LoadSherbookApiKeysAction as a nested action. Device info is captured once in the constructor.
 * execute validates device and phone, and rethrows the key loader's network error to abort. It
 * then builds the request through the overridable createRequest and, on an OK status, copies the
 * phone into the response.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.rest.RegistrationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.RegistrationRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.RegistrationResponse;

public class RegistrationAction extends SecurityRestAction<RegistrationResponse> {

  private final String name;
  private final String email;
  private final String phone;
  private final DeviceDto device;
  private final NotificationSettingsDto notifications;

  /**
   * name and email may be null, while phone must be non-empty by the time execute runs. Device
   * info is read here, so later device changes are not reflected.
   */
  public RegistrationAction(@Nullable String name, @Nullable String email, String phone, NotificationSettingsDto notifications) {
    this.name = name;
    this.email = email;
    this.phone = phone;
    this.device = AppUtils.getDeviceInfo();
    this.notifications = notifications;
  }

  @Override
  public RegistrationResponse execute(RestManager restManager) throws RestError {
    Preconditions.checkNotNull(device);
    Preconditions.checkState(StringUtils.isNotEmpty(phone));

    // Keys are loaded before the registration call. If loading hits a network error, that error is
    // rethrown and no registration request is sent; only networkError is examined in the result.
    RestActionResult keysResult = executeAction(new LoadSherbookApiKeysAction());
    if (keysResult.networkError != null) {
      Logger.INSTANCE.d("Sherbook api keys fetch error: " + keysResult.networkError.getClass().getName() + " " + keysResult.networkError.getMessage());
      throw keysResult.networkError;
    }

    RegistrationRequest request = createRequest();
    request.phone = phone;
    request.name = name;
    request.email = email;
    request.device = device;
    // SMS consent is sent as true whatever the notification settings say.
    request.smsConsentGranted = true;
    request.notifications = notifications;

    RegistrationRestService service = restManager.getService(RegistrationRestService.class);
    RegistrationResponse response = service.registration(request);
    if (response.status == ResponseStatus.OK) {
      // The phone is copied into the response only on OK, so callers get it back with successful
      // registrations.
      response.phone = phone;
    }
    return response;
  }

  /**
   * Subclasses can override this to supply a different request object; execute fills in every
   * field afterwards.
   */
  public RegistrationRequest createRequest() {
    return new RegistrationRequest();
  }
}
