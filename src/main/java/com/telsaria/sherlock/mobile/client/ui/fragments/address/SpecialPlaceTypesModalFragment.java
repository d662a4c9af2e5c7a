/*
 * A modal menu of special place kinds (airports, train stations, cruise terminals) plus a close
 * entry. One listener on all four views passes the clicked view's id to open. open reads the
 * customer and search types from the arguments that newInstance set and slides the matching list
 * in over this menu, on the back stack. The close entry, and any other id, goes back through the
 * activity instead. When this fragment is destroyed, it is handed to ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;

/** Kinds of special places; a chosen kind opens its list on top. */
public class SpecialPlaceTypesModalFragment extends ChinaFragment {

  public static SpecialPlaceTypesModalFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
    SpecialPlaceTypesModalFragment fragment = new SpecialPlaceTypesModalFragment();
    // Built with BaseRecyclerAddressFragment's helper so that open can read the values back under
    // that class's keys.
    fragment.setArguments(BaseRecyclerAddressFragment.arguments(customerType, addressSearchType));
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__special_place_types, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // One listener serves every entry; the view id picks the action.
    OnOneClickAdapter listener = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(v.getId());
      }
    };
    view.findViewById(R.id.specialPlaceTypesModalFragment_airportsTextView).setOnClickListener(listener);
    view.findViewById(R.id.specialPlaceTypesModalFragment_trainStationsTextView).setOnClickListener(listener);
    view.findViewById(R.id.specialPlaceTypesModalFragment_cruiseTerminalsTextView).setOnClickListener(listener);
    view.findViewById(R.id.specialPlaceTypesModalFragment_closeTextView).setOnClickListener(listener);
  }

  protected void open(int id) {
    CustomerType customerType = (CustomerType) getArguments().getSerializable(BaseRecyclerAddressFragment.CUSTOMER_TYPE);
    AddressSearchType addressSearchType = (AddressSearchType) getArguments().getSerializable(BaseRecyclerAddressFragment.ADDRESS_TYPE);
    Fragment fragment;
    if (id == R.id.specialPlaceTypesModalFragment_airportsTextView) {
      fragment = AirportsFragment.newInstance(customerType, addressSearchType, false);
    } else if (id == R.id.specialPlaceTypesModalFragment_trainStationsTextView) {
      fragment = TrainStationsFragment.newInstance(customerType, addressSearchType, false);
    } else if (id == R.id.specialPlaceTypesModalFragment_cruiseTerminalsTextView) {
      fragment = CruiseTerminalsFragment.newInstance(customerType, addressSearchType);
    } else {
      // Close skips the transaction entirely; the return avoids committing with no fragment.
      getActivity().onBackPressed();
      return;
    }
    // Replaces in this fragment's own container. Enter slides up, exit slides to the bottom,
    // pop-enter has no animation and pop-exit slides to the bottom. The back-stack entry means
    // back removes the list and brings this menu back.
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom)
        .replace(getId(), fragment)
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void onDestroy() {
    // Being replaced with a back-stack entry only destroys this fragment's view. onDestroy
    // therefore runs when the menu leaves for good, and only then is ModalHost.finishIfLast
    // called.
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
