/*
 * Robolectric tests that open fragments in BaseActionActivity and check that every View field is
 * set, both before and after the activity is recreated. Fragments are opened either by content tag
 * through an intent or by adding factory-made instances. assertBound checks the fields by
 * reflection across the object's class and its superclasses in the com.telsaria packages. Other
 * tests click rows and buttons and read result intent extras to check the returned choice.
 * Adapters are placed in laid-out RecyclerViews so their holders can be checked too.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.orm.entity.*;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.*;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.*;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.*;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryActionMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.*;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.*;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.*;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The fragments, adapters and holders of the metacode, opened and used as the app does. */
public class MetacodeFragmentsTest extends AppTest {

  /**
   * Every host is opened for the retail customer type.
   */
  private static final CustomerType RETAIL = CustomerType.RETAIL;

  /**
   * Extras come in key, value pairs, and each value must be Serializable. An odd count runs past
   * the array, and a non-Serializable value fails the cast. For example, ("TERMINALS", list) adds
   * one extra next to the tag and CUSTOMER_TYPE.
   */
  private static ActivityController<BaseActionActivity> open(String tag, Object... extras) {
    Intent intent = new Intent(ChinaApplication.getInstance(), BaseActionActivity.class)
        .putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, tag).putExtra("CUSTOMER_TYPE", RETAIL);
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
    }
    ActivityController<BaseActionActivity> c = Robolectric.buildActivity(BaseActionActivity.class, intent).setup();
    // Idles the main looper after setup so posted work runs before callers look at the fragment.
    ShadowLooper.idleMainLooper();
    return c;
  }

  private static Fragment top(Activity a) {
    return ((BaseActionActivity) a).getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
  }

  /** Opens the tag; the fragment on top is of the type and bound, also after recreation. */
  private static BaseActionActivity opens(Class<?> type, String tag, Object... extras) {
    return bound(open(tag, extras), type);
  }

  /** Shows each fragment its static factory makes in an action host; bound, also after recreation. */
  private static BaseActionActivity shows(Fragment... fragments) {
    // Each fragment gets its own host; the host of the last one is returned, or null when none are
    // given.
    BaseActionActivity a = null;
    for (Fragment f : fragments) {
      ActivityController<BaseActionActivity> c = open("NONE");
      // commitNow adds the fragment at once, so bound can check it straight away.
      c.get().getSupportFragmentManager().beginTransaction().add(R.id.baseActionActivity_fragmentContainer, f).commitNow();
      a = bound(c, f.getClass());
    }
    return a;
  }

  private static BaseActionActivity bound(ActivityController<BaseActionActivity> c, Class<?> type) {
    // The first pass checks the fragment and recreates the activity; the second checks the
    // recreated one. The returned activity is therefore the recreated instance.
    for (int i = 0; i < 2; i++) {
      assertTrue(type.getSimpleName(), type.isInstance(top(c.get())));
      assertBound(top(c.get()));
      if (i == 0) {
        c.recreate();
      }
    }
    return c.get();
  }

  /** Every View field of the object (the metacode's bound fields) is set. */
  private static void assertBound(Object o) {
    // getDeclaredFields covers one class only, so the loop walks the superclasses. It stops at the
    // first class outside com.telsaria, which skips the framework's own fields. A fragment with a
    // com.telsaria base class is checked in both classes.
    for (Class<?> c = o.getClass(); c.getName().startsWith("com.telsaria"); c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
          // Needed to read private fields; an IllegalAccessException is turned into a test
          // failure.
          f.setAccessible(true);
          try {
            assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(o));
          } catch (IllegalAccessException e) {
            throw new AssertionError(e);
          }
        }
      }
    }
  }

  private static RecyclerView laidOut(RecyclerView list) {
    // A RecyclerView creates its row views only when measured and laid out. Without this,
    // getChildCount stays 0. The 4000-pixel height leaves room for every row these tests add.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return list;
  }

  private static void click(View view) {
    // Idles after the click so work the click posts has run before checks.
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  private static void clickRow(Activity a, int listId, int row) {
    click(laidOut(a.findViewById(listId)).getChildAt(row));
  }

  private static Serializable result(Activity a, String key) {
    return shadowOf(a).getResultIntent().getSerializableExtra(key);
  }

  @SafeVarargs
  private static <T> ArrayList<T> list(T... items) {
    // Copies into an ArrayList because Arrays.asList has a fixed size, and open needs Serializable
    // extras.
    return new ArrayList<>(Arrays.asList(items));
  }

  private static <T> ArrayList<T> two(Supplier<T> item) {
    // Calls the supplier twice, so the list holds two distinct items.
    return list(item.get(), item.get());
  }

  private static Address address(String text) {
    Address address = new Address();
    address.address = text;
    return address;
  }

  @Test
  public void addressFragmentsOpenBoundAndReturnTheChoice() {
    opens(AirlinesFragment.class, "AIRLINES_FRAGMENT");
    opens(TerminalsFragment.class, "TERMINALS_FRAGMENT", "TERMINALS", two(Address::new));
    BaseActionActivity a = opens(MeetingPointListModalFragment.class, "MEETING_POINTS_FRAGMENT",
        "ADDRESS", address("Airport"), "MEETING_POINTS", list(address("Gate 1"), address("Gate 2")));
    // Choosing the second meeting point returns it together with the unchanged airport address and
    // finishes the host.
    clickRow(a, R.id.meetingPointListModalFragment_recyclerView, 1);
    assertEquals("Gate 2", ((Address) result(a, "MEETING_POINT")).address);
    assertEquals("Airport", ((Address) result(a, "ADDRESS")).address);
    assertTrue(a.isFinishing());
    server.state.addRetailAccount("+447700900123", "123456", "Ann", null).addFavouriteAddress("Home", "1 High St", 51.5, -0.1, null);
    server.state.retailAccount("+447700900123").addFavouriteAddress("Work", "2 Low St", 51.5, -0.1, "Gate");
    // Logs in synchronously, so the favourites screen loads the two saved addresses added just
    // before.
    assertTrue(scope().getActionExecutor().executeSync(new LoginRetailAction("123456", "+447700900123")).isSuccessful());
    BaseActionActivity favourites = opens(SelectFavoriteAddressFragment.class, "SELECT_FAVOURITE_ADDRESSES_FRAGMENT");
    await(() -> ((RecyclerView) favourites.findViewById(R.id.addressListFragment_recyclerView)).getAdapter().getItemCount() == 2);
    shows(MyAddressConfirmFragment.newInstance("1 High St"), MyAddressDetailsFragment.newInstance(new FavouriteAddress()),
        MyAddressDetailsToolbarFragment.newInstance("Home"), MyAddressSearchByNameFragment.newInstance());
  }

  @Test
  public void historyFragmentsOpenBoundAndLostPropertyChanges() {
    BookingDetails booking = new BookingDetails();
    booking.id = UUID.randomUUID();
    booking.customerType = RETAIL;
    // Two lost properties; only the second gets an id.
    booking.lostProperties = two(LostPropertyDto::new);
    booking.lostProperties.get(1).id = "2";
    server.state.addRetailAccount("+447700900123", "123456", "Ann", null).bookings
        .add(JsonParser.parseString("{guid:'" + booking.id + "'}"));
    assertTrue(scope().getActionExecutor().executeSync(new LoginRetailAction("123456", "+447700900123")).isSuccessful());
    opens(HistoryOptionsModalFragment.class, "HISTORY_ITEM_OPTIONS_FRAGMENT", "BOOKING_HISTORY_ITEM", booking);
    BaseActionActivity a = opens(LostPropertyModalFragment.class, "LOST_PROPERTY_MODAL_FRAGMENT", "BOOKING_HISTORY_ITEM", booking);
    // The add button puts a new modal on top, and its bound fields are checked. Submitting returns
    // the two existing items plus the new one.
    click(a.findViewById(R.id.lostPropertyModalFragment_addButtonImageView));
    assertBound(top(a));
    ((TextView) a.findViewById(R.id.addLostPropertyModalFragment_editText)).setText("Umbrella");
    click(a.findViewById(R.id.baseSubmitModalFragment_positiveButton));
    assertEquals(3, ((List<?>) result(a, "LOST_PROPERTIES")).size());
    // Removing the second row first shows a confirm modal. Confirming brings the result and the
    // list back to two.
    click(laidOut(a.findViewById(R.id.lostPropertyModalFragment_recyclerView)).getChildAt(1).findViewById(R.id.viewHolder_removeButton));
    assertBound(top(a));
    click(a.findViewById(R.id.baseConfirmModalFragment_positiveButton));
    assertEquals(2, ((List<?>) result(a, "LOST_PROPERTIES")).size());
    assertEquals(2, ((RecyclerView) a.findViewById(R.id.lostPropertyModalFragment_recyclerView)).getAdapter().getItemCount());
    shows(HistoryDetailsFragment.newInstance(booking), HistoryMoreDetailsFragment.newInstance(booking),
        SurveyModalFragment.newInstance(booking));
    a = shows(HistoryActionMenuFragment.newInstance(booking));
    // Cancelling starts another action host with the cancel-ride tag.
    click(a.findViewById(R.id.historyActionMenuFragment_cancelTextView));
    assertEquals("HISTORY_ITEM_CANCEL_RIDE_FRAGMENT", shadowOf(a).getNextStartedActivity()
        .getStringExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG));
  }

  @Test
  public void bookingFragmentsOpenBoundPriceServicesAndChainModals() {
    JobService saloon = new JobService();
    saloon.name = "Saloon";
    JobContext job = new JobContext();
    job.services = list(saloon, new JobService());
    server.state.fares.put("Saloon", 12.5);
    BaseActionActivity a = opens(SelectServiceModalFragment.class, "SELECT_SERVICE_FRAGMENT", "JOB_CONTEXT", job);
    ViewGroup rows = a.findViewById(R.id.selectServiceModalFragment_serviceListLayout);
    // Waits for the fare of 12.5 to appear with two decimals as "12.50" in the first row; choosing
    // that row puts the price into the returned job.
    await(() -> "12.50".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.viewHolder_priceTextView)).getText()));
    click(rows.getChildAt(0));
    assertEquals(12.5, ((JobContext) result(a, "JOB_CONTEXT")).price.amount, 0);
    a = opens(OptionsModalFragment.class, "OPTIONS_FRAGMENT", "JOB_CONTEXT", job);
    // Each click replaces the top fragment in the same host: options, then add passenger, then
    // available contacts.
    click(a.findViewById(R.id.optionsModalFragment_changePassengersButton));
    assertTrue(top(a) instanceof AddPassengerModalFragment);
    click(a.findViewById(R.id.addPassengerModalFragment_importContactButton));
    assertTrue(top(a) instanceof AvailableContactsModalFragment);
    assertBound(top(a));
    PaymentType card = new PaymentType();
    card.creditCardRequired = true;
    ArrayList<CreditCardDto> cards = two(CreditCardDto::new);
    a = opens(BookingPaymentMethodModalFragment.class, "SELECT_PAYMENT_FRAGMENT", "JOB_CONTEXT", job,
        "PAYMENT_TYPES", list(card), "CREDIT_CARDS", cards);
    // The only payment type needs a card, so its row opens the card list. Picking the second card
    // returns the job with that payment type and finishes.
    click(((ViewGroup) a.findViewById(R.id.bookingPaymentMethodModalFragment_listLayout)).getChildAt(0));
    assertTrue(top(a) instanceof CreditCardListModalFragment);
    assertBound(top(a));
    clickRow(a, R.id.creditCardListModalFragment_recyclerView, 1);
    assertTrue(((JobContext) result(a, "JOB_CONTEXT")).paymentType.creditCardRequired);
    assertTrue(a.isFinishing());
    shows(VoucherListModalFragment.newInstance(RETAIL, job, list("V1", "V2")), BookingDetailsOptionsFragment.newInstance(RETAIL, job));
  }

  @Test
  public void adaptersShowTwoItemsInBoundHoldersAndSwipeAdapterRemovesOne() {
    OnListItemSelectedListener listener = new OnListItemSelectedListener();
    List<Object> removed = new ArrayList<>();
    // Each adapter gets two items and the shared listener. The first adapter sends removed items
    // to the removed list.
    RecyclerView.Adapter<?>[] adapters = {
        new ActiveBookingsListAdapter(two(BookingListDto::new), removed::add, listener),
        new AddressAdapter<>(two(Address::new), 0, listener),
        new AirlineAdapter(two(Airline::new), listener),
        new MyAddressesAdapter(two(FavouriteAddress::new), listener, null),
        new SelectAddressAdapter(two(RecentAddress::new), listener, null),
        new FavoriteAddressesListAdapter(two(FavouriteAddress::new), listener),
        new FavoriteBookingsListAdapter(two(BookingDetails::new), listener),
        new FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter(2, RETAIL),
        new LostPropertyAdapter(two(LostPropertyDto::new), listener, null),
        new LostPropertyListAdapter(two(BookingDetails::new), listener),
        new ContactAdapter(two(Contact::new), listener),
        new AvailablePassengerAdapter(two(Contact::new), null, RETAIL, listener),
        new DiscountAdapter<>(list("A", "B"), null, RETAIL, listener),
        new SelectCustomerTypeAdapter(Arrays.asList(CustomerType.values()), RETAIL, listener),
        new CreditCardListAdapter(two(CreditCardDto::new), listener)};
    ViewGroup host = open("NONE").get().findViewById(R.id.baseActionActivity_fragmentContainer);
    // Each adapter gets its own list in the same host, so the host's children follow the array
    // order.
    for (RecyclerView.Adapter<?> adapter : adapters) {
      RecyclerView list = new RecyclerView(host.getContext());
      list.setLayoutManager(new LinearLayoutManager(host.getContext()));
      list.setAdapter(adapter);
      host.addView(list);
      laidOut(list);
      // the address search list has its header row above the two items
      assertEquals(adapter.getClass().getSimpleName(), adapter instanceof SelectAddressAdapter ? 3 : 2, list.getChildCount());
      for (int i = 0; i < list.getChildCount(); i++) {
        assertBound(list.getChildViewHolder(list.getChildAt(i)));
      }
    }
    // The host's first child is the active bookings list, the only adapter given the removal
    // callback.
    RecyclerView swipeList = (RecyclerView) host.getChildAt(0);
    click(swipeList.getChildAt(0).findViewById(R.id.itemViewHolder_removeButton));
    assertEquals(1, laidOut(swipeList).getChildCount());
    assertEquals(1, removed.size());
  }

  @Test
  public void activeBookingsFollowUpdateActiveJobsEventAndCarouselFollowsCardClicks() {
    ActivityController<BaseActionActivity> c = open("ACTIVE_BOOKINGS_FRAGMENT", "ACTIVE_BOOKINGS_LIST", two(BookingListDto::new));
    // One row is removed before recreation; after recreation the adapter still holds one item.
    click(laidOut(c.get().findViewById(R.id.activeBookingsListFragment_recyclerView)).getChildAt(0).findViewById(R.id.itemViewHolder_removeButton));
    c.recreate();
    RecyclerView list = c.get().findViewById(R.id.activeBookingsListFragment_recyclerView);
    assertEquals(1, list.getAdapter().getItemCount());
    // Publishing the event with three bookings replaces the list contents, so three rows are laid
    // out.
    ChinaApplication.getInstance().getEventBus().publish(new UpdateActiveJobsEvent(list(new BookingListDto(), new BookingListDto(), new BookingListDto())));
    ShadowLooper.idleMainLooper();
    assertEquals(3, laidOut(list).getChildCount());
    // A fresh host with two bookings; choosing the second returns an active booking and finishes.
    c = open("ACTIVE_BOOKINGS_FRAGMENT", "ACTIVE_BOOKINGS_LIST", two(BookingListDto::new));
    clickRow(c.get(), R.id.activeBookingsListFragment_recyclerView, 1);
    assertNotNull(result(c.get(), "ACTIVE_BOOKING"));
    assertTrue(c.get().isFinishing());
    JobService estate = new JobService();
    estate.name = "Estate";
    BaseActionActivity a = open("SERVICE_INFO_CAROUSEL_FRAGMENT", "SERVICE_CAROUSEL_ITEMS", list(new JobService(), estate),
        "SERVICE_CAROUSEL_POSITION", 1).get();
    ViewPager pager = a.findViewById(R.id.serviceInfoCarouselFragment_viewPager);
    // The card is found by its name, not by child index, so the check does not depend on the
    // pager's child order. Clicking it returns position 1.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if ("Estate".contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.serviceInfoCardFragment_nameTextView)).getText())) {
        click(pager.getChildAt(i));
      }
    }
    assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("SERVICE_CAROUSEL_POSITION", -1));
    assertTrue(a.isFinishing());
  }
}
