/*
 * Edits one favourite address through steps shown in a content container, with a toolbar fragment
 * above it. The address comes from the "ADDRESS" extra or starts empty. Fragment result listeners
 * move between the steps: details either deletes or goes to search, the search result keeps the
 * first match in found, and confirming copies that match's location into the address before the
 * details come back. Back and delete both end in send, which closes the screen unless showFailure
 * reports a failure.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.TextRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.FavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressConfirmFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsToolbarFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment;

import org.brooth.jeta.inject.Producer;

/** A saved address: details, search by name, confirm; back saves it, delete removes it. */
@Producer
public class MyAddressDetailsActivity extends BaseFragmentActivity {

  /**
   * The address being edited. fill writes the details fragment's fields into it, and both save and
   * delete send it.
   */
  protected FavouriteAddress address;
  /**
   * First match of the last search, held until the confirm step copies its location.
   */
  protected FavouriteAddress found;
  /**
   * Last text reported by the toolbar. The search step's result uses it as the query.
   */
  protected String searchText;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__my_address_details);
    super.initViews();
    address = (FavouriteAddress) getIntent().getSerializableExtra("ADDRESS");
    if (address == null) {
      address = new FavouriteAddress();
    }
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // Fragments are added only when the container is empty, so fragments restored after recreation
    // are not added a second time.
    if (fragmentManager.findFragmentById(R.id.myAddressDetailsActivity_toolbarContainer) == null) {
      fragmentManager.beginTransaction()
          .add(R.id.myAddressDetailsActivity_toolbarContainer, MyAddressDetailsToolbarFragment.newInstance(address.name))
          .add(R.id.myAddressDetailsActivity_contentContainer, MyAddressDetailsFragment.newInstance(address))
          .commit();
    }
    fragmentManager.setFragmentResultListener(MyAddressDetailsFragment.RESULT_KEY, this, (key, result) -> {
      if ("DELETE".equals(result.getString(MyAddressDetailsFragment.ACTION))) {
        // Any action other than "DELETE" opens the address bar and the search step.
        send(service -> service.removeFavouriteAddress(new FavouriteAddressRequest(customerType, address)));
      } else {
        ((MyAddressDetailsToolbarFragment) fragmentManager.findFragmentById(R.id.myAddressDetailsActivity_toolbarContainer))
            .showAddressBar(true);
        showStep(MyAddressSearchByNameFragment.newInstance());
      }
    });
    fragmentManager.setFragmentResultListener(MyAddressDetailsToolbarFragment.RESULT_KEY, this, (key, result) -> {
      searchText = result.getString(MyAddressDetailsToolbarFragment.SEARCH_TEXT);
      showStep(MyAddressSearchByNameFragment.newInstance());
    });
    fragmentManager.setFragmentResultListener(MyAddressSearchByNameFragment.RESULT_KEY, this, (key, bundle) ->
        ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(customerType,
            ProfileRestService.class, service -> service.searchAddresses(new TextRequest(customerType, searchText))), result -> {
              // Only the first returned address is used. A failed call, a null list or an empty
              // list all show the empty-list message.
              if (result.isSuccessful() && result.value.addresses != null && !result.value.addresses.isEmpty()) {
                found = result.value.addresses.get(0);
                // This step goes on the back stack, so back returns to the previous step.
                fragmentManager.beginTransaction().replace(R.id.myAddressDetailsActivity_contentContainer,
                    MyAddressConfirmFragment.newInstance(found.address)).addToBackStack(null).commit();
              } else {
                showMessageFragment(R.string.address_emptyList);
              }
            }));
    fragmentManager.setFragmentResultListener(MyAddressConfirmFragment.RESULT_KEY, this, (key, result) -> {
      if ("CONFIRM".equals(result.getString(MyAddressConfirmFragment.ACTION))) {
        address.address = found.address;
        address.latitude = found.latitude;
        address.longitude = found.longitude;
        // Popping inclusively clears the search and confirm steps before the details fragment is
        // rebuilt from the updated address.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.myAddressDetailsActivity_contentContainer,
            MyAddressDetailsFragment.newInstance(address)).commit();
      }
    });
  }

  /**
   * Swaps in a step only while the details fragment is shown, after saving its fields into address
   * so the edits survive. The step goes on the back stack.
   */
  protected void showStep(Fragment step) {
    Fragment content = getSupportFragmentManager().findFragmentById(R.id.myAddressDetailsActivity_contentContainer);
    if (content instanceof MyAddressDetailsFragment) {
      ((MyAddressDetailsFragment) content).fill(address);
      getSupportFragmentManager().beginTransaction().replace(R.id.myAddressDetailsActivity_contentContainer, step)
          .addToBackStack(null).commit();
    }
  }

  @Override
  public void onBackPressed() {
    Fragment content = getSupportFragmentManager().findFragmentById(R.id.myAddressDetailsActivity_contentContainer);
    // A search or confirm step goes back through the normal back handling.
    if (!(content instanceof MyAddressDetailsFragment)) {
      super.onBackPressed();
    } else if (!((MyAddressDetailsFragment) content).fill(address)) {
      Logger.INSTANCE.d("Address name blank: the edit stays");
    } else if (address.address != null) {
      send(service -> service.saveFavouriteAddress(new FavouriteAddressRequest(customerType, address)));
    } else {
      finish();
    }
  }

  /**
   * Runs one profile call for this customer type. The screen finishes only when showFailure
   * returns false.
   */
  protected void send(CustomerRestAction.Call<ProfileRestService, BaseResponse> call) {
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(customerType,
        ProfileRestService.class, call), result -> {
          if (!showFailure(result)) {
            finish();
          }
        });
  }
}
