/*
 * Collects a card number, expiry date, holder name and, when required, a security code, checks
 * them locally, then passes them to the injected provider manager's addCard. The arguments are
 * copied once into a RetainContext. That context also tracks the card type detected from the
 * number's leading digits as the user types. On submit, the checks stop at the first bad field and
 * mark it with an error, which that field's text listener clears on the next edit. A non-null
 * refusal from addCard is shown as a message and the form stays open. Otherwise the card type,
 * payment type and confirm-after flag become the activity's RESULT_OK data and back is pressed.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.io.Serializable;
import java.util.Calendar;

/** The card form for a payment type; a valid form returns RESULT_OK. */
public class AddCreditCardModalFragment extends BaseSubmitModalFragment {

  @Inject
  public static Provider<AddCreditCardModalFragment> provider;

  @FindView
  protected CustomFontEditText cardNumberEditText;
  @FindView
  protected TextInputLayout cardNumberLayout;
  @FindView
  protected ImageView creditCardTypeImageView;
  @FindView
  protected CustomFontEditText expiryDateEditText;
  @FindView
  protected TextInputLayout expiryDateLayout;
  @FindView
  protected ImageView expiryDateImageView;
  @FindView
  protected CustomFontEditText holderNameEditText;
  @FindView
  protected TextInputLayout holderNameLayout;
  @FindView
  protected ImageView holderImageView;
  @FindView
  protected LinearLayout cvcBaseLayout;
  @FindView
  protected CustomFontEditText securityCodeEditText;
  @FindView
  protected TextInputLayout securityCodeLayout;
  @FindView
  protected ImageView securityCodeImageView;

  /**
   * Keeps every piece of state that must outlive recreation in one serializable object. It is
   * created and filled only while it is still null.
   */
  @Retain
  protected RetainContext retainContext;

  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected Class<? extends RedirectActivity> redirectActivityClass;
  @Inject
  protected StripeCCProviderManager stripeCCProviderManager;

  public static AddCreditCardModalFragment newInstance(CustomerType customerType, PaymentType paymentType,
                             boolean isCVCRequired, boolean confirmBooking) {
    AddCreditCardModalFragment fragment = provider.get();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable("PAYMENT_METHOD", paymentType);
    arguments.putBoolean("CVC_REQUIRED", isCVCRequired);
    arguments.putBoolean("CONFIRM_BOOKING_AFTER", confirmBooking);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (retainContext == null) {
      retainContext = new RetainContext();
      retainContext.paymentType = (PaymentType) getArguments().getSerializable("PAYMENT_METHOD");
      // CVC counts as required when the argument is absent, though newInstance always sets it.
      retainContext.cvcRequired = getArguments().getBoolean("CVC_REQUIRED", true);
      retainContext.confirmBooking = getArguments().getBoolean("CONFIRM_BOOKING_AFTER");
      retainContext.cardType = CreditCardNumberType.OTHER;
    }
  }

