package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;

public class App extends ChinaApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    // The database and its tables are made at start.
    DatabaseHelper.getInstance(this);
  }

  /** Published when the passenger-location setting changes, so the location sharing follows it. */
  public static class UpdatePassengerLocationEvent {
  }
}
