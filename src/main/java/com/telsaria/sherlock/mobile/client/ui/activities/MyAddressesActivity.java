/*
 * Lists the customer's favourite addresses and reloads them from the server on every resume. The
 * add button opens the details screen with no address, and a tapped row opens it with that
 * address. The adapter's delete callback sends a remove request and then reloads. loadAddresses
 * shows the progress container while the request runs and afterwards shows either the list or the
 * empty layout.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.actions.favourite.LoadFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.FavouriteAddressRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressesAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

import java.util.List;

/** The customer's saved addresses from the server; a tap opens one. */
@Producer
public class MyAddressesActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected CityProfileHeaderView2 cityProfileHeaderView;
  @FindView
  protected NestedScrollView contentScrollView;
  @FindView
  protected LinearLayout contentContainer;
  @FindView
  protected LinearLayout myAddressesLayout;
  @FindView
  protected CustomFontTextView myAddressesTitleTextView;
  @FindView
  protected RecyclerView myAddressesRecycler;
  @FindView
  protected LinearLayout globalAddressesLayout;
  @FindView
  protected RecyclerView globalAddressesRecycler;
  @FindView
  protected LinearLayout progressContainer;
  @FindView
  protected ProgressWheel progressBar;
  @FindView
  protected ProfileRecyclerEmptyLayout emptyLayout;

  /**
   * Details screen class, supplied by injection, that both the add button and row taps start.
   */
  @Inject
  protected Class<? extends MyAddressDetailsActivity> myAddressDetailsActivity;

  /**
   * Created with no items and filled only by loadAddresses.
   */
  protected MyAddressesAdapter adapter;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__my_addresses);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.myAddressesActivity_title);
    toolbarView.addRightButton(R.drawable.ic_main_add, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Without an "ADDRESS" extra the details screen starts from a new, empty address.
        startActivity(new Intent(MyAddressesActivity.this, myAddressDetailsActivity)
            .putExtra("CUSTOMER_TYPE", customerType));
      }
    });
    cityProfileHeaderView.setMainImage(R.drawable.ic_main_my_addresses);
    cityProfileHeaderView.setCustomerType(customerType);
    emptyLayout.setText(R.string.myAddressesActivity_empty);
    emptyLayout.setCustomerType(customerType);
    // The global addresses section is hidden and not filled by this screen.
    globalAddressesLayout.setVisibility(View.GONE);
    // The third argument runs when an item is deleted. It removes that address on the server and
    // then reloads whether or not the removal succeeded, so the list shows the server's state.
    adapter = new MyAddressesAdapter(null, new OnListItemSelectedListener<FavouriteAddress>() {
      @Override
      public void onItemSelected(FavouriteAddress address) {
        startActivity(new Intent(MyAddressesActivity.this, myAddressDetailsActivity)
            .putExtra("CUSTOMER_TYPE", customerType).putExtra("ADDRESS", address));
      }
    }, address -> ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(customerType,
        ProfileRestService.class, service -> service.removeFavouriteAddress(new FavouriteAddressRequest(customerType, address))),
        result -> loadAddresses()));
    myAddressesRecycler.setLayoutManager(new LinearLayoutManager(this));
    myAddressesRecycler.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on resume also picks up addresses saved or deleted in the details screen.
    loadAddresses();
  }

  protected void loadAddresses() {
    // The empty layout stays hidden until a successful result says the list is empty.
    progressContainer.setVisibility(View.VISIBLE);
    emptyLayout.setVisibility(View.GONE);
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new LoadFavouriteAddressesAction(customerType),
        new ActionExecutor.Callback<List<FavouriteAddress>>() {
          @Override
          public void onResult(RestActionResult<List<FavouriteAddress>> result) {
            progressContainer.setVisibility(View.GONE);
            // On failure the progress is hidden, but the adapter items and the scroll view keep
            // their previous state.
            if (!result.isSuccessful()) {
              onCheckWsConnectionProblem(result);
              return;
            }
            adapter.setItems(result.value);
            // An empty list hides the scroll view and shows the empty layout. A non-empty list
            // does the reverse.
            contentScrollView.setVisibility(result.value.isEmpty() ? View.GONE : View.VISIBLE);
            emptyLayout.setVisibility(result.value.isEmpty() ? View.VISIBLE : View.GONE);
          }
        });
  }
}
