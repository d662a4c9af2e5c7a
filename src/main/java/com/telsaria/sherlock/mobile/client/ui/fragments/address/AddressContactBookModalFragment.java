/*
 * Fills the shared address list from the account's contact book instead of a place search.
 * onCreate registers as observer of a ProfileModel and then asks it to load, and the model's
 * callbacks either show the returned addresses or report an error. onDestroy unregisters and
 * releases the model before the fragment goes away.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.AddressContactBookResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

/** The addresses of the account's contact book (task 81). */
public class AddressContactBookModalFragment extends BaseRecyclerAddressFragment implements ActiveModel.Observer {

  protected ProfileModel profileModel = new ProfileModel();

  public static AddressContactBookModalFragment newInstance(CustomerType customerType) {
    AddressContactBookModalFragment fragment = new AddressContactBookModalFragment();
    // No address search type is passed, so the ADDRESS_TYPE extra in the result is null.
    fragment.setArguments(arguments(customerType, null));
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before the load starts, so no callback for that load is missed.
    profileModel.registerObserver(this);
    profileModel.loadAddressContactBook();
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_contactBookTitle;
  }

  @Override
  protected int getIconResId() {
    return R.drawable.ic_address_contact_book;
  }

  @Override
  public void onTaskStarted(int taskId) {
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    AddressContactBookResponse response = (AddressContactBookResponse) result.value;
    // A reply whose status is not OK shows its error message and leaves the list as it was.
    if (response.status != ResponseStatus.OK) {
      ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
      return;
    }
    // setAddresses copies the list and redraws only once the view exists; otherwise the list
    // appears when the view is created.
    setAddresses(response.addresses);
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    ((BaseFragmentActivity) getActivity()).onCheckWsConnectionProblem(result);
  }

  @Override
  public void onDestroy() {
    profileModel.unregisterObserver(this);
    profileModel.release();
    super.onDestroy();
  }
}
