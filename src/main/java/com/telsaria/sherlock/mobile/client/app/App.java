package com.telsaria.sherlock.mobile.client.app;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.actions.profile.UpdatePassengerLocationAction;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;

public class App extends ChinaApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    // The database and its tables are made at start.
    DatabaseHelper.getInstance(this);
    getEventBus().register(UpdatePassengerLocationEvent.class, event -> sendPassengerLocation(), 0);
  }

  /** With the passenger-location switch on and location permitted, the last known location goes to the server. */
  @SuppressLint("MissingPermission")
  protected void sendPassengerLocation() {
    if (!getAppScope().getPrefs().getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", false)
        || !PermissionsUtils.getDeniedLocationPermissions(this).isEmpty()) {
      return;
    }
    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (location == null) {
      location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    if (location != null) {
      getAppScope().getActionExecutor().execute(
          new UpdatePassengerLocationAction(location.getLatitude(), location.getLongitude()), result -> { });
    }
  }

  /** Published when the passenger-location setting changes, so the location sharing follows it. */
  public static class UpdatePassengerLocationEvent {
  }
}
