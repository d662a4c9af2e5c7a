/*
 * Serializable record of app-wide settings: feature flags, contact and policy URLs, a password
 * length and a support email, held in public fields with no logic.
 */
package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;

import org.brooth.jeta.inject.Producer;

@Producer
public class InitialSettingsDto implements Serializable{

    public boolean enableWhatsapp;
    public boolean passwordRecoveryCallbackEnabled;
    public String customerServicePhone;
    public String website;
    public String privacyPolicyUrl;
    public String pricingPolicyURL;
    public String termsAndConditionUrl;
    public int passwordLength;
    public String supportEmail;

    public boolean requirePolicyAgreement;

    public boolean requestConsentToNotifications;

    /**
     * Boxed, unlike the other numbers, so it can hold null, which a caller must check before
     * unboxing.
     */
    public Integer initialCreditCardScreenMode;

}
