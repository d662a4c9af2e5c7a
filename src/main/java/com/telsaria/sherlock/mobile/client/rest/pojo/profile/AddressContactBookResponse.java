/*
 * Server answer listing the customer's saved favourite addresses, beside the status and error
 * message.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

public class AddressContactBookResponse extends BaseResponse {
  public List<FavouriteAddress> addresses;
}
