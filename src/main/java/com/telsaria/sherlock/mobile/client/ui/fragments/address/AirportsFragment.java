/*
 * Shows airports by giving the shared address list the place type AIRPORT, which the base class
 * sends as a server search; the chosen airport returns as ADDRESS along with the search type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Airports to pick an address from. */
public class AirportsFragment extends BaseRecyclerAddressFragment {

  public static final String IS_ASAP_ONLY_SERVICE = "IS_ASAP_ONLY_SERVICE";

  public static AirportsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                        Boolean isAsapOnlyService) {
    AirportsFragment fragment = new AirportsFragment();
    Bundle arguments = arguments(customerType, addressSearchType);
    // Stored as a Serializable, so a null Boolean can be passed.
    arguments.putSerializable(IS_ASAP_ONLY_SERVICE, isAsapOnlyService);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_airportsTitle;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_airport;
  }

  @Override
  protected String getPlaceType() {
    // Sent as the type of the empty-text search request in onCreate.
    return "AIRPORT";
  }
}
