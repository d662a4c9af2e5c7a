/*
 * Opens the app's SQLite database through ORMLite and exposes one OrmHelper over its connection
 * source. getInstance keeps a single helper per application context. The entity classes in TABLES
 * are created when the database file is first made. On a version change, all of them are dropped
 * and made again.
 */
package com.telsaria.sherlock.mobile.client.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.telsaria.china.orm.OrmHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.AddressesRestrictions;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ArrivalPickupDelaySettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.DiscountSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.JobOfferSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;

import java.sql.SQLException;

/** The app's database; its tables are made when the file is created. */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

  private static final String DATABASE_NAME = "client.db";
  /**
   * Raising this makes the open helper call onUpgrade on an existing database, which wipes every
   * table.
   */
  private static final int DATABASE_VERSION = 1;

  /**
   * Every entity to be stored must be listed here; the same list drives both creation and
   * dropping.
   */
  private static final Class<?>[] TABLES = {
      ArrivalPickupDelaySettings.class, AddressesRestrictions.class, DiscountSettings.class,
      ProfileSettings.class, CreditCardSettings.class, JobOfferSettings.class, BookingSettings.class
  };

  private static DatabaseHelper instance;

  private final Context context;
  private final OrmHelper ormHelper;

  /** The helper of the running application (made on first use, again for a new application). */
  public static synchronized DatabaseHelper getInstance(Context context) {
    Context application = context.getApplicationContext();
    // Comparing contexts means a new application object gets a fresh helper instead of one bound
    // to the old context.
    if (instance == null || instance.context != application) {
      instance = new DatabaseHelper(application);
    }
    return instance;
  }

  private DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.context = context;
    // Built once per helper, on the connection source the parent class supplies.
    ormHelper = new OrmHelper(getConnectionSource());
  }

  public OrmHelper getOrmHelper() {
    return ormHelper;
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    try {
      for (Class<?> table : TABLES) {
        TableUtils.createTable(connectionSource, table);
      }
    } catch (SQLException e) {
      // onCreate cannot throw the checked SQLException, so a failed create surfaces as an
      // unchecked error from the call that opened the database.
      throw new IllegalStateException("Cannot create the tables", e);
    }
  }

  /** Stored rows are settings the server sends again, so an upgrade starts from empty tables. */
  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    try {
      for (Class<?> table : TABLES) {
        // With ignoreErrors set to true, a table that does not exist is skipped rather than
        // failing the upgrade.
        TableUtils.dropTable(connectionSource, table, true);
      }
    } catch (SQLException e) {
      throw new IllegalStateException("Cannot drop the tables", e);
    }
    onCreate(database, connectionSource);
  }
}
