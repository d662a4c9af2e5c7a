/*
 * Shows a confirm bar with an address line and reports which of its two buttons was tapped to the
 * host as a fragment result. newInstance puts the text into the arguments, and onViewCreated
 * copies it into the title and wires both taps. report publishes a bundle holding the action
 * string under ACTION, keyed by RESULT_KEY on the parent fragment manager. The host has to listen
 * for RESULT_KEY on that same manager to hear the taps.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;

/** Confirm bar for the map address; taps go to the host as RESULT_KEY. */
public class MyAddressConfirmFragment extends ChinaFragment {

  public static final String RESULT_KEY = "MyAddressConfirmFragment";
  public static final String ACTION = "ACTION";
  private static final String ADDRESS_TEXT = "ADDRESS_TEXT";

  /**
   * Set from outside this class. newInstance calls get on it, so it must be assigned before the
   * first call or a NullPointerException follows.
   */
  public static Provider<MyAddressConfirmFragment> provider;

  @FindView
  protected LinearLayout confirmContainer, confirmAddressLayout, myLocationButton;

  @FindView
  protected CustomFontTextView confirmTitle;

  public static MyAddressConfirmFragment newInstance(String addressText) {
    MyAddressConfirmFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putString(ADDRESS_TEXT, addressText);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__my_address_confirm, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title is set only when a text was passed. Otherwise the layout's own title stays.
    if (getArguments() != null && getArguments().getString(ADDRESS_TEXT) != null) {
      confirmTitle.setText(getArguments().getString(ADDRESS_TEXT));
    }
    confirmAddressLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        report("CONFIRM");
      }
    });
    myLocationButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        report("MY_LOCATION");
      }
    });
  }

  /**
   * Builds a fresh bundle for each tap. For example, tapping the location button sends ACTION =
   * "MY_LOCATION" under RESULT_KEY. A result that no listener has taken yet is replaced by the
   * next one under the same key.
   */
  protected void report(String action) {
    Bundle result = new Bundle();
    result.putString(ACTION, action);
    getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
  }
}
