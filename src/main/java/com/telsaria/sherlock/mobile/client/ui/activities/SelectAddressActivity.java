/*
 * Lets the user pick an address and returns it as the "ADDRESS" extra with RESULT_OK. Favourites
 * load once at start and are kept in favourites. Each text change sends a server search and shows
 * the favourites followed by the matches. A header button opens another activity for that button's
 * tag, and its OK result passes straight back to this screen's caller.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.actions.favourite.LoadFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.TextRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectAddressAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.jeta.inject.Producer;

import java.util.ArrayList;
import java.util.List;

/** Favourite addresses, the server's matches and the header's shortcuts; the chosen one goes back. */
@Producer
public class SelectAddressActivity extends BaseFragmentActivity {

  protected SearchToolbarView searchToolbar;
  protected SelectAddressAdapter adapter;
  /**
   * Kept apart from search results so every search rebuilds the list starting from these.
   */
  protected List<Address> favourites = new ArrayList<>();

  @Override
  public void initViews() {
    setContentView(R.layout.fragment__address_list);
    super.initViews();
    searchToolbar = findViewById(R.id.search_toolbar);
    searchToolbar.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    searchToolbar.setTitle(R.string.selectAddressActivity_title);
    adapter = new SelectAddressAdapter(null, new OnListItemSelectedListener<Address>() {
      @Override
      public void onItemSelected(Address address) {
        setResult(RESULT_OK, new Intent().putExtra("ADDRESS", address));
        finish();
      }
    }, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Forwards this screen's extras to the other activity, and the tapped view's tag picks its
        // fragment.
        Intent intent = new Intent(SelectAddressActivity.this, baseActionActivityClass).putExtras(getIntent());
        startActivityForResult(intent.putExtra("FRAGMENT_CONTENT_TAG", (String) v.getTag()), 1);
      }
    });
    RecyclerView recyclerView = findViewById(R.id.addressListFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    final ActionExecutor executor = ChinaApplication.getInstance().getAppScope().getActionExecutor();
    // A failed load leaves favourites empty, so searches then show only the server's matches.
    executor.execute(new LoadFavouriteAddressesAction(customerType), result -> {
      if (result.isSuccessful()) {
        favourites.addAll(result.value);
        adapter.setItems(favourites);
      }
    });
    searchToolbar.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable text) {
        executor.execute(new CustomerRestAction<>(customerType, ProfileRestService.class,
            service -> service.searchAddresses(new TextRequest(customerType, text.toString()))), result -> {
              // A new list is built for each search, so favourites never gains matches. A failed
              // search shows the favourites alone.
              List<Address> shown = new ArrayList<>(favourites);
              if (result.isSuccessful() && result.value.addresses != null) {
                shown.addAll(result.value.addresses);
              }
              adapter.setItems(shown);
            });
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results keep this screen open. An OK result's data goes straight back to this
    // screen's caller.
    if (resultCode == RESULT_OK) {
      setResult(RESULT_OK, data);
      finish();
    }
  }
}
