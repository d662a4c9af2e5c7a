/*
 * Reloads one booking from BookingRestService, using the booking's own customer type to decide
 * which session to renew.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

/** The booking as the server holds it now; null when the server does not give it. */
public class LoadBookingDetailsAction extends ClientRestAction<BookingDetails> {

  /**
   * Sent whole as the request body; it must not be null, since its customerType is read.
   */
  private final BookingListDto booking;

  public LoadBookingDetailsAction(BookingListDto booking) {
    this.booking = booking;
  }

  @Override
  public BookingDetails execute(RestManager restManager) throws RestError {
    final BookingRestService service = restManager.getService(BookingRestService.class);
    BookingDetailsResponse response = sendWithRelogin(booking.customerType, () -> service.loadBookingDetails(booking));
    // Callers must handle null: any non-OK status, including a token that stayed invalid, gives
    // null.
    return response.status == ResponseStatus.OK ? response.booking : null;
  }
}
