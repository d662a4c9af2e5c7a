/*
 * Robolectric tests for the list and detail screens reached from the main screen, the profile and
 * the history: saved addresses, phone country codes, address search, flight details, lost
 * property, payment cards, delivery payer, history actions, the survey and discounts. Each test
 * logs in or stores data in the test server's state, opens a screen, and clicks rows after forcing
 * a layout. It then checks either the screen or the JSON record the server keeps. The private
 * helpers lay out RecyclerViews so their rows exist, open whichever activity a screen started,
 * find the search field inside a toolbar, and create a completed booking whose JsonObject is the
 * one the server holds.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.views.MapAddressBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends ScreenTest {

  /**
   * Shared intent carrying CUSTOMER_TYPE RETAIL, passed to each screen here that is opened for a
   * retail customer.
   */
  private static final Intent RETAIL = new Intent().putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);

  @Test
  public void myAddresses() throws Exception {
    loginRetail();
    // The note "Gate" is set here and untouched by the edits below, so the saved record must still
    // carry it.
    server.state.retailAccount(PHONE).addFavouriteAddress("Home", "1 High St", 51.5, -0.1, "Gate");
    // The controller is kept so that the list can later be paused and resumed to reload it.
    ActivityController<MyAddressesActivity> controller = Robolectric.buildActivity(MyAddressesActivity.class, RETAIL).setup();
    MyAddressesActivity list = controller.get();
    settle();
    click(row(list.myAddressesRecycler, 0));
    MyAddressDetailsActivity details = open(list);
    ((TextView) details.findViewById(R.id.myAddressDetailsFragment_nameEditText)).setText(" ");
    // A blank name is refused: pressing back shows the name error instead of saving.
    details.onBackPressed();
    assertEquals(View.VISIBLE, details.findViewById(R.id.myAddressDetailsFragment_nameErrorTextView).getVisibility());
    ((TextView) details.findViewById(R.id.myAddressDetailsFragment_nameEditText)).setText("Work");
    // The caption opens the address search: typing "baker" and tapping the footer searches by name
    // and puts the result in the confirm title.
    click(details.findViewById(R.id.myAddressDetailsFragment_captionLayout));
    ((TextView) details.findViewById(R.id.myAddressDetailsToolbarFragment_addressBarEditText)).setText("baker");
    click(details.findViewById(R.id.myAddressSearchByNameFragment_footer));
    assertEquals("221B Baker Street, London", text(details, R.id.myAddressConfirmFragment_confirmTitle));
    click(details.findViewById(R.id.myAddressConfirmFragment_confirmAddressLayout));
    assertEquals("221B Baker Street, London", text(details, R.id.myAddressDetailsFragment_captionTextView));
    // With a valid name, back saves the address to the server and finishes the screen.
    details.onBackPressed();
    settle();
    assertTrue(details.isFinishing());
    JsonObject saved = server.state.retailAccount(PHONE).favouriteAddresses.get(0).getAsJsonObject();
    // The three saved fields are joined with spaces to compare them in one assertion: the new
    // name, the found address and the kept note.
    assertEquals("Work 221B Baker Street, London Gate", saved.get("name").getAsString() + " "
        + saved.get("address").getAsString() + " " + saved.get("note").getAsString());
    // Pausing and resuming the list reloads it, so row 0 now holds the edited address.
    controller.pause().resume();
    settle();
    click(row(list.myAddressesRecycler, 0));
    details = open(list);
    assertEquals("Work", text(details, R.id.myAddressDetailsFragment_nameEditText));
    // Delete removes the address on the server and closes the details screen at once.
    click(details.findViewById(R.id.myAddressDetailsFragment_deleteLayout));
    assertTrue(details.isFinishing());
    assertEquals(0, server.state.retailAccount(PHONE).favouriteAddresses.size());
    controller.pause().resume();
    settle();
    // Once the last address is gone, the reloaded list shows its empty layout.
    assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
  }

  @Test
  public void phoneCountryCodes() {
    LoginIndividualActivity login = Robolectric.buildActivity(LoginIndividualActivity.class).setup().get();
    click(login.findViewById(R.id.loginIndividualInputPhoneFragment_countryCodeTextView));
    // started is set by hand, as follow does, so that returnResult answers this request.
    started = shadowOf(login).getNextStartedActivityForResult();
    PhoneCountryCodeListActivity codes = Robolectric.buildActivity(PhoneCountryCodeListActivity.class, started.intent).setup().get();
    settle();
    // Position 1 is Cayman Islands, whose code +1345 is taken when it is chosen.
    assertEquals("Cayman Islands +1345", codes.listView.getItemAtPosition(1));
    codes.listView.performItemClick(null, 1, 1);
    returnResult(login, codes);
    ((TextView) login.findViewById(R.id.loginIndividualInputPhoneFragment_phoneNumberEditText)).setText("9490000");
    click(login.findViewById(R.id.loginActivity_continueButton));
    // The code and number are joined with no separator: "+1345" + "9490000" gives "+13459490000".
    assertEquals("+13459490000", shadowOf(login).getNextStartedActivity().getStringExtra("INDIVIDUAL_LOGIN_PHONE"));
  }

  @Test
  public void selectAddress() throws Exception {
    loginRetail();
    server.state.retailAccount(PHONE).addFavouriteAddress("Home", "1 High St", 51.5, -0.1, null);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, RETAIL).setup().get();
    MapAddressBarView bar = main.findViewById(R.id.mapAddressBarView);
    click(bar);
    SelectAddressActivity select = follow(main, 160);
    RecyclerView list = select.findViewById(R.id.addressListFragment_recyclerView);
    // Before typing there are two rows: row 0 holds the search shortcuts (the next test uses its
    // airports link) and row 1 the saved Home address.
    assertEquals(2, list.getAdapter().getItemCount());
    ((EditText) editText(select.searchToolbar)).setText("heath");
    settle();
    // Typing "heath" adds one search result, so the count goes from 2 to 3 and row 2 is Heathrow.
    assertEquals(3, list.getAdapter().getItemCount());
    click(row(list, 2));
    returnResult(main, select);
    // The address bar's first child shows the chosen pickup.
    assertEquals("Heathrow Airport, London", ((TextView) bar.getChildAt(0)).getText().toString());
    click(main.pickupNowLayout);
    select = follow(main, 5);
    // With no destination set, pickup-now opens the address search again, now for the destination.
    assertEquals(AddressSearchType.DESTINATION, select.getIntent().getSerializableExtra("ADDRESS_TYPE"));
    // Row 1 is the saved Home address at latitude 51.5, which the job's destination then carries.
    click(row(select.findViewById(R.id.addressListFragment_recyclerView), 1));
    returnResult(main, select);
    JobContext job = (JobContext) shadowOf(main).getNextStartedActivity().getSerializableExtra("JOB_CONTEXT");
    assertEquals("Heathrow Airport, London", job.pickupAddress.address);
    assertEquals(51.5, job.destinationAddress.latitude, 0);
  }

  @Test
  public void airportPickupFromTheSearchShortcutsGoesThroughFlightDetails() throws Exception {
    loginRetail();
    scope().getPrefs().edit().putBoolean("INDIVIDUAL_DESTINATION_UNKNOWN_ENABLE", true).commit();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, RETAIL).setup().get();
    click(main.findViewById(R.id.mapAddressBarView));
    SelectAddressActivity select = follow(main, 160);
    // follow replaces started, so the request for the main screen's search is kept here and put
    // back before that search is answered.
    var search = started;
    // Row 0's airports link opens the airport list in its own screen, whose row 0 is Heathrow.
    click(row(select.findViewById(R.id.addressListFragment_recyclerView), 0).findViewById(R.id.selectAddressFragment_airportsTextView));
    BaseActionActivity airports = follow(select, 1);
    click(row(airports.findViewById(R.id.addressListFragment_recyclerView), 0));
    returnResult(select, airports);
    started = search;
    returnResult(main, select);
    click(main.pickupNowLayout);
    // With the pref set and an airport as pickup, pickup-now opens flight details directly.
    FlightDetailsActivity flight = Robolectric.buildActivity(FlightDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    click(flight.airlineLayout);
    // Row 1 of the airline list is Lufthansa.
    BaseActionActivity airlines = follow(flight, 3);
    click(row(airlines.findViewById(R.id.addressListFragment_recyclerView), 1));
    returnResult(flight, airlines);
    ((TextView) flight.findViewById(R.id.arrivalDetailsActivity_numberEditText)).setText("LH900");
    click(flight.findViewById(R.id.arrivalDetailsActivity_confirmButton));
    // Confirm passes the job on with the airport pickup, the airline and the flight number typed
    // in.
    JobContext job = (JobContext) shadowOf(flight).getNextStartedActivity().getSerializableExtra("JOB_CONTEXT");
    assertEquals("Heathrow Airport, London", job.pickupAddress.address);
    assertEquals("Lufthansa", job.airline.name);
    assertEquals("LH900", job.flightNumber);
  }

  @Test
  public void lostProperty() throws Exception {
    // booking is the same JsonObject the server keeps, so every change below is checked on it
    // directly.
    JsonObject booking = pastBooking();
    HistoryListActivity history = historyMenu();
    click(history.findViewById(R.id.historyActionMenuFragment_lostPropertyTextView));
    BaseActionActivity host = follow(history, 204);
    click(host.findViewById(R.id.lostPropertyModalFragment_addButtonImageView));
    ((TextView) host.findViewById(R.id.addLostPropertyModalFragment_editText)).setText("Umbrella");
    click(host.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    // The description is appended to the booking's lostProperties array.
    assertEquals("Umbrella", booking.getAsJsonArray("lostProperties").get(0).getAsJsonObject().get("description").getAsString());
    LostPropertyListActivity lost = Robolectric.buildActivity(LostPropertyListActivity.class, RETAIL).setup().get();
    settle();
    click(row(lost.list, 0));
    // Row 0 of the lost property list opens the lost property screen for that booking.
    host = open(lost);
    click(row(host.findViewById(R.id.lostPropertyModalFragment_recyclerView), 0).findViewById(R.id.viewHolder_removeButton));
    click(host.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    assertEquals(0, booking.getAsJsonArray("lostProperties").size());
    // Once the booking is removed from the server, adding another item is refused with the
    // server's message.
    server.state.retailAccount(PHONE).bookings.remove(booking);
    click(host.findViewById(R.id.lostPropertyModalFragment_addButtonImageView));
    ((TextView) host.findViewById(R.id.addLostPropertyModalFragment_editText)).setText("Hat");
    click(host.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    assertEquals("No such booking", text(host, R.id.messageModalFragment_messageTextView));
  }

  @Test
  public void newPaymentMethodsCardGoesToTheProviderWhoseRefusalIsShown() throws Exception {
    loginRetail();
    Activity payments = Robolectric.buildActivity(ProfilePaymentTypeActivity.class, RETAIL).setup().get();
    click(payments.findViewById(R.id.profilePaymentTypeActivity_addPaymentLayout));
    BaseActionActivity method = follow(payments, 1);
    // Confirming the payment method dialog returns to the payment screen, which then starts the
    // card form.
    click(method.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    returnResult(payments, method);
    BaseActionActivity card = follow(payments, 2);
    // fields and values are parallel arrays: values[i] is typed into the field with id fields[i].
    int[] fields = {R.id.addCreditCardModalFragment_cardNumberEditText, R.id.addCreditCardModalFragment_expiryDateEditText,
        R.id.addCreditCardModalFragment_holderNameEditText, R.id.addCreditCardModalFragment_securityCodeEditText};
    String[] values = {"4111111111111111", "12/40", "Ann", "123"};
    for (int i = 0; i < fields.length; i++) {
      ((TextView) card.findViewById(fields[i])).setText(values[i]);
    }
    click(card.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    // The card submit fails, and the provider's refusal is shown in a message dialog.
    assertEquals("The card payment provider is not available", text(card, R.id.messageModalFragment_messageTextView));
  }

  @Test
  public void deliveryShowsTheEditedPayer() throws Exception {
    Stop stop = new Stop();
    stop.name = "Ann";
    // The stop is passed as a serializable extra named Ann, the payer shown at first.
    DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, new Intent().putExtra("DELIVERY_STOP", stop)).setup().get();
    click(delivery.findViewById(R.id.deliveryActivity_payerLayout));
    BaseActionActivity contact = follow(delivery, 1);
    ((TextView) contact.findViewById(R.id.deliveryStopContactModalFragment_nameEditText)).setText("Bob");
    ((TextView) contact.findViewById(R.id.deliveryStopContactModalFragment_phoneEditText)).setText("+447700900999");
    click(contact.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    returnResult(delivery, contact);
    // The edited name replaces Ann once the contact dialog's result is returned.
    assertEquals("Bob", delivery.payerNameMainTextView.getText().toString());
  }

  @Test
  public void historyFeedbackCancelAndHideReachTheServer() throws Exception {
    JsonObject booking = pastBooking();
    HistoryListActivity history = historyMenu();
    click(history.findViewById(R.id.historyActionMenuFragment_feedbackTextView));
    // Each history action opens its own dialog and is followed with its own number: 203 for
    // feedback, 201 for cancel, 202 for hide.
    BaseActionActivity host = follow(history, 203);
    ((TextView) host.findViewById(R.id.bookingFeedbackModalFragment_feedbackEditText)).setText("Great driver");
    click(host.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    // Submitting feedback closes its dialog at once.
    assertTrue(host.isFinishing());
    click(history.findViewById(R.id.historyActionMenuFragment_cancelTextView));
    click(follow(history, 201).findViewById(R.id.baseConfirmModalFragment_positiveButton));
    click(history.findViewById(R.id.historyActionMenuFragment_hideTextView));
    host = follow(history, 202);
    click(host.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    // Only the hide dialog's result is passed back to the list, and the list stays visible
    // afterwards.
    returnResult(history, host);
    // All three actions are checked on the server's own booking object.
    assertEquals("Great driver", booking.get("feedback").getAsString());
    assertEquals("CANCELLED", booking.get("status").getAsString());
    assertTrue(booking.has("hidden"));
    assertEquals(View.VISIBLE, history.list.getVisibility());
  }

  @Test
  public void historyAndSurvey() {
    JsonObject booking = pastBooking();
    // A second booking, BOOKED and with no customer type, is also stored, yet the list is expected
    // to show only one item.
    server.state.retailAccount(PHONE).bookings.add(JsonParser.parseString("{guid:'" + UUID.randomUUID() + "',status:'BOOKED'}"));
    HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class, RETAIL).setup().get();
    settle();
    assertEquals(1, history.adapter.getItemCount());
    click(row(history.list, 0));
    assertEquals("1 High St", text(history, R.id.historyDetailsFragment_pickupTextView));
    click(history.findViewById(R.id.historyDetailsFragment_moreDetailsTextView));
    // More details replaces the details fragment in the same container.
    assertTrue(history.getSupportFragmentManager().findFragmentById(R.id.historyListActivity_detailsContainer) instanceof HistoryMoreDetailsFragment);
    // A new main screen is expected to show the survey, whose rating lands on the completed
    // booking.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    // Child 3 of the rating bar is the fourth star, so the rating sent is 4.
    click(((ViewGroup) main.findViewById(R.id.surveyModalFragment_journeyRateRatingBar)).getChildAt(3));
    click(main.findViewById(R.id.surveyModalFragment_positiveButton));
    assertEquals(4, booking.get("rating").getAsInt());
  }

  @Test
  public void discountsAndReferral() {
    loginRetail();
    Activity discounts = Robolectric.buildActivity(ProfileDiscountsActivity.class, RETAIL).setup().get();
    TextView code = discounts.findViewById(R.id.profileDiscountsActivity_enterCodeEditText);
    code.setText("welcome10");
    // The code is submitted through the keyboard's done action rather than a button.
    code.onEditorAction(EditorInfo.IME_ACTION_DONE);
    settle();
    assertEquals("Applied", shadowOf(discounts).getNextStartedActivity().getStringExtra("DIALOG_MESSAGE"));
    Activity list = Robolectric.buildActivity(ProfileDiscountListActivity.class, RETAIL).setup().get();
    settle();
    // The discount list is taken by position, as the second child of the toolbar's parent.
    RecyclerView rows = (RecyclerView) ((ViewGroup) list.findViewById(R.id.toolbar).getParent()).getChildAt(1);
    // The code typed as "welcome10" is listed in upper case.
    assertEquals("WELCOME10", ((TextView) row(rows, 0).findViewById(R.id.discountItemViewHolder_discountValueTextView)).getText());
    Activity referral = Robolectric.buildActivity(ProfileReferralProgramActivity.class, RETAIL).setup().get();
    settle();
    assertEquals(server.state.retailAccount(PHONE).referralCode, text(referral, R.id.profileReferralProgramActivity_shareCodeTextView));
  }

  /** The history list with the first booking's details and action menu open. */
  private static HistoryListActivity historyMenu() {
    HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class, RETAIL).setup().get();
    settle();
    click(row(history.list, 0));
    return history;
  }

  /**
   * Logs in, then stores a completed retail booking with a random guid and pickup 1 High St, and
   * returns that stored object so later server-side changes show on it.
   */
  private JsonObject pastBooking() {
    loginRetail();
    JsonObject booking = JsonParser.parseString("{guid:'" + UUID.randomUUID() + "',customerType:'RETAIL',status:'COMPLETED',"
        + "pickupAddress:'1 High St'}").getAsJsonObject();
    server.state.retailAccount(PHONE).bookings.add(booking);
    return booking;
  }

  /**
   * Depth-first search for the first EditText below view; a leaf, or a group with none inside,
   * gives back the view itself. For a toolbar whose first child is a layout holding an EditText,
   * the loop recurses into that layout and returns the field.
   */
  private static View editText(View view) {
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View child = editText(((ViewGroup) view).getChildAt(i));
      if (child instanceof EditText) {
        return child;
      }
    }
    return view;
  }

  /**
   * Measures the list at exactly 1080 × 4000 (each size OR'ed with MeasureSpec.EXACTLY) and lays
   * it out, so the RecyclerView creates child views for its rows; with no layout pass it has none.
   */
  private static View row(RecyclerView list, int position) {
    list.measure(1080 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.EXACTLY);
    list.layout(0, 0, 1080, 4000);
    return list.getChildAt(position);
  }

  /**
   * Builds whichever activity the screen started next, loading its class from the intent's
   * component name and passing it the same intent; T is taken unchecked from the caller's
   * assignment.
   */
  private static <T extends Activity> T open(Activity from) throws Exception {
    Intent intent = shadowOf(from).getNextStartedActivity();
    T screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    settle();
    return screen;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
