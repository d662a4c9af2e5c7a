/*
 * Loads the booking options for one customer type and writes them into the given JobContext, which
 * is both changed in place and returned. The server call goes through sendWithRelogin. The booking
 * settings come from the local database, or from GetBookingSettingsRestAction when none are
 * stored. When those settings ask for a price, CalculatePriceAction runs inline on the same
 * RestManager.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.actions.settings.GetBookingSettingsRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.DatabaseHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Fills the job context from the server (a held service matched by name, else the first; first payment type as default) and the stored settings (price shown); null when refused. */
public class InitBookingDataForCustomerAction extends ClientRestAction<JobContext> {

  protected final JobContext context;
  protected final CustomerType customerType;
  /**
   * Keyed by customer type; a missing entry sends a null passenger GUID.
   */
  protected final HashMap<CustomerType, String> passengerGuids;

  public InitBookingDataForCustomerAction(JobContext context, CustomerType customerType,
                      HashMap<CustomerType, String> passengerGuids) {
    this.context = context;
    this.customerType = customerType;
    this.passengerGuids = passengerGuids;
  }

  @Override
  public JobContext execute(RestManager restManager) throws RestError {
    final BookingRequest request = new BookingRequest(customerType, null);
    request.passengerGuid = passengerGuids.get(customerType);
    final BookingRestService service = restManager.getService(BookingRestService.class);
    BookingResponse response = sendWithRelogin(customerType, () -> service.initBookingData(request));
    if (response.status != ResponseStatus.OK) {
      return null;
    }
    // The server's lists replace whatever the context held.
    context.services = response.services;
    context.paymentTypes = response.paymentTypes;
    context.vouchers = response.vouchers;
    context.instructionFields = response.instructions;
    // Swaps the held service for the server's object of the same name; with duplicate names the
    // last one wins, and a held service whose name is not offered stays as it was.
    for (JobService offered : context.services) {
      if (context.service != null && offered.name.equals(context.service.name)) {
        context.service = offered;
      }
    }
    if (context.service == null) {
      // Reached only when no service was held; an empty services list makes get(0) throw
      // IndexOutOfBoundsException, and the same holds for paymentTypes below.
      context.service = context.services.get(0);
    }
    if (context.paymentType == null) {
      context.paymentType = context.paymentTypes.get(0);
    }
    List<BookingSettings> stored = new ArrayList<>();
    try {
      // A null customer type skips the database, so the settings are then always fetched from the
      // server.
      if (customerType != null) {
        stored = DatabaseHelper.getInstance(ChinaApplication.getInstance()).getOrmHelper()
            .queryForEq(BookingSettings.class, BaseCustomerEntity.CUSTOMER_TYPE_COLUMN, customerType);
      }
    } catch (SQLException e) {
      // A database failure fails the whole action rather than falling back to the server.
      throw new IllegalStateException("Cannot read the booking settings", e);
    }
    // Only the first stored row is used; a failed server fetch leaves settings null, so no price
    // is calculated.
    BookingSettings settings = stored.isEmpty() ? ChinaApplication.getInstance().getAppScope().getActionExecutor()
        .executeSync(new GetBookingSettingsRestAction(customerType)).value : stored.get(0);
    if (settings != null && settings.showPrice) {
      // Runs with distant-region restrictions off and the context date as the original start; a
      // null result clears any earlier price.
      context.price = new CalculatePriceAction(context, customerType, context.service, false, context.date).execute(restManager);
    }
    return context;
  }
}
