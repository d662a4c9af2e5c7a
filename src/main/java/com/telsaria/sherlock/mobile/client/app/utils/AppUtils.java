/*
 * Small shared helpers for activities: a network check, the connection-problem message screen, the
 * system app settings screen, dp-to-pixel conversion and a device description. Each reads the
 * application singleton or the activity passed in, and none keeps state.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;

public class AppUtils {

  public static boolean checkInternetConnection() {
    ConnectivityManager connectivityManager = ChinaApplication.getInstance().getAppScope().getConnectivityManager();
    // A missing connectivity service counts as no connection, so the method returns false instead
    // of throwing.
    NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }

  /** A null result or network error shows the network-problems message, another failure the server error. */
  public static void onCheckWsConnectionProblem(Activity activity, RestActionResult result, CustomerType customerType) {
    // A finishing activity shows nothing, and neither does a successful result; a null result
    // counts as a failure.
    if (activity.isFinishing() || (result != null && result.isSuccessful())) {
      return;
    }
    // A null result, or one with a network error, picks networkProblems, and any other failure
    // picks serverError; for example, a failed result with no networkError shows serverError.
    int errorTextId = (result == null || result.networkError != null) ? R.string.networkProblems : R.string.serverError;
    Intent intent = new Intent(activity, BaseActionActivity.class);
    intent.putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "MESSAGE_DIALOG_FRAGMENT");
    intent.putExtra("DIALOG_ICON_RES_ID", R.drawable.ic_network_problem_modal);
    intent.putExtra("DIALOG_MESSAGE", activity.getString(errorTextId));
    intent.putExtra("CUSTOMER_TYPE", customerType);
    activity.startActivity(intent);
  }

  public static void openAndroidAppSettingsScreen(Activity activity) {
    // The package-scheme URI opens this app's own details page in the system settings, where its
    // permissions can be changed.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivity(intent);
  }

  public static int dpToPx(int dp) {
    // The result is rounded to the nearest pixel: at density 2.625, 16 dp gives 42.0 px, and 10 dp
    // gives 26.25, rounded to 26.
    return Math.round(dp * ChinaApplication.getInstance().getResources().getDisplayMetrics().density);
  }

  public static DeviceDto getDeviceInfo() {
    DeviceDto device = new DeviceDto();
    // The platform is fixed, while the other fields come from android.os.Build as the device
    // reports them.
    device.platform = "ANDROID";
    device.manufacturer = Build.MANUFACTURER;
    device.model = Build.MODEL;
    device.osVersion = Build.VERSION.RELEASE;
    return device;
  }
}
