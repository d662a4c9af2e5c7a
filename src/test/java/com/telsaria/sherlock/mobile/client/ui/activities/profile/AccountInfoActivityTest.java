/*
 * Robolectric tests of the account info screen for retail and corporate customers. Each test logs
 * in through the ScreenTest helpers, opens the activity with open, and then checks row visibility,
 * shown text, stored preferences or the result code. Changes to server.state are made before an
 * open, so the next load of the screen reflects them. Child screens are reached through follow,
 * and their results are passed back with returnResult before the activity is checked again.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.ScreenTest;
import com.telsaria.sherlock.mobile.client.ui.fragments.NotificationsSettingsFragment;

import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.telsaria.sherlock.mobile.client.dto.enums.CustomerType.CORPORATE;
import static com.telsaria.sherlock.mobile.client.dto.enums.CustomerType.RETAIL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountInfoActivityTest extends ScreenTest {

  /**
   * Short aliases for View.VISIBLE and View.GONE, so the five expected values in each rows call
   * fit on one line.
   */
  static final int V = View.VISIBLE, G = View.GONE;
  /**
   * A one-element permission array, shared by the onRequestPermissionsResult calls and the check
   * on the last requested permission.
   */
  static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

  /**
   * Takes the activity from accountInfo and runs settle before returning, so callers assert on the
   * settled state. Tests call it again after changing server.state to see that change on the next
   * load.
   */
  static AccountInfoActivity open(CustomerType type) {
    AccountInfoActivity a = accountInfo(type).get();
    settle();
    return a;
  }

  /**
   * The expected values follow the screen order: settings, passenger location, destination
   * unknown, change password, notifications. Both sides are compared as arrays, so a failure
   * reports all five rows and not just the first wrong one. For example, rows(a, V, G, V, V, V)
   * expects only the passenger-location row to be gone.
   */
  static void rows(AccountInfoActivity a, int settings, int passenger, int destination, int password, int notifications) {
    assertArrayEquals(new int[] {settings, passenger, destination, password, notifications}, new int[] {
        a.settingsLayout.getVisibility(), a.showPassengerLocationLayout.getVisibility(), a.destinationUnknownLayout.getVisibility(),
        a.changePasswordLayout.getVisibility(), a.notificationsLayout.getVisibility()});
  }

  static String text(TextView view) {
    return view.getText().toString();
  }

  /**
   * The plain preferences from scope, as opposed to the encrypted preferences reached through
   * getEncryptedPrefsProvider.
   */
  static SharedPreferences prefs() {
    return scope().getPrefs();
  }

  @Test
  public void retailProfileWithKingKabsHeaderAndSettingsRows() {
    loginRetail();
    ActivityController<? extends AccountInfoActivity> c = accountInfo(RETAIL);
    // Recreating before the checks makes the header text, image and rows prove they come back
    // after recreation.
    c.recreate();
    settle();
    AccountInfoActivity a = c.get();
    assertEquals("KingKabsAccountInfoActivity", a.getClass().getSimpleName());
    assertEquals("Ann ann@example.com +447 700 900 123",
        text(a.nameTextView) + " " + text(a.emailTextView) + " " + text(a.phoneTextView));
    assertEquals(a.getString(R.string.accountInfoActivity_individualActivityHeader), text(a.activityHeader));
    // The main image is taken as the second child of the profile header; its drawable must have
    // been created from the retail resource id checked below.
    ImageView main = (ImageView) a.cityProfileHeaderView.getChildAt(1);
    assertEquals(com.ralvirex.taxibooker.kingkabs.chester.R.drawable.ic_profile_account_info_main_image_individual_kingkabs,
        shadowOf(main.getDrawable()).getCreatedFromResId());
    // the stand-in's retail settings: destination unknown used; the passenger row waits for the server pref
    rows(a, V, G, V, V, V);
  }

  @Test
  public void settingsRowsFollowSettingsAndServerPref() {
    loginRetail();
    // With destinationUnknownUsed off and passenger location not yet enabled, the settings row
    // goes as well. Turning on showPassengerLocation brings back both it and the passenger row, so
    // the settings row is visible exactly when one of the two rows under it is.
    server.state.bookingSettings.get("RETAIL").addProperty("destinationUnknownUsed", false);
    rows(open(RETAIL), G, G, G, V, V);
    server.state.showPassengerLocation = true;
    rows(open(RETAIL), V, V, G, V, V);
  }

  @Test
  public void initialSettingsOfferWhatsAppInTheProfileFlow() throws Exception {
    // The customer service screen is set up and settled before login, ahead of the profile flow
    // that follows.
    Robolectric.buildActivity(CustomerServiceActivity.class).setup();
    settle();
    loginRetail();
    AccountInfoActivity a = open(RETAIL);
    click(a.notificationsLayout);
    // The notification settings fragment is looked up by id in the started screen's support
    // fragment manager, so its fields can be read directly.
    NotificationsSettingsFragment f = (NotificationsSettingsFragment) ((FragmentActivity) follow(a, 37))
        .getSupportFragmentManager().findFragmentById(R.id.notifications_settings_fragment);
    assertEquals(V, f.whatsAppRadioButtonLayout.getVisibility());
  }

  @Test
  public void corporateSeesAccountNumberAndPasswordRowOnlyWhenAllowed() {
    loginCorporate();
    AccountInfoActivity a = open(CORPORATE);
    // The header and sub-header are joined with one space and compared in a single assertion.
    assertEquals("10001 ACME", text(a.activityHeader) + " " + text(a.activitySubHeader));
    // Corporate customers get no delete-account row.
    assertEquals(G, a.deleteAccountLayout.getVisibility());
    rows(a, G, G, G, V, V);
    // With both corporate flags false, the password and notifications rows disappear as well, so
    // all five rows are expected gone.
    server.state.bookingSettings.get("CORPORATE").addProperty("canChangeCorporatePassword", false);
    server.state.bookingSettings.get("CORPORATE").addProperty("requestConsentToNotifications", false);
    rows(open(CORPORATE), G, G, G, G, G);
    server.state.bookingSettings.get("CORPORATE").addProperty("canChangeCorporatePassword", true);
    // Even with password changes allowed again, the row stays gone once the stored account PIN key
    // is removed from the encrypted preferences.
    scope().getEncryptedPrefsProvider().getPrefs().edit().remove("PRIORITY_ACCOUNT_ACCOUNT_PIN").commit();
    rows(open(CORPORATE), G, G, G, G, G);
  }

  @Test
  public void editNameAndEmailSavesAndShows() throws Exception {
    loginRetail();
    AccountInfoActivity a = open(RETAIL);
    click(a.profileLayout);
    // Clicking the profile row starts the edit screen, whose name and email fields are filled
    // before submitting.
    FragmentActivity edit = follow(a, 37);
    ((TextView) edit.findViewById(R.id.editIndividualAccountModalFragment_nameEditText)).setText("Bea");
    ((TextView) edit.findViewById(R.id.editIndividualAccountModalFragment_emailEditText)).setText("bea@example.com");
    click(edit.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    // The edit screen's result is handed back; only after that are the shown text, the server
    // account and the result code 123 checked.
    returnResult(a, edit);
    assertEquals("Bea bea@example.com", text(a.nameTextView) + " " + text(a.emailTextView));
    assertEquals("Bea bea@example.com", server.state.retailAccount(PHONE).name + " " + server.state.retailAccount(PHONE).email);
    assertEquals(123, shadowOf(a).getResultCode());
  }

  @Test
  public void consentsAreSavedAndComeBackOnNextLoad() throws Exception {
    loginRetail();
    AccountInfoActivity a = open(RETAIL);
    click(a.notificationsLayout);
    FragmentActivity settings = follow(a, 37);
    // Toggles the marketing row and then the SMS row, and confirms. On the server this leaves
    // email consent true and SMS consent false.
    click(settings.findViewById(R.id.notificationsSettingsFragment_marketingSettingsLayout));
    click(settings.findViewById(R.id.notificationsSettingsFragment_smsRadioButtonLayout));
    click(settings.findViewById(R.id.notificationsSettingsActivity_confirmButton));
    returnResult(a, settings);
    assertEquals("true false", server.state.retailAccount(PHONE).notifications.get("consentToEmail") + " "
        + server.state.retailAccount(PHONE).notifications.get("consentToSms"));
    // Removing the locally cached consent keys makes the next load take the consents from the
    // server account: email and push checked, SMS not.
    prefs().edit().remove("INDIVIDUAL_CONSENT_TO_EMAIL").remove("INDIVIDUAL_MARKETING_PREFERENCES").commit();
    a = open(RETAIL);
    click(a.notificationsLayout);
    NotificationsSettingsFragment f = (NotificationsSettingsFragment) ((FragmentActivity) follow(a, 37))
        .getSupportFragmentManager().findFragmentById(R.id.notifications_settings_fragment);
    assertArrayEquals(new boolean[] {true, true, false}, new boolean[] {
        f.emailRadioButton.isChecked(), f.pushRadioButton.isChecked(), f.smsRadioButton.isChecked()});
    // a recreated view gets its own marketing switch
    f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
    // commitNow runs each transaction at once, so the view is destroyed and rebuilt before the
    // click. The click on the rebuilt marketing row must still reach the fragment's email button,
    // which then reads unchecked.
    f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
    click(f.requireView().findViewById(R.id.notificationsSettingsFragment_marketingSettingsLayout));
    assertFalse(f.emailRadioButton.isChecked());
  }

  @Test
  public void logoutReturns113WhenNoLoginRemains() throws Exception {
    loginRetail();
    AccountInfoActivity a = open(RETAIL);
    click(a.logoutButton);
    // The logout button leads to a confirm screen; confirming it and passing the result back
    // finishes the activity with code 113.
    Activity confirm = follow(a, 46);
    click(confirm.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    returnResult(a, confirm);
    assertEquals(113, shadowOf(a).getResultCode());
    assertTrue(a.isFinishing());
  }

  @Test
  public void deleteAccountRemovesTheProfile() throws Exception {
    loginRetail();
    AccountInfoActivity a = open(RETAIL);
    click(a.deleteAccountLayout);
    Activity verify = follow(a, 83);
    ((TextView) verify.findViewById(R.id.identityVerificationModalFragment_currentPasswordEditText)).setText("pass1");
    click(verify.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    // Settles after the submit so the deletion request completes before the result is passed back
    // and the server account is checked for removal.
    settle();
    returnResult(a, verify);
    assertNull(server.state.retailAccount(PHONE));
    assertEquals(124, shadowOf(a).getResultCode());
  }

  @Test
  public void passengerLocationAsksForPermissionThenToggles() throws Exception {
    loginRetail();
    // A one-element array, so the event-bus lambda can count deliveries.
    int[] updates = {0};
    scope().getEventBus().register(App.UpdatePassengerLocationEvent.class, e -> updates[0]++, 0);
    server.state.showPassengerLocation = true;
    prefs().edit().putBoolean("SHOW_PASSENGER_LOCATION_LOCAL", true).commit();
    AccountInfoActivity a = open(RETAIL);
    // The local preference was set to true, yet after opening both it and the switch read false.
    // The default of true in getBoolean makes the check fail unless false was actually stored.
    assertFalse(a.showPassengerSwitchView.isChecked() || prefs().getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", true));
    click(a.showPassengerLocationLayout);
    // The click opens an explanation screen; confirming it leads to the fine location permission
    // request checked below.
    Activity explain = follow(a, 79);
    click(explain.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    returnResult(a, explain);
    assertEquals(LOCATION[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    // Simulates a denial for request code 57; the switch must stay off.
    a.onRequestPermissionsResult(57, LOCATION, new int[] {PackageManager.PERMISSION_DENIED});
    assertFalse(a.showPassengerSwitchView.isChecked());
    // denied again after asking: a touch on the switch leads to the app settings
    a.showPassengerSwitchView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    // The touch opens a second confirm screen; confirming it starts the application details
    // settings.
    Activity transfer = follow(a, 80);
    click(transfer.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    returnResult(a, transfer);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

    // The permissions are granted on the application shadow before the granted result arrives, so
    // any permission check the activity makes also passes.
    shadowOf(a.getApplication()).grantPermissions(LOCATION[0], Manifest.permission.ACCESS_COARSE_LOCATION);
    a.onRequestPermissionsResult(57, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED});
    assertTrue(a.showPassengerSwitchView.isChecked() && prefs().getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", false));
    // Runs 1.5 seconds of main-looper time; exactly one passenger-location update event must have
    // been published in that window.
    ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    assertEquals(1, updates[0]);
    // Clicking the row again switches the local preference off.
    click(a.showPassengerLocationLayout);
    assertFalse(prefs().getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", true));
  }

  @Test
  public void prefsKeysPerCustomerType() {
    loginRetail();
    loginCorporate();
    server.state.retailAccount(PHONE).notifications.addProperty("consentToEmail", true);
    server.state.corporateAccount("10001").notifications.addProperty("consentToSms", true);
    server.state.bookingSettings.get("CORPORATE").addProperty("destinationUnknownUsed", true);
    // Only the retail destination row is clicked, so only the individual destination key is
    // expected true. The corporate one stays false even though corporate settings enable the
    // feature.
    open(RETAIL).destinationUnknownLayout.performClick();
    open(CORPORATE);
    // Expected order: individual email, individual SMS, corporate SMS, corporate email, individual
    // destination, corporate destination. Individual keys use the INDIVIDUAL_ prefix, corporate
    // consents use CORPORATE_, and corporate destination uses PRIORITY_ACCOUNT_.
    assertEquals("true false true false true false", prefs().getBoolean("INDIVIDUAL_CONSENT_TO_EMAIL", false) + " "
        + prefs().getBoolean("INDIVIDUAL_CONSENT_TO_SMS", false) + " " + prefs().getBoolean("CORPORATE_CONSENT_TO_SMS", false) + " "
        + prefs().getBoolean("CORPORATE_CONSENT_TO_EMAIL", false) + " " + prefs().getBoolean("INDIVIDUAL_DESTINATION_UNKNOWN_ENABLE", false)
        + " " + prefs().getBoolean("PRIORITY_ACCOUNT_DESTINATION_UNKNOWN_ENABLE", false));
  }
}
