/*
 * A confirm modal asking whether to remove an address. Confirming returns the address to the
 * calling activity and closes it. Both newInstance overloads, one for a recent address and one for
 * a favourite, go through create. create adds the address to the base class's customer-type
 * arguments. The base modal takes its title, message, icon and button text from the overrides
 * here, and the message is the address label from AddressAdapter.getLabel.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

/** Asks to remove a favourite; on yes it goes back as ADDRESS. */
public class RemoveFavoriteAddressConfirmModalFragment extends BaseConfirmModalFragment {

  private static final String ADDRESS = "ADDRESS";

  public static RemoveFavoriteAddressConfirmModalFragment newInstance(CustomerType customerType, RecentAddress address) {
    return create(customerType, address);
  }

  public static RemoveFavoriteAddressConfirmModalFragment newInstance(CustomerType customerType, FavouriteAddress address) {
    return create(customerType, address);
  }

  private static RemoveFavoriteAddressConfirmModalFragment create(CustomerType customerType, Address address) {
    RemoveFavoriteAddressConfirmModalFragment fragment = new RemoveFavoriteAddressConfirmModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable(ADDRESS, address);
    fragment.setArguments(arguments);
    return fragment;
  }

  protected Address getAddress() {
    // Expects arguments to be set, as newInstance does. Without them this throws a
    // NullPointerException.
    return (Address) getArguments().getSerializable(ADDRESS);
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.address_removeFavouriteTitle);
  }

  @Override
  protected String getMessageText() {
    // A label is given only when an address is stored; otherwise the message is null.
    return getAddress() != null ? AddressAdapter.getLabel(getAddress()) : null;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_favourite;
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.address_remove);
  }

  @Override
  protected void onPositiveButtonClick() {
    // The address goes back under ADDRESS with RESULT_OK. The whole activity finishes, not just
    // this fragment, so the starting activity receives it as an activity result.
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(ADDRESS, getAddress()));
    getActivity().finish();
  }
}
