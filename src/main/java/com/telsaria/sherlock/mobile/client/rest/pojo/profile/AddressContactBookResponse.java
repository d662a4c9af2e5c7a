package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The addresses the customer keeps on the server under a name.
 */
public class AddressContactBookResponse extends BaseResponse {
  public List<FavouriteAddress> addresses;
}
