/*
 * Fetches the active bookings through BookingRestService with a relogin retry and reduces the
 * response to its booking list.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.ArrayList;
import java.util.List;

/** The logged-in customer's bookings not yet completed or cancelled; empty when the server gives none. */
public class LoadActiveBookingsAction extends ClientRestAction<List<BookingListDto>> {

  @Override
  public List<BookingListDto> execute(RestManager restManager) throws RestError {
    final BookingRestService service = restManager.getService(BookingRestService.class);
    // The null customer type lets sendWithRelogin choose retail or corporate from the stored
    // credentials.
    ActiveBookingsResponse response = sendWithRelogin(null, () -> service.loadActiveBookings(new CustomerTypeRequest(null)));
    // Any non-OK status, including INVALID_TOKEN after a failed relogin, yields a fresh empty
    // list; on OK the server's list is returned as is.
    return response.status == ResponseStatus.OK ? response.bookings : new ArrayList<BookingListDto>();
  }
}
