/*
 * Supplies the train-station variant of the recycler address list: its three overrides give the
 * base fragment a title resource, an icon resource and the place type string, and the factory
 * builds the arguments.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** Train stations to pick an address from. */
public class TrainStationsFragment extends BaseRecyclerAddressFragment {

  public static TrainStationsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                          Boolean isAsapOnlyService) {
    TrainStationsFragment fragment = new TrainStationsFragment();
    Bundle arguments = arguments(customerType, addressSearchType);
    // The ASAP-only flag is stored under the key that AirportsFragment defines, so both fragments
    // use one key; a null Boolean is stored as it is.
    arguments.putSerializable(AirportsFragment.IS_ASAP_ONLY_SERVICE, isAsapOnlyService);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_trainStationsTitle;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_train_station;
  }

  @Override
  protected String getPlaceType() {
    return "TRAIN_STATION";
  }
}
