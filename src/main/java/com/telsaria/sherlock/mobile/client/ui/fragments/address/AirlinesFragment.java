package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

/** Airlines to pick from; the chosen one goes back as AIRLINE. */
public class AirlinesFragment extends BaseAddressListModalFragment {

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
    // no source of airlines yet: nothing to filter
  }
}
