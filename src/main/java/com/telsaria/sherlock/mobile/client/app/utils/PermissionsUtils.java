/*
 * Lists which of the fine and coarse location permissions the app does not hold, checking each
 * through ContextCompat.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

  private static final String[] LOCATION_PERMISSIONS = {
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

  /** The location permissions not granted yet; empty when all are granted. */
  public static List<String> getDeniedLocationPermissions(Context context) {
    List<String> denied = new ArrayList<>();
    for (String permission : LOCATION_PERMISSIONS) {
      // Each permission is checked on its own, so with only coarse location granted, fine location
      // is still reported as denied and the list is not empty.
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        denied.add(permission);
      }
    }
    return denied;
  }
}
