/*
 * Modal that asks for a card's security code, checks its length against the card type passed in,
 * and closes with RESULT_OK and the code under CVC.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;

/** Asks for the card's security code; returns it as CVC. */
public class EnterCvcModalFragment extends BaseSubmitModalFragment {

  protected EditText cvcEditText;

  public static EnterCvcModalFragment newInstance(CustomerType customerType, CreditCardNumberType creditCardType) {
    EnterCvcModalFragment fragment = new EnterCvcModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable("CREDIT_CARD_TYPE", creditCardType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public String getTitleText() {
    return getString(R.string.enterCvcModalFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_enter_cvc;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set once the view exists. onPositiveButtonClick reads the code from it.
    cvcEditText = view.findViewById(R.id.enterCvcModalFragment_cvcEditText);
  }

  @Override
  public void onPositiveButtonClick() {
    String cvc = cvcEditText.getText().toString();
    // AMERICAN_EXPRESS needs 4 characters; any other type, including none, needs 3. Only the
    // length is compared.
    int length = getArguments().getSerializable("CREDIT_CARD_TYPE") == CreditCardNumberType.AMERICAN_EXPRESS ? 4 : 3;
    if (cvc.length() != length) {
      // On a wrong length the field shakes and shows an error naming the expected length, and the
      // modal stays open.
      UiHelper.startErrorEditTextAnimation(cvcEditText, cvcEditText);
      cvcEditText.setError(getString(R.string.enterCvcModalFragment_error, length));
      return;
    }
    // The keyboard is closed before the result is set and the activity goes back.
    UiHelper.hideKeyboard(cvcEditText);
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("CVC", cvc));
    getActivity().onBackPressed();
  }
}
