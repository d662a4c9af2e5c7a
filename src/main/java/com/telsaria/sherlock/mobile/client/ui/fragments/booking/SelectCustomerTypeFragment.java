/*
 * Lists every CustomerType value, with the one passed to newInstance marked, and returns the
 * tapped one under CUSTOMER_TYPE. The fragment keeps no fields: the current type is read from the
 * arguments when the view is built, and rows come from SelectCustomerTypeAdapter.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.Arrays;

/** Picks the customer type to book as; returns it as CUSTOMER_TYPE. */
public class SelectCustomerTypeFragment extends ChinaFragment {

  /**
   * Used both as the argument key and as the result extra key.
   */
  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";

  public static SelectCustomerTypeFragment newInstance(CustomerType customerType) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    SelectCustomerTypeFragment fragment = new SelectCustomerTypeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__select_customer_type, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recyclerView = view.findViewById(R.id.selectCustomerTypeFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Rows follow CustomerType.values(), that is, declaration order; tapping the type that is
    // already marked still returns a result.
    recyclerView.setAdapter(new SelectCustomerTypeAdapter(Arrays.asList(CustomerType.values()),
        (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE),
        new OnListItemSelectedListener<CustomerType>() {
          @Override
          public void onItemSelected(CustomerType customerType) {
            // Returns on the first tap; there is no separate confirm step.
            ModalNavigation.backWithResult(SelectCustomerTypeFragment.this, new Intent().putExtra(ARG_CUSTOMER_TYPE, customerType));
          }
        }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
