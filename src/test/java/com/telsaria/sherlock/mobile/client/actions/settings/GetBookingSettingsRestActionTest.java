package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.orm.OrmHelper;
import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logs in one retail and one corporate account on the BookingServerStandIn and loads booking
 * settings twice for every customer type through the action executor. It then reads the database
 * directly. Counting BookingSettings rows and their ProfileSettings children checks that the
 * second round replaced rows rather than adding to them.
 */
public class GetBookingSettingsRestActionTest extends AppTest {

  // One stored row per customer type, its foreign settings filled when read; loading again replaces it.
  @Test
  public void storesOneRowPerCustomerTypeAndReplacesIt() throws Exception {
    server.state.addRetailAccount("+447700900123", "123456", "Ann", null);
    server.state.addCorporateAccount("700123", "Acme", "Bob", "4321", null, null);
    ActionExecutor executor = scope().getActionExecutor();
    assertTrue(executor.executeSync(new LoginRetailAction("123456", "+447700900123")).isSuccessful());
    // Both logins must succeed first, so each customer type has a logged-in account when its
    // settings are requested below.
    assertTrue(executor.executeSync(new LoginCorporateAction(null, "700123", "4321")).isSuccessful());
    // The second round loads every type again, and that reload must replace the first round's row
    // rather than add another.
    for (int i = 0; i < 2; i++) {
      for (CustomerType type : CustomerType.values()) {
        // The result's value is checked to be a BookingSettings, not merely a successful result.
        assertTrue(executor.executeSync(new GetBookingSettingsRestAction(type)).value instanceof BookingSettings);
      }
    }
    OrmHelper orm = DatabaseHelper.getInstance(ChinaApplication.getInstance()).getOrmHelper();
    List<BookingSettings> rows = new ArrayList<>();
    for (CustomerType type : CustomerType.values()) {
      // Rows are gathered with one query per customer type, so the total counts every stored row
      // across all types.
      rows.addAll(orm.queryForEq(BookingSettings.class, BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, type));
    }
    // Two rows after two full rounds means each reload replaced its row. Six ProfileSettings means
    // three filled children per remaining row, with none left behind by the replaced rows.
    assertEquals(2, rows.size());
    assertEquals(6, orm.getDao(ProfileSettings.class).countOf());
    for (BookingSettings row : rows) {
      // the stand-in's callerSettings.used: false for RETAIL, true for CORPORATE
      assertEquals(row.customerType == CustomerType.CORPORATE, row.callerSettings.used);
      // contactSettings.used is expected true for every type, so together with the line above it
      // shows that both foreign settings were filled from their own stored rows.
      assertTrue(row.contactSettings.used);
    }
  }
}
