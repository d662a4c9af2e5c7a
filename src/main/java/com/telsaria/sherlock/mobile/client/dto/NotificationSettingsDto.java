/*
 * Serializable record of four channel consent flags plus one marketing consent flag, held in
 * public fields. Its three constructors let the producer build it empty, with one flag, or with
 * all five.
 */
package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;

import org.brooth.jeta.inject.Producer;

@Producer
public class NotificationSettingsDto implements Serializable {

    public boolean consentToWhatsapp;

    public boolean consentToEmail;

    public boolean consentToPush;

    public boolean consentToSms;

    public boolean marketingConsentToWhatsapp;

    public NotificationSettingsDto() {
    }

    /**
     * Sets only the first flag; the other four stay false, the Java default for boolean fields.
     */
    public NotificationSettingsDto(boolean consentToWhatsapp) {
        this.consentToWhatsapp = consentToWhatsapp;
    }

    public NotificationSettingsDto(boolean consentToWhatsapp, boolean consentToEmail, boolean consentToPush, boolean consentToSms, boolean marketingConsentToWhatsapp) {
        this.consentToWhatsapp = consentToWhatsapp;
        this.consentToEmail = consentToEmail;
        this.consentToPush = consentToPush;
        this.consentToSms = consentToSms;
        this.marketingConsentToWhatsapp = marketingConsentToWhatsapp;
    }
}
