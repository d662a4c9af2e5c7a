/*
 * Robolectric tests of the individual phone login and registration flow, driven screen by screen
 * by hand. next waits for and takes the intent a screen started, and start checks that the intent
 * targets the expected class before building it. through plays the user on that next screen,
 * records which screen it was in screens, and passes its result back to the caller. register
 * repeats through until the registration finishes, so screens lists the flow's steps in order, and
 * tests compare that list as a string. Settings on server.state are changed beforehand to choose
 * which steps appear.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.server.ServerState;
import com.telsaria.sherlock.mobile.client.ui.activities.NotificationsSettingsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndividualLoginTest extends AppTest {

  /**
   * The steps seen by through, in order. JUnit makes a new test instance per method, and tests
   * that run a second flow clear it themselves.
   */
  private final List<String> screens = new ArrayList<>();

  @Test
  public void newPhoneRegistersThroughTermsAndNotificationSettings() {
    // No account exists for this phone, so continue leads to registration rather than the password
    // step.
    LoginIndividualActivity login = enterPhone("5550002");
    Intent registerIntent = next(login);
    RegisterIndividualActivity register = start(registerIntent, RegisterIndividualActivity.class);
    assertEquals(118, register(register, "Bob", ""));
    // The registration result is handed back to login, which must finish with the same code 118
    // and the RETAIL customer type.
    shadowOf(login).receiveResult(registerIntent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
    assertEquals(118, shadowOf(login).getResultCode());
    assertEquals(CustomerType.RETAIL, shadowOf(login).getResultIntent().getSerializableExtra("CUSTOMER_TYPE"));
    assertEquals("[TERMS_AND_CONDITIONS_FRAGMENT, NotificationsSettingsActivity, RecoveryPasswordActivity]", screens.toString());
    ServerState.Account account = server.state.retailAccount("5550002");
    assertEquals("Bob", account.name);
    // An empty email is accepted and stored as null or as an empty string.
    assertTrue(account.email == null || account.email.isEmpty());
    assertEquals(1, account.acceptedPolicyVersion);
    // The notification settings step was confirmed, so the account carries at least one
    // notification entry.
    assertTrue(account.notifications.size() > 0);
    assertEquals("5550002", prefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null));
  }

  @Test
  public void initialSettingsChooseNotificationSettingsOnlyOrDirectRegistration() {
    // Without policy agreement the terms step is skipped. With WhatsApp off, the expected
    // marketing consent for it is false.
    server.state.initialSettings.addProperty("requirePolicyAgreement", false);
    server.state.initialSettings.addProperty("enableWhatsapp", false);
    assertEquals(118, register(newRegistration("5550003"), "Bob", "bob@example.com"));
    assertEquals("[NotificationsSettingsActivity, RecoveryPasswordActivity]", screens.toString());
    assertEquals("bob@example.com", server.state.retailAccount("5550003").email);
    // the hidden WhatsApp row gives no consent
    assertEquals("false", server.state.retailAccount("5550003").notifications.get("marketingConsentToWhatsapp").toString());

    screens.clear();
    // Also turning off the consent request leaves only the password step: no notification entries,
    // and the policy version stays 0.
    server.state.initialSettings.addProperty("requestConsentToNotifications", false);
    assertEquals(118, register(newRegistration("5550004"), "Ann", ""));
    assertEquals("[RecoveryPasswordActivity]", screens.toString());
    ServerState.Account account = server.state.retailAccount("5550004");
    assertEquals(0, account.notifications.size());
    assertEquals(0, account.acceptedPolicyVersion);
  }

  @Test
  public void emptyNameAndMalformedEmailAreMarkedAndNothingIsSent() {
    RegisterIndividualActivity register = newRegistration("5550005");
    Recorder recorder = new Recorder() { };
    register.loginModel.registerObserver(recorder);
    CustomFontEditText name = register.findViewById(R.id.registerIndividualActivity_nameEditText);
    CustomFontEditText email = register.findViewById(R.id.registerIndividualActivity_emailEditText);
    // A name of one space is marked with a tint while the empty email is not; next, "bob@" marks
    // the email and clears the name mark.
    fill(register, " ", "");
    assertNotNull(name.getBackgroundTintList());
    assertNull(email.getBackgroundTintList());
    fill(register, "Bob", "bob@");
    assertNull(name.getBackgroundTintList());
    assertNotNull(email.getBackgroundTintList());
    await(() -> true);
    // After a failed submit, nothing may reach the login model, no screen may start and no server
    // account may be created.
    assertTrue(recorder.events.isEmpty());
    assertNull(shadowOf(register).getNextStartedActivity());
    assertNull(server.state.retailAccount("5550005"));
  }

  @Test
  public void registeredPhoneLogsInWithItsPasswordUnchanged() {
    server.state.addRetailAccount("+15550001", "Pass-1 x", "Ann", null);
    // The typed phone has spaces and a dash, while the account is stored as "+15550001".
    LoginIndividualActivity login = logIn("+1 555-0001", "Pass-1 x");
    await(login::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    assertEquals(CustomerType.RETAIL, shadowOf(login).getResultIntent().getSerializableExtra("CUSTOMER_TYPE"));
    assertEquals("[TERMS_AND_CONDITIONS_FRAGMENT]", screens.toString());
    // the phone is normalised, the password reaches LoginRetailAction as typed
    assertEquals("+15550001", prefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null));
    assertEquals("Pass-1 x", prefs().getString("INDIVIDUAL_PROFILE_PASSWORD", null));
    // Going through the terms step records policy version 1 on the account.
    assertEquals(1, server.state.retailAccount("+15550001").acceptedPolicyVersion);
  }

  @Test
  public void wrongPasswordAndBlockedAccountShakeThePasswordAndStay() {
    server.state.addRetailAccount("5550006", "123456", "Ann", null);
    server.state.addRetailAccount("5550007", "123456", "Eve", null).onHold = true;
    // Each case is phone, password and the number passed to recorder.await. The first case has a
    // wrong password; the second has the correct one on an account put on hold.
    String[][] cases = {{"5550006", "654321", "88"}, {"5550007", "123456", "12"}};
    for (String[] c : cases) {
      Recorder recorder = new Recorder() { };
      LoginIndividualActivity login = logIn(c[0], c[1], recorder);
      View password = login.findViewById(R.id.loginIndividualInputPasswordFragment_passwordEditText);
      // A one-element array, so the pre-draw listener can keep the largest absolute translation
      // seen during the shake.
      float[] most = {0};
      password.getViewTreeObserver().addOnPreDrawListener(() -> {
        most[0] = Math.max(most[0], Math.abs(password.getTranslationX()));
        return true;
      });
      recorder.await(Integer.parseInt(c[2]));
      // One second of looper time lets the shake end. The check needs some movement to have been
      // seen and the field back at zero.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertTrue(c[0], most[0] > 0 && password.getTranslationX() == 0);
      assertFalse(login.isFinishing());
      assertTrue(login.findViewById(R.id.loginActivity_continueButton).isEnabled());
      assertNull(prefs().getString("INDIVIDUAL_TOKEN", null));
    }
  }

  @Test
  public void onlySuccessResultsCloseTheLoginAndRegistration() {
    LoginIndividualActivity login = enterPhone("5550008");
    Intent registerIntent = next(login);
    // A cancelled registration result leaves login open; only RESULT_OK finishes it, with the
    // RETAIL type.
    shadowOf(login).receiveResult(registerIntent, Activity.RESULT_CANCELED, null);
    assertFalse(login.isFinishing());
    shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, null);
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    assertEquals(CustomerType.RETAIL, shadowOf(login).getResultIntent().getSerializableExtra("CUSTOMER_TYPE"));

    // With consent requests off, the screen that follows the filled registration is the password
    // recovery. Cancelling it keeps registration open, and its result code is still
    // RESULT_CANCELED, the activity default.
    server.state.initialSettings.addProperty("requestConsentToNotifications", false);
    RegisterIndividualActivity register = start(registerIntent, RegisterIndividualActivity.class);
    fill(register, "Bob", "");
    Intent recovery = next(register);
    shadowOf(register).receiveResult(recovery, Activity.RESULT_CANCELED, null);
    assertFalse(register.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(register).getResultCode());
  }

  /**
   * Encrypted preferences, where the login stores the phone, password and token checked in these
   * tests.
   */
  private static SharedPreferences prefs() {
    return scope().getEncryptedPrefsProvider().getPrefs();
  }

  /**
   * Builds the login, types the phone and clicks continue, but does not wait for what follows;
   * callers use next or through for that.
   */
  private LoginIndividualActivity enterPhone(String phone) {
    LoginIndividualActivity login = Robolectric.buildActivity(LoginIndividualActivity.class).setup().get();
    type(login, R.id.loginIndividualInputPhoneFragment_phoneNumberEditText, phone);
    click(login, R.id.loginActivity_continueButton);
    return login;
  }

  private RegisterIndividualActivity newRegistration(String phone) {
    // next waits for the started intent, and start asserts that it targets the registration
    // activity.
    return start(next(enterPhone(phone)), RegisterIndividualActivity.class);
  }

  /** Phone, terms, then the password; the recorder hears the login model from the password step on. */
  private LoginIndividualActivity logIn(String phone, String password, Recorder... recorder) {
    LoginIndividualActivity login = enterPhone(phone);
    // through handles the terms step. The recorders are registered only after the password field
    // exists, so they hear just the password attempt.
    through(login);
    await(() -> login.findViewById(R.id.loginIndividualInputPasswordFragment_passwordEditText) != null);
    for (Recorder r : recorder) {
      login.loginModel.registerObserver(r);
    }
    type(login, R.id.loginIndividualInputPasswordFragment_passwordEditText, password);
    click(login, R.id.loginActivity_continueButton);
    return login;
  }

  private static void fill(RegisterIndividualActivity register, String name, String email) {
    type(register, R.id.registerIndividualActivity_nameEditText, name);
    type(register, R.id.registerIndividualActivity_emailEditText, email);
    // Focus moves from the name field to the email field before continue is clicked.
    register.findViewById(R.id.registerIndividualActivity_emailEditText).requestFocus();
    click(register, R.id.loginActivity_continueButton);
  }

  /** Fills in the registration and goes through the screens it opens; returns its result code. */
  private int register(RegisterIndividualActivity register, String name, String email) {
    fill(register, name, email);
    // Each pass handles one started screen and passes its result back. The loop ends once a result
    // makes the registration finish.
    while (!register.isFinishing()) {
      through(register);
    }
    return shadowOf(register).getResultCode();
  }

  /** Does what the user does on the next screen the caller opens, and hands its result back. */
  private void through(Activity caller) {
    Intent intent = next(caller);
    // The screen is chosen by short class name; any screen that is neither the action host nor
    // notification settings is taken as password recovery, and start asserts that class.
    String name = intent.getComponent().getShortClassName();
    Activity screen;
    if (name.endsWith("BaseActionActivity")) {
      // Action-host screens are recorded by their fragment tag, such as the terms fragment.
      screens.add(intent.getStringExtra("FRAGMENT_CONTENT_TAG"));
      screen = start(intent, BaseActionActivity.class);
      click(screen, R.id.baseSubmitModalFragment_positiveButton);
    } else if (name.endsWith("NotificationsSettingsActivity")) {
      screens.add("NotificationsSettingsActivity");
      screen = start(intent, NotificationsSettingsActivity.class);
      click(screen, R.id.notificationsSettingsActivity_confirmButton);
    } else {
      screens.add("RecoveryPasswordActivity");
      screen = start(intent, RecoveryPasswordActivity.class);
      // Types the password the server sent to the phone carried in the intent.
      type(screen, R.id.recoveryPasswordActivity_passwordView,
          server.sentPassword(intent.getStringExtra("INDIVIDUAL_LOGIN_PHONE")));
      click(screen, R.id.loginActivity_continueButton);
    }
    await(screen::isFinishing);
    // Passes the screen's result code and intent back to the caller, as the system would, so the
    // caller moves on to its next step.
    shadowOf(caller).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static void click(Activity activity, int id) {
    // Runs one second of main-looper time before each click, so posted and delayed work from the
    // previous step has run first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(id).performClick();
  }

  private static Intent next(Activity activity) {
    // peekNextStartedActivity leaves the intent queued while waiting; getNextStartedActivity then
    // removes it, so each intent is taken once.
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  private static <A extends Activity> A start(Intent intent, Class<A> type) {
    // Fails early if the flow started a different screen than expected, then builds it through
    // create, start and resume.
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }
}
