/*
 * Request body naming one favourite address together with the customer type whose session it
 * belongs to; the type field comes from CustomerTypeRequest.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;

public class FavouriteAddressRequest extends CustomerTypeRequest {
  public FavouriteAddress address;

  public FavouriteAddressRequest(CustomerType customerType, FavouriteAddress address) {
    super(customerType);
    this.address = address;
  }
}
