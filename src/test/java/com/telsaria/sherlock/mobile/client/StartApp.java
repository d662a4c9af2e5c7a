/*
 * Runs as a JUnit test so Robolectric can bring up an activity. It starts a BookingServerStandIn,
 * stores that server's address as the app's server URL, builds the chosen activity through its
 * lifecycle and drains the main looper. It then prints the activity's class name and an indented
 * outline of the window's view tree. Nothing is asserted: the printed output is the result.
 */
package com.telsaria.sherlock.mobile.client;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.server.BookingServerStandIn;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): opens the launcher, or the activity named by -Dactivity, against the
 * booking server stand-in, and prints the view tree on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    BookingServerStandIn server = new BookingServerStandIn();
    // The URL is written before the activity is built, so it is already in the preferences when
    // startup code runs.
    ChinaApplication.getInstance().getAppScope().getPrefs().edit()
        .putString(ChinaAppScope.SERVER_URL, server.start()).commit();
    String name = System.getProperty("activity", "");
    // An empty property means MainActivity, and a name starting with a dot is appended to the app
    // package. For example, .ui.activities.MainActivity resolves to
    // com.telsaria.sherlock.mobile.client.ui.activities.MainActivity; any other name is taken as
    // fully qualified.
    Class<?> activityClass = name.isEmpty() ? MainActivity.class
        : Class.forName(name.startsWith(".") ? "com.telsaria.sherlock.mobile.client" + name : name);
    // asSubclass throws ClassCastException when the named class is not an Activity, and setup
    // drives the activity through creation to a resumed, visible state.
    Activity activity = Robolectric.buildActivity(activityClass.asSubclass(Activity.class)).setup().get();
    // Drains work posted to the main looper during startup, so the printed tree reflects it.
    ShadowLooper.idleMainLooper();
    System.out.println(activity.getClass().getName());
    print(activity.getWindow().getDecorView(), "");
    server.stop();
  }

  private static void print(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    // Only positive ids are looked up. getResourceEntryName throws for an id with no resource
    // entry, such as one from View.generateViewId, and such a line just omits the name.
    if (view.getId() > 0) {
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        // an id without a resource name
      }
    }
    if (view.getVisibility() != View.VISIBLE) {
      line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    }
    // Text views, which include buttons and edit texts, append their text in quotes when it is not
    // empty.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    System.out.println(line);
    // Children are printed depth-first, each level indented two spaces deeper than its parent.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
