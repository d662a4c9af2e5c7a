/*
 * Application start-up: after the base setup it creates the database helper and subscribes to
 * UpdatePassengerLocationEvent, which triggers sendPassengerLocation. That method checks the local
 * switch and the location permissions. It then takes the last known GPS fix, or else the network
 * one, and sends the coordinates through the action executor, ignoring the result.
 */
package com.telsaria.sherlock.mobile.client.app;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;

public class App extends ChinaApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    // The database and its tables are made at start.
    DatabaseHelper.getInstance(this);
    // Every published UpdatePassengerLocationEvent reruns the full check in sendPassengerLocation,
    // so turning the local switch off stops further sends.
    getEventBus().register(UpdatePassengerLocationEvent.class, event -> sendPassengerLocation(), 0);
  }

  /** With the passenger-location switch on and location permitted, the last known location goes to the server. */
  @SuppressLint("MissingPermission")
  protected void sendPassengerLocation() {
    // Both the local switch (false when unset) and every location permission must be in place;
    // otherwise nothing is read or sent.
    if (!getAppScope().getPrefs().getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", false)
        || !PermissionsUtils.getDeniedLocationPermissions(this).isEmpty()) {
      return;
    }
    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    // Only cached fixes are read and no new location is requested: GPS is tried first, a network
    // fix is used only when GPS has none, and with neither nothing is sent.
    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (location == null) {
      location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    if (location != null) {
      Address address = new Address();
      address.latitude = location.getLatitude();
      address.longitude = location.getLongitude();
      // The empty callback drops the result, so a failed update is neither retried nor reported.
      getAppScope().getActionExecutor().execute(new CustomerRestAction<>(null, ProfileRestService.class,
          service -> service.updatePassengerLocation(address)), result -> { });
    }
  }

  /** Published when the passenger-location setting changes, so the location sharing follows it. */
  public static class UpdatePassengerLocationEvent {
  }
}
