/*
 * Robolectric tests that check the app starts with its own application and scope classes, and that
 * the launcher activity opens with all its bound views present.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.kingkabs.meta.ExtAppScope;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

  // App builds ExtAppScope (highest-priority provider); the launcher opens with every view its metacode binds.
  @Test
  public void appMakesItsScopeAndMainActivityOpensWithItsViews() {
    assertTrue(ChinaApplication.getInstance() instanceof App);
    assertTrue(scope() instanceof ExtAppScope);
    // setup() takes the activity through create, start, post-create, resume and visible, so views
    // bound while it is created exist before they are checked.
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (Object view : new Object[]{a.drawerLayout, a.navigationView, a.toolbarView, a.pickupButtonsLayout,
        a.pickupNowLayout, a.pickupLaterLayout, a.confirmPickupLayout, a.confirmPickupTextView,
        a.confirmPickupDateImageView, a.confirmPickupDateTextView, a.favoriteAddressButton, a.favoriteBookingButton,
        a.followYourDriverButton, a.activeBookingsCountLayout, a.activeBookingsCountTextView}) {
      assertNotNull(view);
    }
    // isShown is true only when the view and every ancestor are visible and attached to a window,
    // so this checks that the pickup buttons are displayed and not merely inflated.
    assertTrue(a.pickupButtonsLayout.isShown());
  }
}
