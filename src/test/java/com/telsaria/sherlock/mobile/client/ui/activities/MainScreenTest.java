/*
 * Robolectric tests for the main screen and the screens it reaches. They cover the navigation
 * drawer and its rows, results returned to the main screen, events published on the scope's event
 * bus, policy and version checks, active bookings, and the history item screen that follows a
 * booking. A test either publishes an event and checks the screen at once, or changes the test
 * server's state and runs the looper until scheduled work has reported. Private helpers open a
 * drawer row and name the screen it started, slide the drawer by hand, wait for the action
 * executor's queue, and build a history item for an active booking.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.actions.policy.CheckAgreementPolicyAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService.CheckJobOfferEvent;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdateFailedEvent;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.JobUpdatedEvent;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseToolbarActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment;

import org.brooth.androjeta.ui.FindView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ScreenTest {

  @Test
  public void mainScreenOpensItsDrawerFromTheMenuButtonAndBackClosesIt() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainActivity_navigationMenuContainer) instanceof NavigationMenuFragment);
    assertTrue(main.navigationView.findViewById(R.id.navigationMenuFragment_profileLayout) != null);
    View button = main.toolbarView;
    // The toolbar's menu button is taken as its first leaf: the loop follows first children until
    // it reaches a view that is not a group.
    while (button instanceof ViewGroup) {
      button = ((ViewGroup) button).getChildAt(0);
    }
    button.performClick();
    settle(main);
    assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    // Back with the drawer open closes the drawer and leaves the activity running.
    main.onBackPressed();
    settle(main);
    assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    assertFalse(main.isFinishing());
  }

  @Test
  public void drawerRowsOpenTheirScreensAndShowTheProfile() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    // When logged out, the profile name reads "Log in".
    assertEquals("Log in", text(main, R.id.navigationMenuFragment_profileNameTextView));
    int[] rows = {R.id.navigationMenuFragment_profileLayout, R.id.navigationMenuFragment_switchAccountLayout,
        R.id.navigationMenuFragment_myAddressesLayout, R.id.navigationMenuFragment_paymentLayout,
        R.id.navigationMenuFragment_discountsLayout, R.id.navigationMenuFragment_serviceItemLayout};
    List<String> opened = new ArrayList<>();
    for (int row : rows) {
      // Each row is clicked in turn and recorded as its screen's short name plus the customer type
      // passed: logged out, profile opens individual login as RETAIL, switch account opens
      // corporate login as CORPORATE, and the other rows pass none, shown as null.
      opened.add(open(main, row));
    }
    assertEquals("[LoginIndividualActivity RETAIL, LoginCorporateActivity CORPORATE, MyAddressesActivity null, "
        + "ProfilePaymentTypeActivity null, ProfileDiscountsActivity null, CustomerServiceActivity null]", opened.toString());

    // An account is stored on the server and logged into synchronously through the scope's
    // executor.
    server.state.addRetailAccount("5550001", "123456", "Ann", null);
    assertTrue(scope().getActionExecutor().executeSync(new LoginRetailAction("123456", "5550001")).isSuccessful());
    // Pausing and resuming makes the menu show the new login.
    controller.pause().resume();
    assertEquals("Ann", text(main, R.id.navigationMenuFragment_profileNameTextView));
    assertEquals("Individual account", text(main, R.id.navigationMenuFragment_profileTypeTextView));
    // When logged in, the profile row opens the account info screen instead of login, and the
    // profile and payment rows pass RETAIL.
    assertEquals("KingKabsAccountInfoActivity RETAIL", open(main, R.id.navigationMenuFragment_profileLayout));
    assertEquals("ProfilePaymentTypeActivity RETAIL", open(main, R.id.navigationMenuFragment_paymentLayout));
  }

  @Test
  public void mainScreenActsOnWhatTheDrawerScreensReturn() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    open(main, R.id.navigationMenuFragment_profileLayout);
    Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
    // The login screen answers RESULT_OK with RETAIL, so pickup-now then opens the address search
    // as RETAIL.
    shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("CUSTOMER_TYPE", CustomerType.RETAIL));
    assertEquals("SelectAddressActivity RETAIL", open(main, R.id.mainActivity_pickupNowLayout));
    List<String> opened = new ArrayList<>();
    // Each code is sent back against the same login request, and the screen started in reply is
    // recorded: 118 gives registration success, then 113 and 124 each give the welcome screen.
    for (int code : new int[] {118, 113, 124}) {
      shadowOf(main).receiveResult(login, code, null);
      opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
    assertEquals("[SuccessRegistrationActivity, WelcomeActivity, WelcomeActivity]", opened.toString());
    // After those results, pickup-now passes no customer type again.
    assertEquals("SelectAddressActivity null", open(main, R.id.mainActivity_pickupNowLayout));
  }

  @Test
  public void outdatedVersionOpensTheOutdatedDialog() {
    // The minimum version is raised before the main screen starts, so the version check made at
    // start-up sees it.
    server.state.minApplicationVersion = "1.1";
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // drain waits until the start-up version check has reported.
    drain();
    assertEquals("APPLICATION_OUTDATED_FRAGMENT", shadowOf(main).getNextStartedActivity().getStringExtra("FRAGMENT_CONTENT_TAG"));
  }

  @Test
  public void activeBookingsCountFollowsTheEvent() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The count is hidden before any event arrives.
    assertEquals(View.GONE, main.activeBookingsCountLayout.getVisibility());
    // The checks follow the publish with no looper idle, so the screen must update during publish;
    // two bookings show as "2".
    scope().getEventBus().publish(new UpdateActiveJobsEvent(Arrays.asList(new BookingListDto(), new BookingListDto())));
    assertEquals("2", main.activeBookingsCountTextView.getText().toString());
    assertEquals(View.VISIBLE, main.activeBookingsCountLayout.getVisibility());
    assertEquals(2, main.activeBookings.size());
    // An empty list hides both the count and the follow-your-driver button.
    scope().getEventBus().publish(new UpdateActiveJobsEvent(new ArrayList<>()));
    assertEquals(View.GONE, main.activeBookingsCountLayout.getVisibility());
    assertEquals(View.GONE, main.followYourDriverButton.getVisibility());
  }

  @Test
  public void onlyTheAccountOnHoldMessageIsShown() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Code 901 is expected to open nothing; only 900 opens the on-hold message.
    scope().getEventBus().publish(new ClientRestAction.ReloginFailedMessage(901));
    assertNull(shadowOf(main).getNextStartedActivity());
    scope().getEventBus().publish(new ClientRestAction.ReloginFailedMessage(900));
    Intent message = shadowOf(main).getNextStartedActivity();
    assertEquals("MESSAGE_DIALOG_FRAGMENT", message.getStringExtra("FRAGMENT_CONTENT_TAG"));
    assertEquals(main.getString(R.string.mainActivity_accountOnHoldMessage), message.getStringExtra("DIALOG_MESSAGE"));
  }

  @Test
  public void driverPositionShowsTheDriverCard() {
    HistoryItemActivity item = historyItem();
    // The driver card stays hidden until a driver position arrives; the arrival text then includes
    // the latitude.
    assertEquals(View.GONE, item.driverLayoutCardView.getVisibility());
    scope().getEventBus().publish(new ReceivedDriverPositionEvent(51.5, -0.12));
    assertEquals(View.VISIBLE, item.driverLayoutCardView.getVisibility());
    assertTrue(item.arrivalTextView.getText().toString().contains("51.5"));
  }

  @Test
  public void jobUpdateShowsTheNewBooking() {
    HistoryItemActivity item = historyItem();
    // The updated booking's status becomes the date message, and its driver details make the
    // driver card and action buttons show.
    BookingDetails details = new BookingDetails();
    details.number = "B-7";
    details.status = "Driver on the way";
    details.driverName = "Dan";
    scope().getEventBus().publish(new JobUpdatedEvent(details));
    assertEquals("Driver on the way", item.jobDateMessageTextView.getText().toString());
    assertEquals(View.VISIBLE, item.driverLayoutCardView.getVisibility());
    assertEquals(View.VISIBLE, item.actionButtonLayout.getVisibility());
  }

  @Test
  public void failedJobUpdateReportsTheNetworkProblem() {
    HistoryItemActivity item = historyItem();
    RestActionResult result = new RestActionResult();
    // A result with networkError set is reported as the network problems dialog.
    result.networkError = new RestError("offline", null);
    scope().getEventBus().publish(new JobUpdateFailedEvent(result));
    assertEquals(item.getString(R.string.networkProblems), shadowOf(item).getNextStartedActivity().getStringExtra("DIALOG_MESSAGE"));
  }

  @Test
  public void jobOfferAsksToConfirmItsPrice() {
    BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class,
        new Intent().putExtra("CUSTOMER_TYPE", CustomerType.RETAIL)).setup().get();
    Price price = new Price();
    price.amount = 18;
    // An offer of 18 opens the partner confirmation dialog, with that price passed as OFFER_PRICE.
    scope().getEventBus().publish(new CheckJobOfferEvent(price, null));
    Intent offer = shadowOf(booking).getNextStartedActivity();
    assertEquals("CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT", offer.getStringExtra("FRAGMENT_CONTENT_TAG"));
    assertEquals(18, ((Price) offer.getSerializableExtra("OFFER_PRICE")).amount, 0);
  }

  @Test
  public void policyCheckOpensTheTermsOnlyWhenNotAccepted() {
    // The account has accepted policy version 1, so the first check opens nothing; once the server
    // raises policyVersion to 2, the terms open.
    server.state.addRetailAccount("5550001", "123456", "Ann", null).acceptedPolicyVersion = 1;
    assertTrue(scope().getActionExecutor().executeSync(new LoginRetailAction("123456", "5550001")).isSuccessful());
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    scope().getEventBus().publish(new CheckPolicyAgreementEvent());
    drain();
    assertNull(shadowOf(main).getNextStartedActivity());
    server.state.policyVersion = 2;
    scope().getEventBus().publish(new CheckPolicyAgreementEvent());
    // Two drains are run: actions queued while the first drain waited are covered by the second.
    drain();
    drain();
    assertEquals("TERMS_AND_CONDITIONS_FRAGMENT", shadowOf(main).getNextStartedActivity().getStringExtra("FRAGMENT_CONTENT_TAG"));
  }

  @Test
  public void everyActivityOpensWithItsBoundViews() throws Exception {
    // Each listed activity is built with RETAIL, so one run checks the @FindView bindings of them
    // all.
    Class<?>[] activities = {MainActivity.class, BookingDetailsActivity.class, HistoryItemActivity.class,
        DeliveryActivity.class, FlightDetailsActivity.class, TrainStationDetailsActivity.class,
        ShipTerminalDetailsActivity.class, GetNotificationPermissionsActivity.class, MyAddressesActivity.class,
        MyAddressDetailsActivity.class, WelcomeActivity.class, HistoryListActivity.class, SelectAddressActivity.class,
        PhoneCountryCodeListActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity.class,
        com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity.class};
    List<String> failures = new ArrayList<>();
    for (Class<?> type : activities) {
      Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class),
          new Intent().putExtra("CUSTOMER_TYPE", CustomerType.RETAIL)).setup().get();
      // Fields are checked from the concrete class up to, but not including, BaseToolbarActivity,
      // so bindings declared there are not covered by this walk.
      for (Class<?> c = type; c != BaseToolbarActivity.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          // setAccessible lets the check read private fields.
          field.setAccessible(true);
          if (field.isAnnotationPresent(FindView.class) && field.get(activity) == null) {
            failures.add(type.getSimpleName() + "." + field.getName());
          }
        }
      }
      // Idling between activities lets work queued by one activity run before the next is built.
      idle();
    }
    // Failures are collected as Type.field names and compared as a string, so a failing run
    // reports every unbound view at once.
    assertEquals("[]", failures.toString());
  }

  @Test
  public void activeBookingsOnTheServerShowOnTheMainScreenFromOneMonitor() throws Exception {
    loginRetail();
    JsonArray bookings = server.state.retailAccount(PHONE).bookings;
    // A completed booking alone leaves the count hidden.
    bookings.add(JsonParser.parseString("{guid:'b0',status:'COMPLETED'}"));
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    assertEquals(View.GONE, controller.get().activeBookingsCountLayout.getVisibility());
    bookings.add(JsonParser.parseString("{guid:'b1',number:'1001',status:'BOOKED'}"));
    // A one-element array, so the listener lambda can increment it.
    int[] updates = {0};
    scope().getEventBus().register(UpdateActiveJobsEvent.class, e -> updates[0]++, 0);
    // recreate replaces the activity; after one update interval exactly one UpdateActiveJobsEvent
    // must have been published, so the recreated screen does not leave a second monitor running.
    MainActivity main = controller.recreate().get();
    ShadowLooper.idleMainLooper(BaseSearchAddressOnMapSubscriptionService.UPDATE_ACTIVE_JOBS_INTERVAL, TimeUnit.MILLISECONDS);
    settle();
    assertEquals(1, updates[0]);
    // Only b1 is BOOKED, so the count is 1 and the active bookings list shows its number, 1001.
    assertEquals("1", main.activeBookingsCountTextView.getText().toString());
    click(main.activeBookingsCountLayout);
    // The list is laid out at 1000 × 1000 so its first row exists as a child.
    RecyclerView list = follow(main, 3).findViewById(R.id.activeBookingsListFragment_recyclerView);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    assertEquals("1001", ((TextView) list.getChildAt(0).findViewById(R.id.itemViewHolder_numberTextView)).getText());
  }

  @Test
  public void mainScreenAsksALoggedInCustomerToAcceptThePolicy() {
    loginRetail();
    server.state.policyVersion = 2;
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    settle();
    Intent terms = shadowOf(main).getNextStartedActivity();
    assertEquals("TERMS_AND_CONDITIONS_FRAGMENT", terms.getStringExtra("FRAGMENT_CONTENT_TAG"));
    // The terms request also carries the initial settings.
    assertNotNull(terms.getSerializableExtra("INITIAL_SETTINGS"));
  }

  @Test
  public void historyItemFollowsTheBookingOnTheServer() {
    loginRetail();
    // The server keeps this same object, so the changes made to it below are what the next update
    // returns.
    JsonObject booking = JsonParser.parseString("{guid:'b1',customerType:'RETAIL',status:'BOOKED'}").getAsJsonObject();
    server.state.retailAccount(PHONE).bookings.add(booking);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    click(main.followYourDriverButton);
    HistoryItemActivity item = Robolectric.buildActivity(HistoryItemActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    booking.addProperty("status", "ARRIVED");
    booking.add("driverPosition", JsonParser.parseString("{latitude:51.5,longitude:-0.12}"));
    // One update interval lets the screen fetch the booking again, after which the new status and
    // driver position show.
    ShadowLooper.idleMainLooper(HistoryItemActivitySubscriptionService.UPDATE_JOB_INTERVAL, TimeUnit.MILLISECONDS);
    settle();
    assertEquals("ARRIVED", item.jobDateMessageTextView.getText().toString());
    assertTrue(item.arrivalTextView.getText().toString().contains("51.5"));
    // Stopping the server makes the next update fail, which is reported as the network problems
    // dialog.
    server.stop();
    ShadowLooper.idleMainLooper(HistoryItemActivitySubscriptionService.UPDATE_JOB_INTERVAL, TimeUnit.MILLISECONDS);
    settle();
    assertEquals(item.getString(R.string.networkProblems), shadowOf(item).getNextStartedActivity().getStringExtra("DIALOG_MESSAGE"));
  }

  @Test
  public void switchedOnPassengerLocationReachesTheServer() {
    loginRetail();
    Application app = RuntimeEnvironment.getApplication();
    // The permissions and a last known GPS location are set before the click, so the screen can
    // read the passenger's position.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(51.5);
    location.setLongitude(-0.12);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    click(historyItem().showPassengerLocationLayout);
    // Switching the location on sends the latitude and longitude to the server.
    assertEquals("{\"latitude\":51.5,\"longitude\":-0.12}", server.state.retailAccount(PHONE).passengerLocation.toString());
  }

  /**
   * Builds the history item screen for an active retail booking whose only field set is the status
   * "Booked".
   */
  private HistoryItemActivity historyItem() {
    BookingListDto booking = new BookingListDto();
    booking.status = "Booked";
    return Robolectric.buildActivity(HistoryItemActivity.class, new Intent()
        .putExtra("CUSTOMER_TYPE", CustomerType.RETAIL).putExtra("ACTIVE_BOOKING", booking)).setup().get();
  }

  /**
   * Idles one second so pending work runs, clicks the row and names the screen it started. The
   * regex ".*\\." drops everything up to the last dot, so ".ui.activities.MyAddressesActivity"
   * becomes "MyAddressesActivity". A space and the CUSTOMER_TYPE extra follow, shown as "null"
   * when absent.
   */
  private static String open(Activity activity, int row) {
    idle();
    activity.findViewById(row).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getSerializableExtra("CUSTOMER_TYPE");
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Lets the drawer slide: the views are not drawn here, so its scroll is run by hand. */
  private static void settle(MainActivity main) {
    // 20 steps of 50 ms advance the main looper by one second in all.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      main.drawerLayout.computeScroll();
    }
  }

  /** Waits until the actions queued so far have reported: the executor runs them in order. */
  private static void drain() {
    // A one-element array, so the callback can set it; await returns once this marker action has
    // reported.
    boolean[] done = {false};
    scope().getActionExecutor().execute(new CheckAgreementPolicyAction(), result -> done[0] = true);
    await(() -> done[0]);
  }

  /**
   * Runs the main looper through one second of time, so anything posted with a delay inside that
   * second executes.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
