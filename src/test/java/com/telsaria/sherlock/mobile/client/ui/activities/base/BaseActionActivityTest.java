/*
 * Tests for BaseActionActivity, which chooses its fragment from the FRAGMENT_CONTENT_TAG extra.
 * launch builds the intent from a tag, a customer type and alternating key/value extras. shown,
 * text and type read and write views after the main looper idles, and flatten turns argument
 * bundles into strings that can still be compared after recreation. The tests check that every tag
 * shows its fragment with its arguments before and after recreation, how back and outside taps
 * behave, how messages and connection problems are shown, and that a list selection returns its
 * item. They also run the password and PIN change flows, using ScreenTest's login, click, settle,
 * follow and returnResult against server.state.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.*;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.activities.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.*;

import static com.telsaria.sherlock.mobile.client.dto.enums.CustomerType.CORPORATE;
import static com.telsaria.sherlock.mobile.client.dto.enums.CustomerType.RETAIL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BaseActionActivityTest extends ScreenTest {

  /**
   * extras holds alternating keys and values, e.g. ("SHOW_PRICE", false) gives
   * putExtra("SHOW_PRICE", (Serializable) Boolean.FALSE).
   */
  static ActivityController<BaseActionActivity> launch(String tag, CustomerType type, Object... extras) {
    Intent intent = new Intent().putExtra("FRAGMENT_CONTENT_TAG", tag).putExtra("CUSTOMER_TYPE", type);
    for (int i = 0; i < extras.length; i += 2) {
      // A Bundle value goes through the Bundle overload; any other value is cast to Serializable,
      // so a value that is neither throws ClassCastException.
      if (extras[i + 1] instanceof Bundle) intent.putExtra((String) extras[i], (Bundle) extras[i + 1]);
      else intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
    }
    return Robolectric.buildActivity(BaseActionActivity.class, intent).setup();
  }

  static Fragment shown(Activity a) {
    // Idling the main looper lets posted fragment transactions run before the container is read.
    ShadowLooper.idleMainLooper();
    return ((BaseActionActivity) a).getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
  }

  static String text(Activity a, int id) {
    // Idling first lets posted text updates land before the text is read.
    ShadowLooper.idleMainLooper();
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
  }

  /** Values as comparable across recreation: plain values themselves, other objects by class. */
  static void flatten(Object v, Set<String> out) {
    // A null adds nothing, so a missing argument cannot match a wanted value.
    if (v == null) return;
    // Values kept across recreation are copies, so objects are compared by class name. Plain
    // values compare by text, e.g. true gives "true" and CORPORATE gives "CORPORATE".
    out.add(v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Enum
        ? v.toString() : v.getClass().getName());
    // A Bundle adds its own class name and then recurses into each value, so the nested "data"
    // bundle contributes "1 Main St".
    if (v instanceof Bundle) for (String k : ((Bundle) v).keySet()) flatten(((Bundle) v).get(k), out);
  }

  @Test
  public void everyTagShowsItsFragmentWithItsArguments() {
    // A corporate session lets fragments that load account data start with a logged-in customer.
    loginCorporate();
    Object job = new JobContext(), booking = new BookingDetails(), list = new ArrayList<>(), stop = new Stop();
    Object st = AddressSearchType.DESTINATION, dt = DiscountType.values()[0];
    // Short names for keys that many rows repeat; N is a prefix completed by the suffixes in the
    // rows.
    String J = "JOB_CONTEXT", B = "BOOKING_HISTORY_ITEM", A = "ADDRESS_TYPE", M = "DIALOG_MESSAGE", N = "DIALOG_NUMBER_";
    Bundle data = new Bundle();
    data.putString("ADDRESS_TEXT", "1 Main St");
    // "TAG Class" without the _FRAGMENT / Fragment endings, then the extras
    Object[][] rows = {
        {"OPTIONS OptionsModal", J, job, "SPECIAL_INSTRUCTION_FIELDS", list, "USER_SELECTED_INSTRUCTIONS", list},
        {"MESSAGE_DIALOG MessageModal", "DIALOG_ICON_RES_ID", R.drawable.ic_network_problem_modal, "DIALOG_TITLE", "Title", M, "Msg"},
        {"PAYMENT_TYPE_NOT_SUPPORTED_MESSAGE_DIALOG MessageModal", M, "Msg2"},
        {"SERVICE_UNAVAILABLE ServiceUnavailableMessageModal", M, "Msg3", "AVAILABLE_SERVICE_EXIST", true},
        {"AIRLINES Airlines"},
        {"REFERENCES ReferencesModal", "REFERENCES", list},
        {"PRICE_INFO PriceInfoModal", J, job, "SHOW_PRICE", false},
        {"ENTER_CVC EnterCvcModal", "CREDIT_CARD_TYPE", CreditCardNumberType.values()[1]},
        {"ADD_CREDIT_CARD AddCreditCardModal", "PAYMENT_METHOD", new PaymentType(), "CVC_REQUIRED", false, "CONFIRM_BOOKING_AFTER", true},
        {"SELECT_SERVICE SelectServiceModal", J, job, "DISTANT_REGION_RESTRICTIONS_ENABLED", true},
        {"MEETING_POINTS MeetingPointListModal", "ADDRESS", new Address(), "MEETING_POINTS", list, "MEETING_POINT_REQUIRED", true},
        {"TERMINALS Terminals", A, st, "TERMINALS", list, "PARENT_ADDRESS_NAME", "Port"},
        {"SPECIAL_PLACE_TYPES SpecialPlaceTypesModal", A, st},
        {"PERMISSIONS_SETTINGS_TRANSFER AppSettingsTransfer"},
        {"NO_PERMISSIONS NoPermissionsModal"},
        {"LOCATION_PERMISSION_REQUIRED LocationPermissionRequiredModal"},
        {"TERMS_AND_CONDITIONS TermsAndConditionsModal", "INITIAL_SETTINGS", new InitialSettingsDto()},
        {"APPLICATION_TERMS_UPDATED ApplicationTermsUpdatedModal", "INITIAL_SETTINGS", new InitialSettingsDto()},
        {"ROOT_DETECTED RootDetectedModal"},
        {"ADD_MANUAL_ADDRESS AddManualAddressModal", "data", data},
        {"APPLICATION_RATING ApplicationRatingModal"},
        {"CREATE_FAVOURITE_ADDRESS CreateFavoriteAddressModal", "ADDRESS", new RecentAddress()},
        {"FAVORITE_BOOKINGS FavoriteBookingsList"},
        {"MAIN_FAVORITE_ADDRESSES FavoriteAddressesList"},
        {"ADD_DISCOUNT AddDiscountModal", J, job, "DISCOUNT_TYPE", dt},
        {"REMOVE_DISCOUNT RemoveDiscountModal", J, job, "DISCOUNT_TYPE", dt},
        {"ACTIVE_BOOKINGS ActiveBookingsList", "ACTIVE_BOOKINGS_LIST", list},
        {"HISTORY_ITEM_ACTIONS HistoryItemActions", B, booking},
        {"HISTORY_ITEM_CANCEL_RIDE CancelBookingModal", B, booking, "MESSAGE_ID", 7, "ERROR_MESSAGE", "Fee"},
        {"SELECT_PAYMENT BookingPaymentMethodModal", J, job, "PAYMENT_TYPES", list, "CREDIT_CARDS", list},
        {"ADD_PROFILE_PAYMENT_METHOD AddProfilePaymentMethodModal"},
        {"REMOVE_PAYMENT_METHOD RemovePaymentConfirmModal"},
        {"SUCCESS_CONFIRM_BOOKING SuccessConfirmBookingModal", "BOOKING_NUMBER", "B42", "JOB_OPERATION_TYPE", BookingOperationType.UPDATE,
            "SPECIAL_ROUTE", true},
        {"CONFIRM_FIND_PARTNERS_DRIVER ConfirmBookingOfferModal", "OFFER_PRICE", new Price(), "OFFER_EXT_PRICE", new Price(), "SHOW_PRICE", false},
        {"AS_DIRECTED AsDirectedModal", N + "CURRENT_VALUE", 3, N + "MIN_VALUE", 1, N + "MAX_VALUE", 9},
        {"TIME_NUMBER_PICKER TimeNumberPickerModal", "DIALOG_TITLE", R.string.networkProblems, "DIALOG_ASAP_BUTTON_TEXT_ID", R.string.serverError,
            N + "CURRENT_VALUE", 30, N + "MIN_VALUE", 10, N + "MAX_VALUE", 90},
        {"JOB_TIME JobDateTimePickerModal", "DIALOG_TITLE", R.string.networkProblems, M, "When?", "DIALOG_ASAP_BUTTON_TEXT_ID", R.string.serverError,
            "DATE", new Date(4000000000000L), "MIN_DATE", new Date(3000000000000L), "IS_NEGATIVE_DIALOG_BUTTON_AVAILABLE", false},
        {"SERVICE_CAPACITY ServiceCapacityModal", J, job},
        {"GET_CONTACTS_LIST_AGREEMENT ReadContactsAgreementConfirmModal"},
        {"HISTORY_ITEM_OPTIONS HistoryOptionsModal", B, booking},
        {"AIRPORTS Airports", A, st, "IS_ASAP_ONLY_SERVICE", true},
        {"TRAIN_STATIONS TrainStations", A, st, "IS_ASAP_ONLY_SERVICE", true},
        {"CRUISE_TERMINAL_MEETING_POINTS CruiseTerminalMeetingPoints", A, st, "TERMINALS", list, "PARENT_ADDRESS_NAME", "Dock"},
        {"CRUISE_TERMINALS CruiseTerminals", A, st},
        {"HISTORY_ITEM_HIDE HideBookingModal", B, booking},
        {"HISTORY_ITEM_FEEDBACK BookingFeedbackModal", B, booking},
        {"LOGIN_CORPORATE_OPTIONS LoginCorporateOptionsModal", "LOGIN_FIELD", new LoginField()},
        {"EDIT_INDIVIDUAL_ACCOUNT EditIndividualAccountModal"},
        {"CHANGE_PASSWORD ChangeCorporatePasswordModal"},
        {"SELECT_CUSTOMER_TYPE SelectCustomerType"},
        {"SERVICE_INFO_CAROUSEL ServiceInfoCarousel", "SERVICE_CAROUSEL_ITEMS", list, "SERVICE_CAROUSEL_POSITION", 0},
        {"LOGOUT LogoutAccountConfirmModal"},
        {"IDENTITY_VERIFICATION_MODAL IdentityVerificationModal"},
        {"DISCOUNTS DiscountsModal", J, job},
        {"APPLICATION_OUTDATED ApplicationOutdatedModal", "APP_GOOGLE_PLAY_URL", "market://details"},
        {"REMOVE_FAVOURITE_ADDRESS RemoveFavoriteAddressConfirmModal", "ADDRESS", new FavouriteAddress()},
        {"SELECT_FAVOURITE_ADDRESSES SelectFavoriteAddress", A, st},
        {"ADDRESS_CONTACT_BOOK AddressContactBookModal"},
        {"DELIVERY_SIGNATURE_MODAL DeliverySignatureModal", "DELIVERY_STOP", stop},
        {"DELIVERY_STOP_CONTACT DeliveryStopContactModal", "DELIVERY_STOP", stop, "DELIVERY_STOP_VARIANT", 2},
        {"LOST_PROPERTY_MODAL LostPropertyModal", B, booking},
    };
    // factories that take no customer type (the corporate password change keeps it in a field)
    String noType = "TERMS_AND APPLICATION_TERMS ROOT_DETECTED HISTORY_ITEM_ACTIONS HISTORY_ITEM_CANCEL HISTORY_ITEM_HIDE "
        + "HISTORY_ITEM_FEEDBACK LOGIN_CORPORATE SERVICE_INFO LOST_PROPERTY CHANGE_PASSWORD";
    // The count guards against a row being lost; adding a tag means raising 61.
    assertEquals(61, rows.length);
    List<String> failures = new ArrayList<>();
    for (Object[] row : rows) {
      // tc[0] is the tag without _FRAGMENT and tc[1] the class without Fragment.
      String[] tc = ((String) row[0]).split(" ");
      Set<String> wanted = new HashSet<>();
      // Odd indexes hold keys and even ones their values; only values feed wanted, e.g. row[2] is
      // the first value.
      for (int i = 2; i < row.length; i += 2) flatten(row[i], wanted);
      // The regex keeps the first two underscore-separated words, e.g. HISTORY_ITEM_CANCEL_RIDE
      // gives HISTORY_ITEM, which noType contains. A single word such as AIRLINES does not match
      // and stays whole. The test is a substring search, so every HISTORY_ITEM tag skips the
      // CORPORATE expectation.
      if (!noType.contains(tc[0].replaceAll("^([A-Z]+_[A-Z]+).*", "$1"))) wanted.add("CORPORATE");
      try {
        // Everything after the "TAG Class" cell is passed on as key/value extras.
        ActivityController<BaseActionActivity> c = launch(tc[0] + "_FRAGMENT", CORPORATE, Arrays.copyOfRange(row, 1, row.length));
        // Pass 0 checks the fresh activity and pass 1 the recreated one; the update step also
        // recreates once more after pass 1, so the activity is recreated twice in all.
        for (int pass = 0; pass < 2; pass++, c.recreate()) {
          Set<String> got = new HashSet<>();
          for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            // Requiring a view means a fragment that exists without a view does not count as
            // shown.
            if (f.getClass().getSimpleName().equals(tc[1] + "Fragment") && f.getView() != null) {
              got.add("shown");
              flatten(f.getArguments(), got);
            }
          }
          // Failures are collected rather than asserted, so one run reports every bad row.
          if (!got.contains("shown") || !got.containsAll(wanted)) failures.add(row[0] + " pass " + pass + ": " + got + " wanted " + wanted);
        }
      } catch (RuntimeException e) {
        // A tag whose launch or recreation throws becomes a failure line instead of stopping the
        // loop.
        failures.add(row[0] + ": " + e);
      }
    }
    // The assertion message lists every failure line, one per line.
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  @Test
  public void termsWithoutSettingsShowNoLinks() {
    // A null customer type and no INITIAL_SETTINGS extra.
    BaseActionActivity a = launch("TERMS_AND_CONDITIONS_FRAGMENT", null).get();
    assertEquals("TermsAndConditionsModalFragment", shown(a).getClass().getSimpleName());
    assertEquals(View.GONE, a.findViewById(R.id.termsAndConditionsModalFragment_termsTextView).getVisibility());
  }

  static boolean closedByBack(BaseActionActivity a) {
    // Idling after back lets a posted finish happen, so isFinishing tells whether back closed the
    // screen.
    a.onBackPressed();
    ShadowLooper.idleMainLooper();
    return a.isFinishing();
  }

  @Test
  public void backFollowsTheTagRules() {
    // The outdated-app and updated-terms screens refuse back, while logout closes.
    assertFalse(closedByBack(launch("APPLICATION_OUTDATED_FRAGMENT", CORPORATE).get()));
    assertFalse(closedByBack(launch("APPLICATION_TERMS_UPDATED_FRAGMENT", CORPORATE).get()));
    assertTrue(closedByBack(launch("LOGOUT_FRAGMENT", CORPORATE).get()));

    ArrayList<JobService> items = new ArrayList<>(Arrays.asList(new JobService(), new JobService()));
    BaseActionActivity a = launch("SERVICE_INFO_CAROUSEL_FRAGMENT", CORPORATE, "SERVICE_CAROUSEL_ITEMS", items, "SERVICE_CAROUSEL_POSITION", 1).get();
    // Back on the carousel finishes with RESULT_OK and hands back the position it was given, 1.
    assertTrue(closedByBack(a));
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    // The default of -1 tells a missing extra apart from position 0.
    assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("SERVICE_CAROUSEL_POSITION", -1));

    // back is ignored while "forgot password" runs
    loginRetail();
    // A retail session is needed so that "forgot password" starts a request through the executor.
    a = launch("CHANGE_PASSWORD_FRAGMENT", RETAIL).get();
    a.findViewById(R.id.changeIndividualPasswordModalFragment_forgotPasswordTextView).performClick();
    assertFalse(closedByBack(a));
    // settle() waits for the queued request; once it is done, back closes the screen.
    settle();
    assertTrue(closedByBack(a));
  }

  @Test
  public void tapOutsideClosesOnlyThePickerAndHistoryActions() {
    // tags[2] is compared by reference below, so only logout is expected to stay open.
    String[] tags = {"SELECT_CUSTOMER_TYPE_FRAGMENT", "HISTORY_ITEM_ACTIONS_FRAGMENT", "LOGOUT_FRAGMENT"};
    for (String tag : tags) {
      // Every tag gets BOOKING_HISTORY_ITEM because the history-actions fragment needs it; the
      // others are given it too.
      BaseActionActivity a = launch(tag, CORPORATE, "BOOKING_HISTORY_ITEM", new BookingDetails()).get();
      // ScreenTest's click waits 600 ms first, so the one-click guard lets the tap through.
      click(a.findViewById(R.id.baseActionActivity_fragmentContainer));
      // The tag is the assertion message, so a failure names the screen.
      assertEquals(tag, tag != tags[2], a.isFinishing());
    }
  }

  @Test
  public void messagesAndConnectionProblems() {
    BaseActionActivity a = launch("LOGOUT_FRAGMENT", CORPORATE).get();
    int message = R.id.messageModalFragment_messageTextView;
    // A blank message leaves the logout fragment in place.
    a.showMessageFragment(" ");
    assertEquals("LogoutAccountConfirmModalFragment", shown(a).getClass().getSimpleName());
    a.showMessageFragment("Hello");
    assertEquals("Hello", text(a, message));
    RestActionResult<Object> result = new RestActionResult<>();
    // A result with neither error set leaves "Hello" showing.
    a.onCheckWsConnectionProblem(result);
    assertEquals("Hello", text(a, message));
    // A null result is shown as a network problem.
    a.onCheckWsConnectionProblem(null);
    assertEquals(a.getString(R.string.networkProblems), text(a, message));
    // An error alone gives the server-error text; once networkError is also set, the
    // network-problems text wins.
    result.error = new IllegalStateException();
    a.onCheckWsConnectionProblem(result);
    assertEquals(a.getString(R.string.serverError), text(a, message));
    result.networkError = new RestError("down", null);
    a.onCheckWsConnectionProblem(result);
    assertEquals(a.getString(R.string.networkProblems), text(a, message));
  }

  @Test
  public void listSelectionReturnsItsItem() {
    loginRetail();
    // The favourite is added on the server; settle() below lets the list load it.
    server.state.retailAccount(PHONE).addFavouriteAddress("Home", "1 Main St", 51.5, -0.1, null);
    BaseActionActivity a = launch("MAIN_FAVORITE_ADDRESSES_FRAGMENT", RETAIL).get();
    settle();
    RecyclerView list = a.findViewById(R.id.favoriteAddressesListFragment_recyclerView);
    // Measure and layout make the RecyclerView create its item views; without them getChildAt(0)
    // has nothing to return.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    // Tapping the first item finishes with RESULT_OK and a FAVOURITE_ADDRESS named "Home".
    click(list.getChildAt(0));
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    assertEquals("Home", ((FavouriteAddress) shadowOf(a).getResultIntent().getSerializableExtra("FAVOURITE_ADDRESS")).name);
  }

  /** From account info: a wrong current password is refused, then non-matching new ones, then the change. */
  void changePassword(CustomerType type, String current, String wrong, String next) throws Exception {
    // accountInfo() starts the app scope's AccountInfoActivity subclass for the given type.
    Activity info = accountInfo(type).get();
    settle();
    click(info.findViewById(R.id.accountInfoActivity_changePasswordLayout));
    // follow() checks request code 36 and builds the screen that account info started for a
    // result.
    Activity a = follow(info, 36);
    // A wrong current password must bring up a message modal, which the positive button dismisses.
    type(a, R.id.changeIndividualPasswordModalFragment_currentPasswordEditText, wrong);
    click(a.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    assertEquals("MessageModalFragment", shown(a).getClass().getSimpleName());
    click(a.findViewById(R.id.messageModalFragment_positiveButton));
    type(a, R.id.changeIndividualPasswordModalFragment_currentPasswordEditText, current);
    // With the correct current password, the flow moves on to the new-password fields.
    click(a.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    type(a, R.id.newIndividualPasswordModalFragment_newPasswordEditText, next);
    // The confirmation differs by a trailing "0", e.g. "pass2" against "pass20", so an error
    // appears and the screen stays open.
    type(a, R.id.newIndividualPasswordModalFragment_confirmPasswordEditText, next + "0");
    click(a.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    assertNotNull(((TextInputLayout) a.findViewById(R.id.newIndividualPasswordModalFragment_confirmPasswordLayout)).getError());
    assertFalse(a.isFinishing());
    type(a, R.id.newIndividualPasswordModalFragment_confirmPasswordEditText, next);
    click(a.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    // Once the result returns, account info is expected to start a message dialog with the success
    // text.
    returnResult(info, a);
    assertEquals(info.getString(R.string.individualAccountActivity_passwordChangedSuccessMessage),
        shadowOf(info).getNextStartedActivity().getStringExtra("DIALOG_MESSAGE"));
  }

  @Test
  public void retailPasswordChange() throws Exception {
    loginRetail();
    changePassword(RETAIL, "pass1", "nope", "pass2");
    // After the change the old password fails and the new one logs in.
    assertFalse(login(RETAIL, "pass1"));
    assertTrue(login(RETAIL, "pass2"));
  }

  @Test
  public void corporatePinChange() throws Exception {
    loginCorporate();
    changePassword(CORPORATE, "4321", "1111", "9876");
    // The new PIN must be held both by the server and by the locally stored encrypted prefs.
    assertEquals("9876", server.state.corporateAccount("10001").password);
    assertEquals("9876", scope().getEncryptedPrefsProvider().getPrefs().getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null));
  }
}
