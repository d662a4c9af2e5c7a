package com.telsaria.sherlock.mobile.client.app.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location helpers of the map screens (injected from the app scope).
 */
public class LocationUtils {

  private final Context context;

  public LocationUtils(Context context) {
    this.context = context;
  }

  /**
   * Whether the device can give a position at all (GPS or network provider on).
   */
  public boolean isLocationEnabled() {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
  }
}
