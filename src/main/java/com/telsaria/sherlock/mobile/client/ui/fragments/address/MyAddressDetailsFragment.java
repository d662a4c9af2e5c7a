/*
 * Edits the name and note of a favourite address, shows its address line, and reports taps on that
 * line and on delete to the host. The address is stored serialized in the arguments by newInstance
 * and read back by getAddress. onViewCreated fills the fields from it only on first creation. The
 * host collects the input by calling fill on an address object, which writes the trimmed name and
 * note into it and says whether the name is usable. Taps go out through report as fragment results
 * under RESULT_KEY, with an ACTION string.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;

/** Name, note and address of a favourite; taps go to the host as RESULT_KEY. */
public class MyAddressDetailsFragment extends ChinaFragment {

  public static final String RESULT_KEY = "MyAddressDetailsFragment";
  public static final String ACTION = "ACTION";
  private static final String ADDRESS = "ADDRESS";

  public static Provider<MyAddressDetailsFragment> provider;

  @FindView
  protected AppCompatImageView captionImageView, noteImageView, captionArrowImageView, nameImageView;

  @FindView
  protected RelativeLayout rootView, noteLayout, globalAddressWarningLayout, deleteLayout, captionLayout,
               contentLayout, nameLayout;

  @FindView
  protected View nameDivider;

  @FindView
  protected CustomFontEditText noteEditText, nameEditText;

  @FindView
  protected TextView nameErrorTextView, captionTextView;

  @FindView
  protected TextInputLayout nameTextInputLayout;

  public static MyAddressDetailsFragment newInstance(FavouriteAddress address) {
    MyAddressDetailsFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putSerializable(ADDRESS, address);
    fragment.setArguments(arguments);
    return fragment;
  }

  protected FavouriteAddress getAddress() {
    // Returns null when there are no arguments or nothing is stored under ADDRESS.
    return getArguments() != null ? (FavouriteAddress) getArguments().getSerializable(ADDRESS) : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__my_address_details, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FavouriteAddress address = getAddress();
    // The fields are skipped when state is being restored, so text the user had typed is not reset
    // to the stored values.
    if (address != null && savedInstanceState == null) {
      captionTextView.setText(address.address);
      nameEditText.setText(address.name);
      noteEditText.setText(address.note);
    }
    // Delete is offered only for an address that has an id. A new address with a null id, or no
    // address at all, hides the row.
    deleteLayout.setVisibility(address != null && address.id != null ? View.VISIBLE : View.GONE);
    // Any edit to the name clears the error that fill shows, so the error disappears as soon as
    // the user types.
    nameEditText.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        nameErrorTextView.setVisibility(View.GONE);
      }
    });
    captionLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        report("CHANGE_ADDRESS");
      }
    });
    deleteLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        report("DELETE");
      }
    });
  }

  /** False, with the name error shown, when the name is blank. */
  public boolean fill(FavouriteAddress address) {
    // Writes into the given object even when validation fails. For example, a name of "  Home "
    // becomes "Home", while "   " becomes "", which shows the error and returns false.
    address.name = nameEditText.getText().toString().trim();
    address.note = noteEditText.getText().toString().trim();
    nameErrorTextView.setVisibility(address.name.isEmpty() ? View.VISIBLE : View.GONE);
    return !address.name.isEmpty();
  }

  /**
   * Same scheme as the confirm bar: each tap sends a new bundle with the action under ACTION,
   * keyed by RESULT_KEY.
   */
  protected void report(String action) {
    Bundle result = new Bundle();
    result.putString(ACTION, action);
    getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
  }
}
