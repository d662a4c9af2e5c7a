package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** How long a pickup may be delayed after the arrival. Stored as a foreign row of {@link BookingSettings}. */
@DatabaseTable(tableName = ArrivalPickupDelaySettings.TABLE_NAME)
public class ArrivalPickupDelaySettings implements Serializable {

  public static final String TABLE_NAME = "ARRIVAL_PICKUP_DELAY_SETTINGS";

  @DatabaseField(columnName = "ID", generatedId = true)
  public long id;
}
