/*
 * A modal step for typing an address, built on BaseSubmitModalFragment, which takes its title and
 * content layout from here and calls onPositiveButtonClick. The caller's data Bundle prefills the
 * field. It is returned through ModalNavigation.backWithResult with the trimmed address added
 * under ADDRESS.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ModalNavigation;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

/** An address typed by hand, returned under ADDRESS. */
public class AddManualAddressModalFragment extends BaseSubmitModalFragment {

  private static final String ARG_DATA = "data";
  private static final String DATA_ADDRESS = "ADDRESS";

  protected CustomFontEditText addressEditText;

  public static AddManualAddressModalFragment newInstance(CustomerType customerType, Bundle data) {
    Bundle args = customerTypeArguments(customerType);
    args.putBundle(ARG_DATA, data);
    AddManualAddressModalFragment fragment = new AddManualAddressModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getTitleText() {
    return getString(R.string.bookingFragments_manualAddressTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_add_manual_address;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    addressEditText = view.findViewById(R.id.addManualAddressModalFragment_addressEditText);
    Bundle data = getArguments().getBundle(ARG_DATA);
    // Prefills only when there is no saved state, so a restored fragment does not overwrite the
    // field with the original value.
    if (savedInstanceState == null && data != null) {
      addressEditText.setText(data.getString(DATA_ADDRESS));
    }
  }

  @Override
  public void onPositiveButtonClick() {
    // Trimmed first, so "  abc  " is returned as "abc", and input made only of spaces counts as
    // blank.
    String address = addressEditText.getText().toString().trim();
    // Blank input marks the field as an error, plays the error animation and stays in the modal.
    if (StringUtils.isBlank(address)) {
      addressEditText.setError(true, true);
      UiHelper.startErrorEditTextAnimation(addressEditText, addressEditText);
      return;
    }
    Bundle data = getArguments().getBundle(ARG_DATA);
    // Copies the Bundle so the one in the arguments is left unchanged; a missing one becomes a new
    // empty Bundle.
    data = data != null ? new Bundle(data) : new Bundle();
    data.putString(DATA_ADDRESS, address);
    UiHelper.hideKeyboard(addressEditText);
    // The whole Bundle goes back under ARG_DATA, so any other keys the caller added return
    // unchanged.
    ModalNavigation.backWithResult(this, new Intent().putExtra(ARG_DATA, data));
  }
}
