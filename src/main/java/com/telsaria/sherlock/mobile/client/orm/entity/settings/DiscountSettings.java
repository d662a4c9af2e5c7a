package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** Which discounts a booking may take. Stored as a foreign row of {@link BookingSettings}. */
@DatabaseTable(tableName = DiscountSettings.TABLE_NAME)
public class DiscountSettings implements Serializable {

  public static final String TABLE_NAME = "DISCOUNT_SETTINGS";

  @DatabaseField(columnName = "ID", generatedId = true)
  public long id;
}
