/*
 * Shows the saved cards of one payment type and returns the tapped card to the caller as a
 * fragment result. The payment type, card list and card settings come from the arguments on a
 * fresh start and are kept in @Retain fields. The positive button is hidden, so a tap on a card is
 * the only exit with a result. The tap builds a bundle holding the payment type and the card, and
 * passes it to ModalNavigation.backWithFragmentResult under RESULT_KEY.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ModalNavigation;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

import java.util.ArrayList;

/** Saved cards for a payment type; a tap hands the card back as RESULT_KEY. */
public class CreditCardListModalFragment extends BaseSubmitModalFragment {

  public static final String RESULT_KEY = "CreditCardListModalFragment";
  /**
   * RESULT_PAYMENT_TYPE and ARG_PAYMENT_TYPE share one value, so the payment type goes out under
   * the same key it came in.
   */
  public static final String RESULT_PAYMENT_TYPE = "PAYMENT_METHOD";
  public static final String RESULT_CREDIT_CARD = "CREDIT_CARD";

  private static final String ARG_PAYMENT_TYPE = "PAYMENT_METHOD";
  private static final String ARG_CREDIT_CARDS = "CREDIT_CARDS";
  private static final String ARG_CREDIT_CARD_SETTINGS = "CREDIT_CARD_SETTINGS";

  @Inject
  protected ActionExecutor actionExecutor;

  @Retain
  protected PaymentType paymentType;
  @Retain
  protected ArrayList<CreditCardDto> creditCards;
  @Retain
  protected CreditCardSettings creditCardSettings;

  public static CreditCardListModalFragment newInstance(CustomerType customerType, PaymentType paymentType,
                             ArrayList<CreditCardDto> creditCards, CreditCardSettings creditCardSettings) {
    Bundle args = customerTypeArguments(customerType);
    args.putSerializable(ARG_PAYMENT_TYPE, paymentType);
    args.putSerializable(ARG_CREDIT_CARDS, creditCards);
    args.putSerializable(ARG_CREDIT_CARD_SETTINGS, creditCardSettings);
    CreditCardListModalFragment fragment = new CreditCardListModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the retained fields stay as they are. A null card list is passed on unchanged,
    // and the adapter turns it into an empty list.
    if (savedInstanceState == null) {
      paymentType = (PaymentType) getArguments().getSerializable(ARG_PAYMENT_TYPE);
      creditCards = (ArrayList<CreditCardDto>) getArguments().getSerializable(ARG_CREDIT_CARDS);
      creditCardSettings = (CreditCardSettings) getArguments().getSerializable(ARG_CREDIT_CARD_SETTINGS);
    }
  }

  @Override
  public String getTitleText() {
    // Falls back to the generic card-list title when there is no payment type or it has no name.
    return paymentType != null && paymentType.name != null ? paymentType.name : getString(R.string.bookingFragments_creditCardsTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_credit_card_list;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    positiveButton.setVisibility(View.GONE);
    RecyclerView recyclerView = view.findViewById(R.id.creditCardListModalFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(new CreditCardListAdapter(creditCards, new OnListItemSelectedListener<CreditCardDto>() {
      @Override
      public void onItemSelected(CreditCardDto creditCard) {
        Bundle result = new Bundle();
        result.putSerializable(RESULT_PAYMENT_TYPE, paymentType);
        result.putSerializable(RESULT_CREDIT_CARD, creditCard);
        // The caller reads RESULT_PAYMENT_TYPE and RESULT_CREDIT_CARD from the bundle delivered
        // under RESULT_KEY.
        ModalNavigation.backWithFragmentResult(CreditCardListModalFragment.this, RESULT_KEY, result);
      }
    }));
  }

  @Override
  public void onPositiveButtonClick() {
    // list only: a card is chosen by a tap
  }
}
