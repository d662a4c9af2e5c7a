/*
 * A list of the customer's favourite addresses, built on BaseRecyclerAddressFragment, which
 * supplies the arguments, the list display and the title and icon hooks. onCreate starts an
 * asynchronous load through the app's action executor, using the base class's customer type. The
 * callback either fills the list through setAddresses or hands the failed result to the activity's
 * connection check.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.favourite.LoadFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;

import java.util.List;

/** The customer's favourite addresses to pick one for the booking. */
public class SelectFavoriteAddressFragment extends BaseRecyclerAddressFragment {

  public static SelectFavoriteAddressFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType) {
    SelectFavoriteAddressFragment fragment = new SelectFavoriteAddressFragment();
    fragment.setArguments(arguments(customerType, addressSearchType));
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Started in onCreate, so the load runs once for each fragment instance, including after
    // recreation.
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new LoadFavouriteAddressesAction(customerType),
        new ActionExecutor.Callback<List<FavouriteAddress>>() {
          @Override
          public void onResult(RestActionResult<List<FavouriteAddress>> result) {
            // The result can arrive after the fragment has left its activity. It is then dropped
            // rather than applied to a detached fragment.
            if (getActivity() == null) {
              return;
            }
            if (result.isSuccessful()) {
              // The host activity must be a BaseFragmentActivity, or the cast in the failure
              // branch throws a ClassCastException.
              setAddresses(result.value);
            } else {
              ((BaseFragmentActivity) getActivity()).onCheckWsConnectionProblem(result);
            }
          }
        });
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_favouritesTitle;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_favourite;
  }
}
