/*
 * Covers profile work: passwords, profile details, phone country codes, contact books, payment
 * types, booking settings and profile removal. Each one wraps an action in an ActiveModelTask with
 * a string tag and an integer, then passes it to the inherited execute with this model. Unlike the
 * login model, no phone normalisation happens here, and every argument reaches its action
 * unchanged.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.sherlock.mobile.client.actions.address.LoadAddressContactBookAction;
import com.telsaria.sherlock.mobile.client.actions.data.LoadPhoneContactBookAction;
import com.telsaria.sherlock.mobile.client.actions.profile.ChangeCorporatePasswordAction;
import com.telsaria.sherlock.mobile.client.actions.profile.ChangeProfilePasswordAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadPhoneCountryCodesAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfileDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfilePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.profile.RemoveProfileRestAction;
import com.telsaria.sherlock.mobile.client.actions.profile.SaveProfileDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetBookingSettingsRestAction;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class ProfileModel extends ActiveModel {

    public void changeIndividualPassword(String newPassword) {
        execute(this, new ActiveModelTask<>(new ChangeProfilePasswordAction(newPassword),
                "change-individual-password", 20));
    }

    /**
     * Uses the same integer, 20, as changeIndividualPassword but its own tag; unlike the
     * individual variant, this action also receives the old password.
     */
    public void changeCorporatePassword(String oldPassword, String newPassword) {
        execute(this, new ActiveModelTask<>(new ChangeCorporatePasswordAction(oldPassword, newPassword),
                "change-corporate-password", 20));
    }

    /**
     * Both overloads use the same tag and integer. This one sends a single notification-enabled
     * flag and the next sends a full NotificationSettingsDto. The argument type picks which
     * SaveProfileDetailsAction constructor runs.
     */
    public void saveProfileDetails(CustomerType customerType, String name, String email,
                                   boolean notificationEnabled) {
        execute(this, new ActiveModelTask<>(new SaveProfileDetailsAction(customerType, name, email,
                notificationEnabled),
                "save-profile-details", 21));
    }

    public void saveProfileDetails(CustomerType customerType, String name, String email,
                                   NotificationSettingsDto notificationSettings) {
        execute(this, new ActiveModelTask<>(new SaveProfileDetailsAction(customerType, name, email,
                notificationSettings),
                "save-profile-details", 21));
    }

    public void loadProfileDetails(CustomerType customerType) {
        execute(this, new ActiveModelTask<>(new LoadProfileDetailsAction(customerType),
                "load-profile-details", 24));
    }

    public void loadPhoneCountryCodes() {
        execute(this, new ActiveModelTask<>(new LoadPhoneCountryCodesAction(),
                "load-phone-country-codes", 89));
    }

    public void loadPhoneContactBook() {
        execute(this, new ActiveModelTask<>(new LoadPhoneContactBookAction(),
                "load-contact-book", 81));
    }

    /**
     * Uses the same tag and integer as loadPhoneContactBook while building a different action, so
     * the two tasks cannot be told apart by those values alone.
     */
    public void loadAddressContactBook() {
        execute(this, new ActiveModelTask<>(new LoadAddressContactBookAction(),
                "load-contact-book", 81));
    }

    public void loadProfilePaymentTypes(CustomerType customerType) {
        execute(this, new ActiveModelTask<>(new LoadProfilePaymentTypeListAction(customerType),
                "load-profile-payment-types", 118));
    }

    public void getBookingSettings(CustomerType customerType) {
        execute(this, new ActiveModelTask<>(new GetBookingSettingsRestAction(customerType),
                "get-booking-settings", 28));
    }

    public void removeProfile() {
        execute(this, new ActiveModelTask<>(new RemoveProfileRestAction(),
                "remove-profile", 137));
    }
}
