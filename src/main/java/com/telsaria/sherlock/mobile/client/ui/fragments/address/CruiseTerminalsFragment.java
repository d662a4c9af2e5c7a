/*
 * Shows cruise terminals by naming the place type SHIP_TERMINAL, which the base class sends as its
 * server search in onCreate; the chosen terminal returns as ADDRESS with the search type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Cruise terminals to pick an address from. */
public class CruiseTerminalsFragment extends BaseRecyclerAddressFragment {

  public static CruiseTerminalsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
    CruiseTerminalsFragment fragment = new CruiseTerminalsFragment();
    fragment.setArguments(arguments(customerType, addressSearchType));
    return fragment;
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_cruiseTerminalsTitle;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_cruise_terminal;
  }

  @Override
  protected String getPlaceType() {
    // A non-null value is what turns the base class's place search on.
    return "SHIP_TERMINAL";
  }
}
