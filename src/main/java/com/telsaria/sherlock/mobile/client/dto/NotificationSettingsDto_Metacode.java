/*
 * Lets the injection framework create notification settings objects. The outer class names the
 * type it serves, and the nested producer, bound to an application scope, maps each getInstance
 * overload to the constructor with the same parameters.
 */
package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class NotificationSettingsDto_Metacode implements Metacode<NotificationSettingsDto> {

    @Override
    public Class<NotificationSettingsDto> getMasterClass() {
        return NotificationSettingsDto.class;
    }

    /**
     * Implements the producer interface declared for this type in the client application scope
     * metacode, so that scope can hand out a new object on every getInstance call.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public Class<? extends NotificationSettingsDto> getEntityClass() {
            return NotificationSettingsDto.class;
        }

        @Override
        public boolean isImplemented() {
            // True because each getInstance overload below builds the object directly with new.
            return true;
        }

        @Override
        public NotificationSettingsDto getInstance(boolean consentToWhatsapp, boolean consentToEmail, boolean consentToPush, boolean consentToSms, boolean marketingConsentToWhatsapp) {
            return new NotificationSettingsDto(consentToWhatsapp, consentToEmail, consentToPush, consentToSms, marketingConsentToWhatsapp);
        }

        @Override
        public NotificationSettingsDto getInstance(boolean consentToWhatsapp) {
            return new NotificationSettingsDto(consentToWhatsapp);
        }

        @Override
        public NotificationSettingsDto getInstance() {
            return new NotificationSettingsDto();
        }
    }
}
