/*
 * Shows the booking's payment types as a list, marks the one already on the job, and closes with
 * the job updated to the chosen type and card. newInstance packs the job, the types and the cards
 * into arguments, and onCreate reads them back. onCreate also registers a listener for the result
 * of the card list, and onViewCreated builds one row per type. Tapping a type that needs no card
 * calls select at once. Tapping a type that needs a card opens CreditCardListModalFragment above
 * this modal, and its result comes back through the listener into select. select writes into the
 * shared job and ends the modal with RESULT_OK.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.CreditCardListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

import java.util.ArrayList;

/** Picks how the booking is paid (and the card); returns JOB_CONTEXT. */
public class BookingPaymentMethodModalFragment extends BaseSubmitModalFragment {

  /**
   * Argument keys; JOB_CONTEXT is also the extra name under which select returns the updated job.
   */
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_PAYMENT_TYPES = "PAYMENT_TYPES";
  private static final String ARG_CREDIT_CARDS = "CREDIT_CARDS";

  @Inject
  protected ActionExecutor actionExecutor;

  /**
   * The single job object that select mutates and then returns, so the caller receives the same
   * instance with its fields changed.
   */
  @Retain
  protected JobContext job;
  @Retain
  protected ArrayList<PaymentType> paymentTypes;
  @Retain
  protected ArrayList<CreditCardDto> creditCards;

  public static BookingPaymentMethodModalFragment newInstance(CustomerType customerType, JobContext job,
                                ArrayList<PaymentType> paymentTypes, ArrayList<CreditCardDto> creditCards) {
    Bundle args = customerTypeArguments(customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putSerializable(ARG_PAYMENT_TYPES, paymentTypes);
    args.putSerializable(ARG_CREDIT_CARDS, creditCards);
    BookingPaymentMethodModalFragment fragment = new BookingPaymentMethodModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read only while job is still unset, so values already restored into the
    // retained fields are not overwritten on recreation.
    if (job == null) {
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
      paymentTypes = (ArrayList<PaymentType>) getArguments().getSerializable(ARG_PAYMENT_TYPES);
      creditCards = (ArrayList<CreditCardDto>) getArguments().getSerializable(ARG_CREDIT_CARDS);
    }
    // A missing job argument becomes an empty JobContext, so the check-mark test and select can
    // always write to and read from job.
    if (job == null) {
      job = new JobContext();
    }
    // The card list is opened through ModalNavigation.open into this same parent manager, so its
    // result is delivered here. Registering in onCreate, with this modal as lifecycle owner, puts
    // the listener in place before that result can arrive.
    getParentFragmentManager().setFragmentResultListener(CreditCardListModalFragment.RESULT_KEY, this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        select((PaymentType) result.getSerializable(CreditCardListModalFragment.RESULT_PAYMENT_TYPE),
            (CreditCardDto) result.getSerializable(CreditCardListModalFragment.RESULT_CREDIT_CARD));
      }
    });
  }

  @Override
  public String getTitleText() {
    return getString(R.string.bookingFragments_paymentMethodTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_booking_payment_method;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Selection happens by tapping a row, so the submit button is hidden.
    positiveButton.setVisibility(View.GONE);
    LinearLayout listLayout = view.findViewById(R.id.bookingPaymentMethodModalFragment_listLayout);
    // With no payment types the list simply stays empty.
    if (paymentTypes == null) {
      return;
    }
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    for (final PaymentType paymentType : paymentTypes) {
      View row = LayoutInflater.from(getContext()).inflate(R.layout.item__payment_type, listLayout, false);
      ((TextView) row.findViewById(R.id.paymentTypeItem_nameTextView)).setText(paymentType.name);
      ImageView checkImageView = row.findViewById(R.id.paymentTypeItem_checkImageView);
      checkImageView.setColorFilter(color);
      // The check is matched by name rather than by identity, so a deserialized copy of the job's
      // type still matches. INVISIBLE keeps the icon's space so all rows line up.
      checkImageView.setVisibility(job.paymentType != null && paymentType.name != null
          && paymentType.name.equals(job.paymentType.name) ? View.VISIBLE : View.INVISIBLE);
      row.setOnClickListener(new OnOneClickAdapter() {
        @Override
        public void onOneClick(View v) {
          // A card-bound type opens the card list with this type and the known cards. Any other
          // type is selected with no card.
          if (paymentType.creditCardRequired) {
            ModalNavigation.open(BookingPaymentMethodModalFragment.this,
                CreditCardListModalFragment.newInstance(customerType, paymentType, creditCards, null));
          } else {
            select(paymentType, null);
          }
        }
      });
      listLayout.addView(row);
    }
  }

  /**
   * Both fields are always overwritten, so choosing a type without a card clears a card chosen
   * earlier.
   */
  protected void select(PaymentType paymentType, CreditCardDto creditCard) {
    job.paymentType = paymentType;
    job.creditCard = creditCard;
    ModalNavigation.backWithResult(this, new Intent().putExtra(ARG_JOB_CONTEXT, job));
  }

  /**
   * The button is hidden in onViewCreated, so nothing ever calls this.
   */
  @Override
  public void onPositiveButtonClick() {
    // list only: a payment type is chosen by a tap
  }
}