  @Override
  public String getTitleText() {
    return getString(R.string.addCreditCardModalFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_add_credit_card;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    creditCardTypeImageView.setColorFilter(color);
    expiryDateImageView.setColorFilter(color);
    holderImageView.setColorFilter(color);
    securityCodeImageView.setColorFilter(color);
    // With no CVC required, the whole block is hidden and the CVC check is skipped on submit.
    cvcBaseLayout.setVisibility(retainContext.cvcRequired ? View.VISIBLE : View.GONE);
    cardNumberEditText.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        // Detection runs on digits only, so spaces or dashes do not change it. The detected type
        // decides the CVC length checked on submit.
        retainContext.cardType = getCardType(digits(s.toString()));
        cardNumberLayout.setError(null);
      }
    });
    clearErrorOnEdit(expiryDateEditText, expiryDateLayout);
    clearErrorOnEdit(holderNameEditText, holderNameLayout);
    clearErrorOnEdit(securityCodeEditText, securityCodeLayout);
  }

  private static void clearErrorOnEdit(EditText editText, final TextInputLayout layout) {
    editText.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        layout.setError(null);
      }
    });
  }

  /**
   * Drops every non-digit, so a number typed in groups with spaces is judged by its digits alone.
   */
  private static String digits(String text) {
    return text.replaceAll("[^0-9]", "");
  }

  /**
   * The prefixes are tested in order on the leading digits. 4 gives VISA, 51 to 55 or 22 to 27
   * gives MASTERCARD, and 34 or 37 gives AMERICAN_EXPRESS. Anything else, including an empty
   * string, gives OTHER.
   */
  private static CreditCardNumberType getCardType(String number) {
    if (number.startsWith("4")) {
      return CreditCardNumberType.VISA;
    } else if (number.matches("^(5[1-5]|2[2-7]).*")) {
      return CreditCardNumberType.MASTERCARD;
    } else if (number.matches("^3[47].*")) {
      return CreditCardNumberType.AMERICAN_EXPRESS;
    }
    return CreditCardNumberType.OTHER;
  }

  @Override
  public void onPositiveButtonClick() {
    String number = digits(cardNumberEditText.getText().toString());
    // One error per tap: the first failing check wins, in the order number, expiry, holder, CVC. A
    // number must have 12 to 19 digits once non-digits are removed.
    if (number.length() < 12 || number.length() > 19) {
      showError(cardNumberLayout, cardNumberEditText);
    } else if (!isExpiryValid(expiryDateEditText.getText().toString().trim())) {
      showError(expiryDateLayout, expiryDateEditText);
    } else if (holderNameEditText.getText().toString().trim().isEmpty()) {
      showError(holderNameLayout, holderNameEditText);
    } else if (retainContext.cvcRequired && securityCodeEditText.getText().toString().trim().length()
        != (retainContext.cardType == CreditCardNumberType.AMERICAN_EXPRESS ? 4 : 3)) {
      // Reached when a CVC is required and its trimmed length is not 4 for AMERICAN_EXPRESS or 3
      // for any other type.
      showError(securityCodeLayout, securityCodeEditText);
    } else {
      UiHelper.hideKeyboard(cardNumberEditText);
      // The number is passed in its digits-only form. The other three fields are trimmed but
      // otherwise passed as typed.
      String refusal = stripeCCProviderManager.addCard(number, expiryDateEditText.getText().toString().trim(),
          holderNameEditText.getText().toString().trim(), securityCodeEditText.getText().toString().trim());
      // A non-null string means the card was refused. It is shown through the activity, which must
      // implement ActivityDialogProvider, and no result is set.
      if (refusal != null) {
        ((ActivityDialogProvider) getActivity()).showMessageFragment(refusal);
        return;
      }
      Intent data = new Intent();
      data.putExtra("CREDIT_CARD_TYPE", retainContext.cardType);
      data.putExtra("PAYMENT_METHOD", retainContext.paymentType);
      data.putExtra("CONFIRM_BOOKING_AFTER", retainContext.confirmBooking);
      getActivity().setResult(Activity.RESULT_OK, data);
      // setResult comes first, so the data is already recorded when back navigation runs.
      getActivity().onBackPressed();
    }
  }

  private void showError(TextInputLayout layout, EditText editText) {
    UiHelper.startErrorEditTextAnimation(layout, editText);
    layout.setError(getString(R.string.addCreditCardModalFragment_fieldError));
  }

  /** MM/YY, this month or later. */
  private static boolean isExpiryValid(String expiry) {
    // Accepts only MM/YY with a month from 01 to 12, and YY is read as 2000 + YY. Calendar.MONTH
    // counts from zero, hence the +1, so a card that expires in the current month still passes.
    if (!expiry.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
      return false;
    }
    Calendar now = Calendar.getInstance();
    int month = Integer.parseInt(expiry.substring(0, 2));
    int year = 2000 + Integer.parseInt(expiry.substring(3));
    return year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1);
  }

  public static class RetainContext implements Serializable {
    public PaymentType paymentType;
    public boolean cvcRequired;
    public boolean confirmBooking;
    public CreditCardNumberType cardType;
  }
}
