/*
 * Turns each login, credential, registration, policy and push-token request into an action. Each
 * action is wrapped in an ActiveModelTask with a string tag and an integer, then passed to the
 * inherited execute with this model as the first argument. Phone numbers, the corporate customer
 * key and the retail username all pass through PhoneNumberUtils.getFullNumberWithoutFormatter
 * first, so those actions get the normalised number rather than the raw input. Other arguments
 * reach their actions as given.
 */
package com.telsaria.sherlock.mobile.client.model;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.actions.credentials.CheckAccountCredentialsAction;
import com.telsaria.sherlock.mobile.client.actions.credentials.CheckApplicationVersionAction;
import com.telsaria.sherlock.mobile.client.actions.credentials.CheckRetailCredentialsAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.login.LogoutAction;
import com.telsaria.sherlock.mobile.client.actions.notification.SetPushNotificationTokenAction;
import com.telsaria.sherlock.mobile.client.actions.policy.AcceptAgreementPolicyAction;
import com.telsaria.sherlock.mobile.client.actions.policy.CheckAgreementPolicyAction;
import com.telsaria.sherlock.mobile.client.actions.registration.CheckUserRegisteredAction;
import com.telsaria.sherlock.mobile.client.actions.registration.RecoveryPasswordAction;
import com.telsaria.sherlock.mobile.client.actions.registration.RegistrationAction;
import com.telsaria.sherlock.mobile.client.actions.registration.RequestCallAction;
import com.telsaria.sherlock.mobile.client.actions.registration.ValidatePhoneAction;
import com.telsaria.sherlock.mobile.client.actions.settings.LoadInitialSettingsAction;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

public class LoginModel extends ActiveModel {

    /**
     * Takes no credentials; the action is built with no arguments, unlike the retail and corporate
     * variants below.
     */
    public void login() {
        execute(this, new ActiveModelTask<>(new LoginAction(),
                "login", 10));
    }

    public void loginRetail(String password, String phoneNumber) {
        // Only the phone number is normalised; the password reaches the action unchanged.
        execute(this, new ActiveModelTask<>(new LoginRetailAction(password,
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber)), "login-retail",
                12));
    }

    /**
     * The customer key is normalised as a phone number, while the auth field values and the
     * password go to the action as given.
     */
    public void loginCorporate(List<AuthFieldValue> authFieldValues, String customerKey, String password) {
        execute(this, new ActiveModelTask<>(new LoginCorporateAction(authFieldValues,
                PhoneNumberUtils.getFullNumberWithoutFormatter(customerKey), password), "login-corporate",
                11));
    }

    /**
     * The customer types and the hard-logout flag go straight to the action without any
     * normalisation.
     */
    public void logout(List<CustomerType> customerTypes, boolean loggedOutHardly) {
        execute(this, new ActiveModelTask<>(new LogoutAction(customerTypes, loggedOutHardly), "logout",
                13));
    }

    /**
     * The auth field values reach the action untouched, unlike checkRetailCredentials, which
     * normalises its username.
     */
    public void checkAccountCredentials(List<AuthFieldValue> authFieldValues) {
        execute(this, new ActiveModelTask<>(
                new CheckAccountCredentialsAction(authFieldValues),
                "check-account-credentials", 27));
    }

    /**
     * The username is normalised as a phone number, the same way loginRetail treats its phone
     * number.
     */
    public void checkRetailCredentials(String username, String password){
        execute(this, new ActiveModelTask<>(new CheckRetailCredentialsAction(
                PhoneNumberUtils.getFullNumberWithoutFormatter(username), password),
                "check-retail-credentials",
                88));
    }

    public void loadInitialSettings(String clientId){
        execute(this, new ActiveModelTask<>(new LoadInitialSettingsAction(clientId),
                "load-initial-settings",
                100));
    }

    public void checkApplicationVersion() {
        execute(this, new ActiveModelTask<>(new CheckApplicationVersionAction(), "check-application-version",
                63));
    }

    /**
     * Builds the same action as resendPassword from the same normalised number; the two differ
     * only in the tag and integer attached to the task.
     */
    public void recoveryPassword(String phoneNumber) {
        execute(this, new ActiveModelTask<>(new RecoveryPasswordAction(
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber)),
                "recovery-password", 23));
    }

    /**
     * Reuses RecoveryPasswordAction, so a resend sends the same action as recoveryPassword, marked
     * with the "resend-password" tag instead.
     */
    public void resendPassword(String phoneNumber) {
        execute(this, new ActiveModelTask<>(new RecoveryPasswordAction(
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber)),
                "resend-password", 26));
    }

    public void requestCall(String phoneNumber) {
        execute(this, new ActiveModelTask<>(new RequestCallAction(
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber)),
                "request-call", 99));
    }

    /**
     * The email may be null, as annotated; only the phone number is normalised, while the user
     * name and notification settings are passed as given.
     */
    public void registration(String userName, @Nullable String email, String phoneNumber,
                             NotificationSettingsDto notificationSettings) {
        execute(this, new ActiveModelTask<>(new RegistrationAction(userName, email,
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber), notificationSettings),
                "registration", 25));
    }

    public void checkUserRegistrationInfo(String phoneNumber) {
        execute(this, new ActiveModelTask<>(new CheckUserRegisteredAction(
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber)),
                "check-user-registered", 22));
    }

    public void validatePhone(String phoneNumber) {
        execute(this, new ActiveModelTask<>(new ValidatePhoneAction(
                PhoneNumberUtils.getFullNumberWithoutFormatter(phoneNumber)),
                "validate-phone", 105));
    }

    public void acceptAgreementPolicy() {
        execute(this, new ActiveModelTask<>(new AcceptAgreementPolicyAction(),
                "accept-agreement-policy", 113));
    }

    public void checkAgreementPolicy() {
        execute(this, new ActiveModelTask<>(new CheckAgreementPolicyAction(),
                "check-agreement-policy", 112));
    }

    /**
     * The token goes to the action unchanged, together with the customer type it is set for.
     */
    public void setPushNotificationToken(CustomerType customerType, String token) {
        execute(this, new ActiveModelTask<>(new SetPushNotificationTokenAction(customerType, token),
                "set-push-notification-token", 122));
    }
}
