/*
 * Fetches the saved bookings for one customer type through ProfileRestService, renewing the
 * session once if the token is rejected.
 */
package com.telsaria.sherlock.mobile.client.actions.favourite;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.FavouriteBookingsResponse;

import java.util.ArrayList;
import java.util.List;

/** The bookings the customer saved under a name; empty when the server gives none. */
public class LoadFavouriteBookingsAction extends ClientRestAction<List<BookingDetails>> {

  private final CustomerType customerType;

  public LoadFavouriteBookingsAction(CustomerType customerType) {
    this.customerType = customerType;
  }

  @Override
  public List<BookingDetails> execute(RestManager restManager) throws RestError {
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    // The same customer type picks the session for relogin and goes into the request.
    FavouriteBookingsResponse response = sendWithRelogin(customerType,
        () -> service.loadFavouriteBookings(new CustomerTypeRequest(customerType)));
    // A non-OK status, including INVALID_TOKEN after a failed relogin, returns a fresh empty list;
    // OK returns the server's list as given.
    return response.status == ResponseStatus.OK ? response.bookings : new ArrayList<BookingDetails>();
  }
}
