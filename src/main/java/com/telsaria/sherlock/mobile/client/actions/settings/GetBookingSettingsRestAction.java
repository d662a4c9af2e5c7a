/*
 * Fetches the booking settings for one customer type, then mirrors them locally. The server's
 * passenger-location flag goes into prefs, and the settings row replaces every stored row of that
 * customer type in the database. A non-OK status or missing settings returns null before anything
 * is written.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.orm.OrmHelper;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.SecurityRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.BookingSettingsResponse;

import java.sql.SQLException;

/** Stores the customer type's booking settings in place of its earlier row, and the passenger-location pref; null unless OK. */
public class GetBookingSettingsRestAction extends SecurityRestAction<BookingSettings> {

  private final CustomerType customerType;

  public GetBookingSettingsRestAction(CustomerType customerType) {
    this.customerType = customerType;
  }

  @Override
  public BookingSettings execute(RestManager restManager) throws RestError {
    SettingsRestService service = restManager.getService(SettingsRestService.class);
    BookingSettingsResponse response = sendWithRelogin(customerType,
        () -> service.getBookingSettings(new CustomerTypeRequest(customerType)));
    if (response.status != ResponseStatus.OK || response.settings == null) {
      return null;
    }
    // This is written before the database step, so the pref is already updated even if storing the
    // settings fails afterwards.
    prefs.edit().putBoolean("SHOW_PASSENGER_LOCATION_SERVER", response.showPassengerLocation).apply();
    BookingSettings settings = response.settings;
    // Setting the customer type before storing is what lets the next call's queryForEq on
    // CUSTOMER_TYPE_COLUMN find this row and delete it.
    settings.customerType = customerType;
    OrmHelper ormHelper = DatabaseHelper.getInstance(ChinaApplication.getInstance()).getOrmHelper();
    try {
      // Deleting every older row first keeps at most one settings row per customer type; for
      // example, two stale RETAIL rows are both removed before the new one is written.
      for (BookingSettings old : ormHelper.queryForEq(BookingSettings.class,
          BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType)) {
        ormHelper.delete(old);
      }
      ormHelper.createOrUpdate(settings);
    } catch (SQLException e) {
      // A database failure becomes an unchecked IllegalStateException, not a RestError, so it
      // escapes callers that only catch RestError, and deletes already made are not rolled back
      // here.
      throw new IllegalStateException("Cannot store the booking settings", e);
    }
    return settings;
  }
}
