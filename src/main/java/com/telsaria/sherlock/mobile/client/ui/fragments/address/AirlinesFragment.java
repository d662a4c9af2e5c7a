package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Airlines to pick the flight's one from; searched by name or code. The chosen airline goes back
 * as AIRLINE. No source of airlines is in the app yet, so the list holds what setAirlines gives it.
 */
public class AirlinesFragment extends BaseAddressListModalFragment {

  protected List<Airline> airlines = new ArrayList<>();
  protected AirlineAdapter adapter;

  public static AirlinesFragment newInstance(CustomerType customerType) {
    AirlinesFragment fragment = new AirlinesFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new AirlineAdapter(null, new OnListItemSelectedListener<Airline>() {
      @Override
      public void onItemSelected(Airline airline) {
        returnResult(new Intent().putExtra("AIRLINE", airline));
      }
    });
  }

  public void setAirlines(List<Airline> airlines) {
    this.airlines = airlines != null ? new ArrayList<>(airlines) : new ArrayList<Airline>();
    refresh();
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
      if (matches(airline.name, text) || matches(airline.code, text)) {
        shown.add(airline);
      }
    }
    adapter.setItems(shown);
  }
}
