package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** How bookings are paid by credit card. Stored as a foreign row of {@link BookingSettings}. */
@DatabaseTable(tableName = CreditCardSettings.TABLE_NAME)
public class CreditCardSettings implements Serializable {

  public static final String TABLE_NAME = "CREDIT_CARD_SETTINGS";

  @DatabaseField(columnName = "ID", generatedId = true)
  public long id;
}
