/*
 * Loads the airlines for the customer type from the server once the fragment is created, keeps the
 * full list and shows only those whose name contains the search text. Picking a row puts the
 * airline under AIRLINE in the result and closes the host through returnResult.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** The server's airlines to pick from; the chosen one goes back as AIRLINE. */
public class AirlinesFragment extends BaseAddressListModalFragment {

  protected AirlineAdapter adapter;
  protected List<Airline> airlines = new ArrayList<>();

  public static AirlinesFragment newInstance(CustomerType customerType) {
    AirlinesFragment fragment = new AirlinesFragment();
    Bundle arguments = new Bundle();
    // Only the customer type is passed; this list has no address search type.
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts empty; rows come from onSearchTextChanged once the airlines are loaded.
    adapter = new AirlineAdapter(null, new OnListItemSelectedListener<Airline>() {
      @Override
      public void onItemSelected(Airline airline) {
        returnResult(new Intent().putExtra("AIRLINE", airline));
      }
    });
    CustomerType customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE);
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(customerType,
        ProfileRestService.class, service -> service.loadAirlines(new CustomerTypeRequest(customerType))), result -> {
          // A failed call or a reply without airlines keeps the empty list.
          if (result.isSuccessful() && result.value.airlines != null) {
            airlines = result.value.airlines;
            // refresh does nothing while the view is missing; in that case onViewCreated's own
            // refresh applies the loaded list.
            refresh();
          }
        });
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_airlinesTitle;
  }

  @Override
  protected RecyclerView.Adapter<?> getAdapter() {
    return adapter;
  }

  @Override
  protected void onSearchTextChanged(String text) {
    List<Airline> shown = new ArrayList<>();
    for (Airline airline : airlines) {
      // Only the name is matched, not the code; a blank search text keeps every airline.
      if (matches(airline.name, text)) {
        shown.add(airline);
      }
    }
    adapter.setItems(shown);
  }
}
