/*
 * Checks that storing a BookingSettings through the app's OrmHelper also stores its non-null
 * ProfileSettings children. It then checks that a query by customer type reads them back filled,
 * and that deleting the parent removes the children too. The database comes from DatabaseHelper on
 * the application that Robolectric creates.
 */
package com.telsaria.china.orm;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrmHelperCascadeTest {

  @Test
  public void storesFillsAndDeletesCascadeRows() throws Exception {
    OrmHelper orm = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getOrmHelper();
    BookingSettings settings = new BookingSettings();
    settings.customerType = CustomerType.CORPORATE;
    settings.callerSettings = new ProfileSettings();
    settings.callerSettings.used = true;
    settings.contactSettings = new ProfileSettings();
    // Only caller and contact settings are set, so exactly two child rows should exist, and
    // passengerSettings stays null.
    orm.createOrUpdate(settings);

    List<BookingSettings> read = orm.queryForEq(BookingSettings.class, BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, CustomerType.CORPORATE);
    assertEquals(1, read.size());
    assertTrue(read.get(0).callerSettings.used);
    // contactSettings was stored without setting used, so false here shows each child row is read
    // back on its own rather than copied from the caller's.
    assertFalse(read.get(0).contactSettings.used);
    assertNull(read.get(0).passengerSettings);
    assertEquals(2, orm.getDao(ProfileSettings.class).countOf());

    orm.delete(read.get(0));
    assertEquals(0, orm.getDao(BookingSettings.class).countOf());
    // Both counts reaching zero shows that the delete removed the child rows along with the
    // parent.
    assertEquals(0, orm.getDao(ProfileSettings.class).countOf());
  }
}
