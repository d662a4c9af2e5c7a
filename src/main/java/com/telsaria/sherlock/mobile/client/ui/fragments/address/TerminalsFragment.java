/*
 * Lists the terminals of one place, passed in whole by the caller rather than loaded. newInstance
 * stores the terminal list and the place's name on top of the base arguments. onCreate hands the
 * list to setAddresses, and onViewCreated shows the place name in the search toolbar when one was
 * given.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import java.io.Serializable;
import java.util.List;

/** The terminals of a place given by the caller. */
public class TerminalsFragment extends BaseRecyclerAddressFragment {

  public static final String TERMINALS = "TERMINALS";
  public static final String PARENT_ADDRESS_NAME = "PARENT_ADDRESS_NAME";

  public static TerminalsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                        List<Address> terminals, String parentAddressName) {
    TerminalsFragment fragment = new TerminalsFragment();
    fragment.setArguments(arguments(customerType, addressSearchType, terminals, parentAddressName));
    return fragment;
  }

  protected static Bundle arguments(CustomerType customerType, AddressSearchType addressSearchType,
                   List<Address> terminals, String parentAddressName) {
    // This overload adds to the base two-argument version, which it calls for customer and search
    // type.
    Bundle arguments = arguments(customerType, addressSearchType);
    // The list object itself must be Serializable, such as an ArrayList, or this cast throws a
    // ClassCastException.
    arguments.putSerializable(TERMINALS, (Serializable) terminals);
    arguments.putString(PARENT_ADDRESS_NAME, parentAddressName);
    return arguments;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires the arguments from newInstance; the unchecked cast relies on TERMINALS holding a
    // list of Address.
    setAddresses((List<Address>) getArguments().getSerializable(TERMINALS));
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String parentAddressName = getArguments().getString(PARENT_ADDRESS_NAME);
    // A null name leaves the toolbar title as the base class set it.
    if (parentAddressName != null) {
      searchToolbarView.setTitle(parentAddressName);
    }
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_terminalsTitle;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_terminal;
  }
}
