/*
 * Robolectric tests that check how MainActivity and the screens it opens are wired: where
 * navigation leads, which fields get injected or survive recreation, how the event bus delivers,
 * and what the action host shows as its background. Before each test, openMain builds a fresh
 * MainActivity through setup, and every test drives that controller. All tests share the
 * application's event bus with the activities, so a publish here reaches their subscribers. The
 * picker and field helpers read the host's single fragment and private fields by reflection, so
 * checks need no accessors.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.events.EventBus;
import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction.ReloginFailedMessage;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.kingkabs.ui.activities.KingKabsAccountInfoActivity;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.JobDateTimePickerModalFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MetaJoinsTest extends AppTest {

  /**
   * The application's own bus, the same one the activities subscribe to, so events published here
   * reach their subscribed methods.
   */
  private final EventBus bus = ChinaApplication.getInstance().getEventBus();
  private ActivityController<MainActivity> main;

  @Before
  public void openMain() {
    // setup() takes the activity through create, start and resume, so each test starts from a
    // visible MainActivity.
    main = Robolectric.buildActivity(MainActivity.class).setup();
  }

  // The menu fragment opens the app scope's AccountInfoActivity: KingKabsAccountInfoActivity.
  @Test
  public void navigationMenuOpensTheAppScopesActivities() {
    // A stored individual token is written and committed before the click; the profile layout is
    // then expected to start the account-info screen.
    scope().getEncryptedPrefsProvider().getPrefs().edit().putString("INDIVIDUAL_TOKEN", "token").commit();
    main.get().findViewById(R.id.navigationMenuFragment_profileLayout).performClick();
    // Comparing the started component's class name checks that the app scope's subclass opens, not
    // the base AccountInfoActivity.
    assertEquals(KingKabsAccountInfoActivity.class.getName(),
        shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
  }

  // Views, injected and retained fields of an activity and of a fragment; retains survive recreation.
  @Test
  public void fieldsAreSetAndRetainsSurviveRecreation() throws Exception {
    MainActivity a = main.get();
    // assertSame checks identity, so this passes only if the activity holds the scope's own
    // provider instance.
    assertSame(scope().getTimeProvider(), a.timeProvider);
    assertEquals(BookingDetailsActivity.class, a.bookingDetailsActivityClass);
    // The event is published before recreation; the recreated instance must still hold it, e.g.
    // one BookingListDto gives size 1 and the counter text "1".
    bus.publish(new UpdateActiveJobsEvent(Collections.singletonList(new BookingListDto())));
    // recreate() yields a new instance, so a is reassigned and the checks below read the recreated
    // activity.
    a = main.recreate().get();
    assertEquals(1, a.activeBookings.size());
    assertEquals("1", a.activeBookingsCountTextView.getText().toString());

    // The click starts the action host; building it from that started intent gives it the same
    // extras the app sent.
    a.pickupLaterLayout.performClick();
    ActivityController<BaseActionActivity> host =
        Robolectric.buildActivity(BaseActionActivity.class, shadowOf(a).getNextStartedActivity()).setup();
    JobDateTimePickerModalFragment picker = picker(host);
    // The fragment's fields are read reflectively through field(), which searches up the class
    // chain.
    assertSame(scope().getPrefs(), field(picker, "prefs"));
    assertNotNull(field(picker, "timePicker"));
    assertNotNull(field(picker, "minDate"));
    ((NumberPicker) field(picker, "numberPicker")).setValue(3);
    // After the host is recreated, picker() again finds exactly one fragment, and the value 3 set
    // above must still be there.
    picker = picker(host.recreate());
    assertEquals(3, ((NumberPicker) field(picker, "numberPicker")).getValue());
  }

  // A bus event reaches the subscribed method only while the master lives; IdsFilter(900) drops other ids.
  @Test
  public void busReachesSubscribersWhileTheyLiveAndIdsFilterHolds() {
    MainActivity a = main.get();
    // Id 901 differs from the filtered 900, so nothing starts; with 900 the message dialog host is
    // started.
    bus.publish(new ReloginFailedMessage(901));
    assertNull(shadowOf(a).getNextStartedActivity());
    bus.publish(new ReloginFailedMessage(900));
    assertEquals("MESSAGE_DIALOG_FRAGMENT", shadowOf(a).getNextStartedActivity().getStringExtra("FRAGMENT_CONTENT_TAG"));
    // After destroy, the same two events must have no effect, because the activity no longer
    // receives bus events.
    main.pause().stop().destroy();
    bus.publish(new ReloginFailedMessage(900));
    bus.publish(new UpdateActiveJobsEvent(Collections.singletonList(new BookingListDto())));
    // getNextStartedActivity consumes its intent, and the one from the 900 event was taken above,
    // so null means nothing new started.
    assertNull(shadowOf(a).getNextStartedActivity());
    assertEquals(0, a.activeBookings.size());
  }

  // The main screen leaves its blurred image for the action host's background.
  @Test
  public void actionHostShowsTheBlurredMainScreen() {
    main.get().pickupLaterLayout.performClick();
    BaseActionActivity host = Robolectric.buildActivity(BaseActionActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    // A BitmapDrawable background on the fragment container shows that the main screen's blurred
    // image reached the host.
    assertTrue(host.findViewById(R.id.baseActionActivity_fragmentContainer).getBackground() instanceof BitmapDrawable);
  }

  // The app scope's GetDirectionDataAction comes injected.
  @Test
  public void historyItemGetsAnInjectedDirectionAction() throws Exception {
    // Only the CUSTOMER_TYPE extra is given, set to RETAIL.
    HistoryItemActivity item = Robolectric.buildActivity(HistoryItemActivity.class,
        new Intent().putExtra("CUSTOMER_TYPE", CustomerType.RETAIL)).setup().get();
    // The action's private timeProvider must be the scope's instance, showing that the action was
    // injected from the app scope.
    assertSame(scope().getTimeProvider(), field(item.getDirectionDataAction, "timeProvider"));
  }

  /**
   * The host's one fragment (the retained tag keeps a recreated host from adding a second).
   */
  private static JobDateTimePickerModalFragment picker(ActivityController<BaseActionActivity> host) {
    FragmentManager manager = host.get().getSupportFragmentManager();
    // Exactly one fragment is required; a recreated host that added its fragment again would have
    // two.
    assertEquals(1, manager.getFragments().size());
    return (JobDateTimePickerModalFragment) manager.findFragmentById(R.id.baseActionActivity_fragmentContainer);
  }

  /**
   * getDeclaredField sees only fields declared on that exact class, so the loop climbs
   * superclasses from the runtime class. If no class declares the name, c becomes null past Object
   * and the call throws, failing the test.
   */
  private static Object field(Object master, String name) throws Exception {
    for (Class<?> c = master.getClass(); ; c = c.getSuperclass()) {
      try {
        java.lang.reflect.Field field = c.getDeclaredField(name);
        // Lets the helper read private fields.
        field.setAccessible(true);
        return field.get(master);
      } catch (NoSuchFieldException e) {
        // declared further up
      }
    }
  }
}
