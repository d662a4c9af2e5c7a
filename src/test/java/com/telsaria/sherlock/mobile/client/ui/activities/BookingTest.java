/*
 * Robolectric tests that drive the booking flow from the main screen through the booking details
 * screen and its pickers, against a test server whose state each test reads and edits. Each screen
 * is built from the intent the previous screen started, and returnResult passes its answer back.
 * Where work is asynchronous, settle, await or a looper idle lets it finish. The JSON objects held
 * in server.state are the records the server keeps, so a test can add fields to them to act as a
 * server-side change, and read them back to check what the app sent.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.server.ServerState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends ScreenTest {

  @Test
  public void rideBookedFromTheMainScreenReachesTheServerAndItsPartnerOfferIsAnswered() throws Exception {
    loginRetail();
    ServerState.Account account = server.state.retailAccount(PHONE);
    // The favourite is stored before the main screen opens, so the favourites list shows it as row
    // 0, which is picked below.
    account.addFavouriteAddress("Home", "1 Main St", 51.5, -0.1, null);
    account.vouchers.add("SPRING");
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        new Intent().putExtra("CUSTOMER_TYPE", CustomerType.RETAIL)).setup().get();
    // The drop address is set directly on the main screen's field, so only the pickup comes from
    // the favourites list.
    main.dropAddress = new Address();
    main.dropAddress.latitude = 51.47;
    main.dropAddress.longitude = -0.45;
    click(main.favoriteAddressButton);
    Activity favourites = follow(main, 2);
    clickRow(favourites, R.id.favoriteAddressesListFragment_recyclerView, 0);
    returnResult(main, favourites);
    // The booking screen is built by hand from the intent the main screen started once the
    // favourite was returned.
    BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    settle();
    // Before any choice is made, the job carries the default service, Saloon.
    assertEquals("Saloon", booking.retainContext.jobContext.service.name);
    // the stored settings (loaded now, none were stored) show the price for RETAIL
    assertNotNull(booking.retainContext.jobContext.price);

    // Choosing value 1 in the date picker changes the job date, which is later compared with the
    // date the server received.
    click(booking.findViewById(R.id.bookingDetailsOptionsFragment_dateLayout));
    Activity time = follow(booking, 1);
    ((NumberPicker) time.findViewById(R.id.jobDateTimePickerModalFragment_numberPicker)).setValue(1);
    click(time.findViewById(R.id.baseNumberPickerModalFragment_positiveButton));
    returnResult(booking, time);
    // Row 1 of the options layout opens the service list.
    clickRow(booking, R.id.bookingDetailsOptionsFragment_serviceLayout, 1);
    Activity services = follow(booking, 1);
    ViewGroup rows = services.findViewById(R.id.selectServiceModalFragment_serviceListLayout);
    // Prices in the service list fill in asynchronously, so the test waits for row 2 to show a
    // price before picking it; row 2 is Executive, as the sent booking shows.
    await(() -> ((TextView) rows.getChildAt(2).findViewById(R.id.viewHolder_priceTextView)).getText().length() > 0);
    click(rows.getChildAt(2));
    returnResult(booking, services);
    click(booking.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountLayout));
    Activity discounts = follow(booking, 1);
    // Row 0 of the discounts list leads to the voucher list in the same screen, where row 0 is the
    // SPRING voucher added to the account.
    clickRow(discounts, R.id.discountsModalFragment_recyclerView, 0);
    clickRow(discounts, R.id.voucherListModalFragment_recyclerView, 0);
    returnResult(booking, discounts);

    click(booking.confirmButton);
    // The success dialog's message carries the booking number the server gave, 1001.
    Activity success = follow(booking, 2);
    assertTrue(((TextView) success.findViewById(R.id.baseConfirmModalFragment_messageTextView)).getText().toString().contains("1001"));
    // The booking the server recorded is read back to check that each choice reached it.
    JsonObject sent = account.bookings.get(0).getAsJsonObject();
    assertEquals("BOOKED", sent.get("status").getAsString());
    assertEquals("1 Main St", sent.get("pickupAddress").getAsString());
    // The date is sent in Gson's default Date form, so it is parsed the same way before the
    // comparison.
    assertEquals(booking.retainContext.jobDate, new Gson().fromJson(sent.get("date"), Date.class));
    assertEquals("Executive", sent.getAsJsonObject("service").get("name").getAsString());
    // The expected amount is 25 + 1.5 × 24.47 = 61.705, compared within 0.01.
    assertEquals(25 + 1.5 * 24.47, sent.getAsJsonObject("price").get("amount").getAsDouble(), 0.01);
    assertEquals("SPRING", sent.getAsJsonObject("discounts").get("VOUCHER").getAsString());

    // Adding an offer of 70 to the stored booking acts as the server proposing a partner price.
    JsonObject offer = new JsonObject();
    offer.addProperty("amount", 70.0);
    sent.add("offer", offer);
    // Five seconds of main-looper time let work scheduled by the booking screen run and pick up
    // the offer.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    settle();
    Activity partner = follow(booking, 3);
    // Accepting the offer should make the server take 70 as the price and drop the offer field.
    click(partner.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    returnResult(booking, partner);
    assertEquals(70.0, sent.getAsJsonObject("price").get("amount").getAsDouble(), 0);
    assertFalse(sent.has("offer"));
  }

  @Test
  public void bookingWithoutPickupAddressIsRefusedWithTheServersMessage() {
    loginRetail();
    // Without this pref, pickup-now first asks for a destination (see
    // ListScreensTest.selectAddress); with it, the booking details screen opens straight away.
    scope().getPrefs().edit().putBoolean("INDIVIDUAL_DESTINATION_UNKNOWN_ENABLE", true).commit();
    // opened from the launcher: the stored login's type gives the settings that show the price
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    click(main.pickupNowLayout);
    BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    settle();
    assertNotNull(booking.retainContext.jobContext.price);
    // No pickup address was chosen, so confirming is refused: the server's message is shown in a
    // dialog, the loading view is hidden again, and no booking is stored.
    click(booking.confirmButton);
    Intent message = shadowOf(booking).getNextStartedActivity();
    assertEquals("Choose the pickup address", message.getStringExtra("DIALOG_MESSAGE"));
    assertEquals(View.GONE, booking.confirmButtonLoadingView.getVisibility());
    assertEquals(0, server.state.retailAccount(PHONE).bookings.size());
  }

  @Test
  public void favouriteBookingGivesItsAddressesAndService() throws Exception {
    loginRetail();
    // The favourite booking is lenient JSON, with unquoted keys and single quotes, which
    // JsonParser accepts.
    server.state.retailAccount(PHONE).favouriteBookings.add(JsonParser.parseString(
        "{favouriteName:'Work',pickupAddress:'1 Main St',dropoffAddress:'2 Dock Rd',service:{name:'Executive'}}"));
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    click(main.favoriteBookingButton);
    Activity favourites = follow(main, 2);
    clickRow(favourites, R.id.favoriteBookingsListFragment_recyclerView, 0);
    returnResult(main, favourites);
    // The favourite's addresses and service arrive in the JOB_CONTEXT extra of the next screen the
    // main screen starts.
    JobContext job = (JobContext) shadowOf(main).getNextStartedActivity().getSerializableExtra("JOB_CONTEXT");
    assertEquals("1 Main St", job.pickupAddress.address);
    assertEquals("2 Dock Rd", job.destinationAddress.address);
    assertEquals("Executive", job.service.name);
  }

  @Test
  public void chosenInstructionShowsItsCountAndReachesTheServerWithTheBooking() throws Exception {
    loginRetail();
    // A job with only a pickup address is passed in, so the booking screen opens without going
    // through the main screen.
    JobContext job = new JobContext();
    job.pickupAddress = new Address();
    job.pickupAddress.address = "1 Main St";
    BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class, new Intent()
        .putExtra("CUSTOMER_TYPE", CustomerType.RETAIL).putExtra("JOB_CONTEXT", job)).setup().get();
    settle();
    click(booking.findViewById(R.id.bookingDetailsOptionsFragment_noOptionsTextView));
    // Child 1 of the instruction list is the Wheelchair access instruction, as the sent booking
    // shows.
    Activity options = follow(booking, 1);
    ((ViewGroup) options.findViewById(R.id.optionsModalFragment_instructionListLayout)).getChildAt(1).performClick();
    click(options.findViewById(R.id.optionsModalFragment_doneButton));
    returnResult(booking, options);
    assertEquals("Special instructions: 1",
        ((TextView) booking.findViewById(R.id.bookingDetailsOptionsFragment_instructionCountTextView)).getText().toString());
    click(booking.confirmButton);
    // The chosen instructions reach the server as a JSON array of their names.
    assertEquals("[\"Wheelchair access\"]", server.state.retailAccount(PHONE).bookings.get(0).getAsJsonObject().get("instructions").toString());
  }

  /**
   * Clicks one child of a list: measure(0, 0) asks for an unspecified size, and layout to 1000 ×
   * 1000 makes the list create its children, which it would not have here because nothing is
   * drawn.
   */
  private static void clickRow(Activity activity, int list, int row) {
    ViewGroup group = activity.findViewById(list);
    group.measure(0, 0);
    group.layout(0, 0, 1000, 1000);
    click(group.getChildAt(row));
  }
}
