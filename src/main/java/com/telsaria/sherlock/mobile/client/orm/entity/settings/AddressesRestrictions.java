package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** Restrictions on the addresses a booking may use. Stored as a foreign row of {@link BookingSettings}. */
@DatabaseTable(tableName = AddressesRestrictions.TABLE_NAME)
public class AddressesRestrictions implements Serializable {

  public static final String TABLE_NAME = "ADDRESSES_RESTRICTIONS";

  @DatabaseField(columnName = "ID", generatedId = true)
  public long id;
}
