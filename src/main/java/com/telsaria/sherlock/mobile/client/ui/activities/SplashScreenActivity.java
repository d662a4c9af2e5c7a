/*
 * Shows the splash layout, starts the injected main activity with every extra this screen
 * received, and then finishes, so the splash does not stay behind the main screen.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseToolbarActivity;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Shows the app's name, then opens the main screen with the given extras. */
@Producer
public class SplashScreenActivity extends BaseToolbarActivity {

  @Inject
  protected Class<? extends MainActivity> mainActivityClass;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity__splash_screen);
    Intent intent = new Intent(this, mainActivityClass);
    // getExtras is null when the launch had no extras, and putExtras is skipped so no null bundle
    // is passed.
    if (getIntent().getExtras() != null) {
      intent.putExtras(getIntent().getExtras());
    }
    startActivity(intent);
    finish();
  }
}
