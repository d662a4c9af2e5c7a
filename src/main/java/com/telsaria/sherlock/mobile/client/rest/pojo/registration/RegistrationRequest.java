/*
 * Registration request carrying the inherited login fields plus name, email, phone, notification
 * settings and an SMS consent flag, which is false unless set.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.registration;

import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseLoginRequest;

public class RegistrationRequest extends BaseLoginRequest {
    public String name;
    public String email;
    public String phone;
    public NotificationSettingsDto notifications;

    public boolean smsConsentGranted;
}
