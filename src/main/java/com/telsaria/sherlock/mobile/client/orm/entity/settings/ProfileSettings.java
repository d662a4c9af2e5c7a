package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** Settings of one person on a booking (caller, contact or passenger). */
@DatabaseTable(tableName = ProfileSettings.TABLE_NAME)
public class ProfileSettings implements Serializable {

  public static final String TABLE_NAME = "PROFILE_SETTINGS";
  public static final String USED_COLUMN = "USED";

  @DatabaseField(columnName = "ID", generatedId = true)
  public long id;

  /** Whether the booking asks for this person. */
  @DatabaseField(columnName = USED_COLUMN)
  public boolean used;
}
