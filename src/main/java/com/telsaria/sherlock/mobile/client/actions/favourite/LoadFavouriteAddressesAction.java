/*
 * Reads the address contact book for one customer type through ProfileRestService, with a relogin
 * retry, and keeps only its address list.
 */
package com.telsaria.sherlock.mobile.client.actions.favourite;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.AddressContactBookResponse;

import java.util.ArrayList;
import java.util.List;

/** The addresses the customer saved under a name; empty when the server gives none. */
public class LoadFavouriteAddressesAction extends ClientRestAction<List<FavouriteAddress>> {

  /**
   * Chooses both the session to renew and the type sent in the request; null lets the stored
   * credentials decide the session.
   */
  private final CustomerType customerType;

  public LoadFavouriteAddressesAction(CustomerType customerType) {
    this.customerType = customerType;
  }

  @Override
  public List<FavouriteAddress> execute(RestManager restManager) throws RestError {
    final ProfileRestService service = restManager.getService(ProfileRestService.class);
    AddressContactBookResponse response = sendWithRelogin(customerType,
        () -> service.loadAddressContactBook(new CustomerTypeRequest(customerType)));
    // Any non-OK status gives a new empty list, so callers cannot tell a refusal from an empty
    // book.
    return response.status == ResponseStatus.OK ? response.addresses : new ArrayList<FavouriteAddress>();
  }
}
