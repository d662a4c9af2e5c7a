/*
 * Shows a screen about notification access, styled for the customer type, and finishes with a
 * result once the user acts. The request button either resolves at once on systems below Android
 * 13 or asks the platform for POST_NOTIFICATIONS. The platform's answer arrives in
 * onRequestPermissionsResult. Both paths end in onPermissionResult, which logs, sets RESULT_OK or
 * RESULT_CANCELED and finishes. The caller therefore learns the outcome through its own
 * onActivityResult.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Asks for the notification permission; RESULT_OK once granted. */
@Producer
public class GetNotificationPermissionsActivity extends BaseFragmentActivity {

  /**
   * Request code matched in onRequestPermissionsResult, so answers to other requests are ignored.
   */
  private static final int PERMISSION_REQUEST = 1;

  @FindView
  protected ConstraintLayout notificationLayout;
  @FindView
  protected FrameLayout serviceClipLayout;
  @FindView
  protected CircleImageWithCityBackgroundView placeholderImageView;
  @FindView
  protected TextView accountTypeTextView;
  @FindView
  protected BottomButton requestButton;

  @Inject
  protected SharedPreferences prefs;

  /**
   * Retained flag, set to true just before the system prompt is shown.
   */
  @Retain
  protected Boolean isPermissionsAsked;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__get_notification_permissions);
    super.initViews();
    placeholderImageView.setCustomerType(customerType);
    // Corporate customers get the corporate label; every other type, null included, gets the
    // individual one.
    accountTypeTextView.setText(customerType == CustomerType.CORPORATE
        ? R.string.getNotificationPermissionsActivity_corporateAccount
        : R.string.getNotificationPermissionsActivity_individualAccount);
    requestButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Before Android 13 notifications need no runtime permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          onPermissionResult(true);
        } else {
          isPermissionsAsked = true;
          ActivityCompat.requestPermissions(GetNotificationPermissionsActivity.this,
              new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST);
        }
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSION_REQUEST) {
      // An empty result array, as the platform delivers when the request is interrupted, counts as
      // a denial.
      onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
  }

  /**
   * The single exit point: the activity finishes here in every case, with RESULT_OK only when
   * granted is true.
   */
  private void onPermissionResult(boolean granted) {
    Logger.INSTANCE.i("Notification permission (granted = %s)", granted);
    setResult(granted ? RESULT_OK : RESULT_CANCELED);
    finish();
  }
}
