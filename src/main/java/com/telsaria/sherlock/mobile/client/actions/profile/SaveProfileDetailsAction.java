/*
 * Sends name, email and notification settings to the profile REST service, then mirrors them in
 * local preferences when the server answers OK. Name and email go to encrypted preferences.
 * Consent flags go to the plain prefs field under keys prefixed INDIVIDUAL for RETAIL and
 * CORPORATE for any other type. The constructor used decides how much is saved: full settings
 * write five flags, a WhatsApp flag alone writes one key.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangeProfileRequest;

import org.brooth.jeta.inject.Inject;

public class SaveProfileDetailsAction extends SecurityRestAction<BaseResponse> {

  /**
   * execute obtains its ProfileDto from this factory instead of constructing one directly.
   */
  @Inject
  protected MetaFactory factory;

  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

  private final String name;
  private final String email;
  private final CustomerType customerType;
  private final NotificationSettingsDto notifications;
  private final boolean consentToWhatsapp;

  /**
   * notifications stays null here, so the request carries no notification settings and execute
   * takes the WhatsApp-only branch.
   */
  public SaveProfileDetailsAction(CustomerType customerType, String name, String email, boolean consentToWhatsapp) {
    this.name = name;
    this.email = email;
    this.customerType = customerType;
    this.consentToWhatsapp = consentToWhatsapp;
    notifications = null;
  }

  /**
   * notificationSettings must not be null, since its consentToWhatsapp is read immediately and a
   * null would throw NullPointerException.
   */
  public SaveProfileDetailsAction(CustomerType customerType, String name, String email, NotificationSettingsDto notificationSettings) {
    this.name = name;
    this.email = email;
    this.customerType = customerType;
    this.notifications = notificationSettings;
    consentToWhatsapp = notificationSettings.consentToWhatsapp;
  }

  @Override
  public BaseResponse execute(RestManager restManager) throws RestError {
    ProfileDto profileDto = factory.createProfileDto();
    profileDto.name = name;
    profileDto.email = email;
    profileDto.notifications = notifications;

    ChangeProfileRequest request = new ChangeProfileRequest();
    request.profile = profileDto;
    request.customerType = customerType;

    ProfileRestService service = restManager.getService(ProfileRestService.class);
    BaseResponse response = service.saveProfileDetails(request);
    if (response.status == ResponseStatus.OK) {
      SharedPreferences.Editor prefsEditor = encryptedPrefsProvider.getPrefs().edit();
      prefsEditor.putString("INDIVIDUAL_PROFILE_NAME", name);
      prefsEditor.putString("INDIVIDUAL_PROFILE_EMAIL", email);
      prefsEditor.apply();

      if (notifications != null) {
        // Key choice example: a RETAIL customer writes consentToEmail to
        // INDIVIDUAL_CONSENT_TO_EMAIL. CORPORATE, or a null customerType (null == RETAIL is
        // false), writes to CORPORATE_CONSENT_TO_EMAIL. Marketing WhatsApp consent has its own
        // key, apart from plain WhatsApp consent.
        prefs.edit()
            .putBoolean(customerType == CustomerType.RETAIL ? "INDIVIDUAL_MARKETING_CONSENT_TO_WHATSAPP" : "CORPORATE_MARKETING_CONSENT_TO_WHATSAPP",
                notifications.marketingConsentToWhatsapp)
            .putBoolean(customerType == CustomerType.RETAIL ? "INDIVIDUAL_CONSENT_TO_WHATSAPP" : "CORPORATE_CONSENT_TO_WHATSAPP",
                notifications.consentToWhatsapp)
            .putBoolean(customerType == CustomerType.RETAIL ? "INDIVIDUAL_CONSENT_TO_EMAIL" : "CORPORATE_CONSENT_TO_EMAIL",
                notifications.consentToEmail)
            .putBoolean(customerType == CustomerType.RETAIL ? "INDIVIDUAL_CONSENT_TO_PUSH" : "CORPORATE_CONSENT_TO_PUSH",
                notifications.consentToPush)
            .putBoolean(customerType == CustomerType.RETAIL ? "INDIVIDUAL_CONSENT_TO_SMS" : "CORPORATE_CONSENT_TO_SMS",
                notifications.consentToSms)
            .apply();

      } else {
        // Only the WhatsApp consent key is written, so the email, push, SMS and marketing keys
        // keep whatever values they had before.
        prefs.edit()
            .putBoolean(customerType == CustomerType.RETAIL ? "INDIVIDUAL_CONSENT_TO_WHATSAPP" : "CORPORATE_CONSENT_TO_WHATSAPP", consentToWhatsapp)
            .apply();
      }
    }
    // The response is returned for any status. A non-OK status leaves both preference stores
    // unchanged.
    return response;
  }

  /**
   * The injected factory implements this interface and is the only source of the ProfileDto that
   * execute sends.
   */
  public interface MetaFactory {
    ProfileDto createProfileDto();
  }
}
