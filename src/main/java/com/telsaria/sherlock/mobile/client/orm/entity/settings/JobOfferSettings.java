package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** How price offers for a booking are handled. Stored as a foreign row of {@link BookingSettings}. */
@DatabaseTable(tableName = JobOfferSettings.TABLE_NAME)
public class JobOfferSettings implements Serializable {

  public static final String TABLE_NAME = "JOB_OFFER_SETTINGS";

  @DatabaseField(columnName = "ID", generatedId = true)
  public long id;
}
