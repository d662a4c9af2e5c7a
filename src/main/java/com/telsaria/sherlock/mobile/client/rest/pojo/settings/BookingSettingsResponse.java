package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class BookingSettingsResponse extends BaseResponse {
  public BookingSettings settings;
  /** Whether the passenger may share their location (the SHOW_PASSENGER_LOCATION_SERVER pref). */
  public boolean showPassengerLocation;
}
