/*
 * Drives LoginModel and ProfileModel against the BookingServerStandIn and checks each call through
 * one shared Recorder. value runs one model call, waits for its task id, requires exactly a
 * started and then a succeeded event, and returns the result's value, while status narrows that to
 * the BaseResponse status. Seeded accounts are added before each test, and several tests log both
 * accounts in through loginBoth first. A few tests run actions directly with run and inspect the
 * plain and encrypted preferences those actions write.
 */
package com.telsaria.sherlock.mobile.client.model;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction.ReloginFailedMessage;
import com.telsaria.sherlock.mobile.client.actions.profile.ChangeCorporatePasswordAction;
import com.telsaria.sherlock.mobile.client.actions.profile.SaveProfileDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.registration.RegistrationAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ApplicationVersionResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.AddressContactBookResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PaymentTypeListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PhoneCountryCodesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.CheckUserRegisteredResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.RegistrationResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.telsaria.sherlock.mobile.client.dto.enums.CustomerType.CORPORATE;
import static com.telsaria.sherlock.mobile.client.dto.enums.CustomerType.RETAIL;
import static com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus.ERROR;
import static com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus.INVALID_TOKEN;
import static com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus.OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModelsTest extends AppTest {

  private final LoginModel login = new LoginModel();
  private final ProfileModel profile = new ProfileModel();
  /**
   * The empty braces make an anonymous subclass. Recorder's implicit constructor is protected and
   * this class sits in another package, so a plain new Recorder() would not compile here.
   */
  private final Recorder recorder = new Recorder() {
  };

  @Before
  public void accounts() {
    // One recorder observes both models, so events are told apart only by task id, not by which
    // model sent them.
    login.registerObserver(recorder);
    profile.registerObserver(recorder);
    // server is created in AppTest's @Before, which JUnit runs before this subclass method, so
    // server.state exists here and starts fresh for every test.
    server.state.addRetailAccount("5550002", "secret", "Bea", "bea@example.com");
    server.state.addCorporateAccount("700123", "Acme", "Bob", "4321", "bob@example.com", "5550003");
  }

  // Registration: register 5550001 "Ann", check/validate the phone, recover, resend, call; the sent password logs in.
  @Test
  public void registrationCalls() {
    // The explicit type witness tells value which response class to cast to; without it T would be
    // inferred as Object and .registered would not compile.
    assertFalse(this.<CheckUserRegisteredResponse>value(22, () -> login.checkUserRegistrationInfo("5550001")).registered);
    // The phone goes in with a space and comes back in the response without it, so the spacing is
    // removed somewhere along the way.
    RegistrationResponse registered = value(25, () -> login.registration("Ann", null, "555 0001", new NotificationSettingsDto()));
    assertEquals(OK, registered.status);
    assertEquals("5550001", registered.phone);
    assertTrue(this.<CheckUserRegisteredResponse>value(22, () -> login.checkUserRegistrationInfo("5550001")).registered);
    assertEquals(OK, status(105, () -> login.validatePhone("5550001")));
    assertEquals(OK, status(23, () -> login.recoveryPassword("5550001")));
    assertEquals(OK, status(26, () -> login.resendPassword("5550001")));
    assertEquals(OK, status(99, () -> login.requestCall("5550001")));
    // The password is taken from the server's record of what it sent for this phone, so the test
    // needs no fixed value.
    assertNotNull(this.<LoginResponse>value(12, () -> login.loginRetail(server.sentPassword("5550001"), "5550001")).token);
  }

  // Login: both account kinds log in, a wrong password gets the server's error, relogin after expiry, logout forgets.
  @Test
  public void loginCalls() {
    // A wrong password still has to end as a succeeded task, because value requires that; the
    // rejection shows only as ERROR in the response status.
    assertEquals(ERROR, status(12, () -> login.loginRetail("wrong", "5550002")));
    // The phone written with a space logs into the account seeded as 5550002.
    LoginResponse retail = value(12, () -> login.loginRetail("secret", "555 0002"));
    assertEquals("Bea", retail.profile.name);
    assertNotNull(retail.token);
    assertNotNull(this.<LoginResponse>value(11, () -> login.loginCorporate(null, "700123", "4321")).token);
    assertEquals(OK, status(27, () -> login.checkAccountCredentials(ProfileUtils.buildCorporateAuthFields("700123", "Bob", "4321"))));
    assertEquals(ERROR, status(88, () -> login.checkRetailCredentials("5550002", "wrong")));
    assertEquals(OK, status(88, () -> login.checkRetailCredentials("5550002", "secret")));
    // With every session expired on the server, login(), which takes no credentials, is expected
    // to report true.
    server.state.expireSessions();
    assertEquals(true, value(10, login::login));
    // Logging out RETAIL alone must remove the INDIVIDUAL_ token and password from the encrypted
    // preferences while the PRIORITY_ACCOUNT_ token stays.
    assertEquals(OK, status(13, () -> login.logout(Collections.singletonList(RETAIL), true)));
    assertFalse(encrypted().contains("INDIVIDUAL_TOKEN") || encrypted().contains("INDIVIDUAL_PROFILE_PASSWORD"));
    assertTrue(encrypted().contains("PRIORITY_ACCOUNT_TOKEN"));
  }

  // Profile: details load and save for both accounts, passwords change, lists load, the retail profile is removed.
  @Test
  public void profileCalls() {
    loginBoth();
    // The favourite address is seeded on the server so that the address contact book read below
    // has one entry.
    server.state.retailAccount("5550002").addFavouriteAddress("Home", "1 High St", 51.5, -0.1, null);
    assertEquals("Bea", this.<LoadProfileDetailsResponse>value(24, () -> profile.loadProfileDetails(RETAIL)).profile.name);
    // Retail saves take a single boolean, while corporate saves take a NotificationSettingsDto.
    // Only its second flag is set here, and the reload asserts consentToEmail.
    assertEquals(OK, status(21, () -> profile.saveProfileDetails(RETAIL, "Bea B", null, true)));
    assertEquals(OK, status(21, () -> profile.saveProfileDetails(CORPORATE, "Bob B", null,
        new NotificationSettingsDto(false, true, false, false, false))));
    ProfileDto bob = this.<LoadProfileDetailsResponse>value(24, () -> profile.loadProfileDetails(CORPORATE)).profile;
    assertEquals("Bob B", bob.name);
    assertTrue(bob.notifications.consentToEmail);
    assertEquals("Bea B", server.state.retailAccount("5550002").name);
    assertEquals(OK, status(20, () -> profile.changeIndividualPassword("secret2")));
    // The corporate change needs the current PIN, which is the one the account was seeded with.
    assertEquals(OK, status(20, () -> profile.changeCorporatePassword("4321", "8765")));
    // Both new passwords are checked in one assertion by concatenating the two values stored on
    // the server.
    assertEquals("secret2" + "8765", server.state.retailAccount("5550002").password + server.state.corporateAccount("700123").password);
    assertEquals("Account", this.<PaymentTypeListResponse>value(118, () -> profile.loadProfilePaymentTypes(CORPORATE)).paymentTypes.get(0).name);
    assertEquals("1 High St", this.<AddressContactBookResponse>value(81, profile::loadAddressContactBook).addresses.get(0).address);
    assertNotNull(value(81, profile::loadPhoneContactBook));
    // removeProfile takes no customer type; the assertion below shows that it deletes the retail
    // account on the server.
    assertEquals(OK, status(137, profile::removeProfile));
    assertNull(server.state.retailAccount("5550002"));
  }

  // Settings: initial settings, version, policy, push token, country codes, booking settings; a stopped server fails.
  @Test
  public void settingsCalls() {
    loginBoth();
    assertEquals(6, this.<InitialSettingsResponse>value(100, () -> login.loadInitialSettings("client")).initialSettings.passwordLength);
    ApplicationVersionResponse version = value(63, login::checkApplicationVersion);
    assertEquals("1.0", version.minVersion);
    assertFalse(version.outdated);
    // The policy check reads false before acceptance and true after it, so the accept call has to
    // change server state between the two checks.
    assertEquals(false, value(112, login::checkAgreementPolicy));
    assertEquals(OK, status(113, login::acceptAgreementPolicy));
    assertEquals(true, value(112, login::checkAgreementPolicy));
    assertEquals(OK, status(122, () -> login.setPushNotificationToken(CORPORATE, "push-1")));
    assertEquals("push-1", server.state.corporateAccount("700123").pushToken);
    assertEquals(3, this.<PhoneCountryCodesResponse>value(89, profile::loadPhoneCountryCodes).countryCodes.size());
    assertTrue(this.<BookingSettings>value(28, () -> profile.getBookingSettings(CORPORATE)).canChangeCorporatePassword);
    // value cannot be used after this point, because it asserts success. The call is made by hand
    // and must report started then failed, with a networkError on the result.
    server.stop();
    // Clearing first leaves only this call's events for the exact comparison.
    recorder.events.clear();
    login.checkApplicationVersion();
    assertNotNull(recorder.await(63).networkError);
    assertEquals(Arrays.asList("started 63", "failed 63"), recorder.events);
  }

  // An expired session is renewed by relogin (booking settings too); a refused relogin publishes ReloginFailedMessage (900 on hold, 901) and fails.
  @Test
  public void expiredSessionRelogsInElsePublishesReloginFailed() {
    loginBoth();
    List<Integer> ids = new ArrayList<>();
    // Collects the id of every ReloginFailedMessage published on the app event bus while this test
    // runs.
    ChinaApplication.getInstance().getEventBus().register(ReloginFailedMessage.class, m -> ids.add(m.getId()), 0);
    server.state.expireSessions();
    // These succeed despite the expired sessions, because value requires started then succeeded.
    assertEquals("Bob", this.<LoadProfileDetailsResponse>value(24, () -> profile.loadProfileDetails(CORPORATE)).profile.name);
    assertNotNull(value(28, () -> profile.getBookingSettings(RETAIL)));
    server.state.expireSessions();
    // Second expiry, with relogin blocked for both accounts: the corporate account is put on hold
    // and the retail password is changed on the server.
    server.state.corporateAccount("700123").onHold = true;
    server.state.retailAccount("5550002").password = "changed";
    recorder.events.clear();
    // Both calls are issued before anything is awaited, and the expected list has both start
    // events before either failure.
    profile.loadProfileDetails(CORPORATE);
    profile.loadProfileDetails(RETAIL);
    // Waiting on the event count is used instead of Recorder.await, which would return at the
    // first failure of id 24.
    await(() -> recorder.events.size() == 4);
    assertEquals("[started 24, started 24, failed 24, failed 24]", recorder.events.toString());
    // The list order requires the on-hold id to be published before the other.
    assertEquals(Arrays.asList(900, 901), ids);
  }

  // RegistrationAction: a network error while loading the API keys ends it before the registration is sent.
  @Test
  public void registrationStopsOnKeyLoadingNetworkError() {
    // Robolectric's shadow ConnectivityManager reports no active network from here on. run returns
    // the action's result directly, and the absent server account shows that the registration
    // never arrived.
    shadowOf(scope().getConnectivityManager()).setActiveNetworkInfo(null);
    assertNotNull(run(new RegistrationAction("Ann", null, "5550001", new NotificationSettingsDto())).networkError);
    assertNull(server.state.retailAccount("5550001"));
  }

  // SaveProfileDetailsAction: consent keys of the saved customer type only, and only when the server says OK.
  @Test
  public void profileSaveWritesConsentKeysPerTypeOnlyOnOk() {
    NotificationSettingsDto all = new NotificationSettingsDto(true, true, true, true, true);
    // Before login, the save comes back with INVALID_TOKEN, and no consent key may be written for
    // that response.
    assertEquals(INVALID_TOKEN, ((BaseResponse) run(new SaveProfileDetailsAction(CORPORATE, "Bob", null, all)).value).status);
    SharedPreferences prefs = scope().getPrefs();
    assertFalse(prefs.contains("CORPORATE_CONSENT_TO_SMS"));
    loginBoth();
    // The corporate save passes all five flags as true, while the retail save passes a single
    // boolean.
    run(new SaveProfileDetailsAction(CORPORATE, "Bob", null, all));
    run(new SaveProfileDetailsAction(RETAIL, "Bea", null, true));
    // Every CORPORATE_ key is stored true, while the retail save writes only
    // INDIVIDUAL_CONSENT_TO_WHATSAPP and none of the other INDIVIDUAL_ keys.
    for (String key : new String[]{"MARKETING_CONSENT_TO_WHATSAPP", "CONSENT_TO_WHATSAPP", "CONSENT_TO_EMAIL", "CONSENT_TO_PUSH", "CONSENT_TO_SMS"}) {
      assertTrue(prefs.getBoolean("CORPORATE_" + key, false));
      assertEquals(key.equals("CONSENT_TO_WHATSAPP"), prefs.contains("INDIVIDUAL_" + key));
    }
  }

  // ChangeCorporatePasswordAction: a rejected change keeps the stored PIN, an accepted one replaces it.
  @Test
  public void rejectedCorporatePasswordChangeKeepsOldPin() {
    loginBoth();
    // A wrong current PIN is refused with ERROR and the stored PIN is unchanged; only the change
    // with the right old PIN stores the new one.
    assertEquals(ERROR, ((BaseResponse) run(new ChangeCorporatePasswordAction("0000", "8765")).value).status);
    assertEquals("4321", encrypted().getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null));
    run(new ChangeCorporatePasswordAction("4321", "8765"));
    assertEquals("8765", encrypted().getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null));
  }

  /**
   * Logs in the seeded retail and corporate accounts and asserts both tokens, waiting on the same
   * task ids that loginCalls uses for these calls.
   */
  private void loginBoth() {
    assertNotNull(this.<LoginResponse>value(12, () -> login.loginRetail("secret", "5550002")).token);
    assertNotNull(this.<LoginResponse>value(11, () -> login.loginCorporate(null, "700123", "4321")).token);
  }

  /**
   * Makes one model call and returns its value, once the observer heard started, then succeeded.
   */
  @SuppressWarnings("unchecked")
  private <T> T value(int taskId, Runnable call) {
    // Events from earlier calls are cleared so the exact two-event comparison sees only this call.
    recorder.events.clear();
    call.run();
    // Recorder.await returns the most recent result from either model, which is this call's as
    // long as no other task ends in the meantime.
    RestActionResult result = recorder.await(taskId);
    // A failed task or any extra event fails the test here, so callers never receive a failure
    // result.
    assertEquals(Arrays.asList("started " + taskId, "succeeded " + taskId), recorder.events);
    // The cast is unchecked: a wrong T only surfaces as a ClassCastException where the caller uses
    // the value.
    return (T) result.value;
  }

  /**
   * Passes BaseResponse as T, so the call's value must be a BaseResponse for the status read to
   * work.
   */
  private Object status(int taskId, Runnable call) {
    return this.<BaseResponse>value(taskId, call).status;
  }

  /**
   * Runs an action synchronously through the app's executor, so neither model nor the recorder is
   * involved.
   */
  private static RestActionResult run(RestAction<?> action) {
    return scope().getActionExecutor().executeSync(action);
  }

  /**
   * Returns the encrypted preferences that hold tokens, passwords and the PIN; tests check entries
   * there by key name.
   */
  private static SharedPreferences encrypted() {
    return scope().getEncryptedPrefsProvider().getPrefs();
  }
}
