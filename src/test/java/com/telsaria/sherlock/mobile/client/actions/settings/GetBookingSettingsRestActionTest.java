package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.server.BookingServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GetBookingSettingsRestActionTest {

  private final BookingServerStandIn server = new BookingServerStandIn();

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void storesOneRowPerCustomerTypeAndReplacesIt() throws Exception {
    ChinaAppScope scope = ChinaApplication.getInstance().getAppScope();
    scope.getPrefs().edit().putString(ChinaAppScope.SERVER_URL, server.start()).commit();
    server.state.addRetailAccount("+447700900123", "123456", "Ann", null);
    server.state.addCorporateAccount("ACC1", "Acme", "Bob", "4321", null, null);
    ActionExecutor executor = scope.getActionExecutor();
    assertTrue(executor.executeSync(new LoginRetailAction("123456", "+447700900123")).isSuccessful());
    assertTrue(executor.executeSync(new LoginCorporateAction(null, "ACC1", "4321")).isSuccessful());

    for (int i = 0; i < 2; i++) {
      for (CustomerType type : CustomerType.values()) {
        assertTrue(executor.executeSync(new GetBookingSettingsRestAction(type)).value instanceof BookingSettings);
      }
    }

    List<BookingSettings> rows = DatabaseHelper.getInstance(ChinaApplication.getInstance())
        .getOrmHelper().queryForAll(BookingSettings.class);
    assertEquals(2, rows.size());
    for (BookingSettings row : rows) {
      // the stand-in's callerSettings.used: false for RETAIL, true for CORPORATE
      assertEquals(row.customerType == CustomerType.CORPORATE, row.callerSettings.used);
      assertTrue(row.contactSettings.used);
    }
  }
}
