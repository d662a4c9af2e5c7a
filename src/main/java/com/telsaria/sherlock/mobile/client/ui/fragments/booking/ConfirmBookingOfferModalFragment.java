/*
 * Confirmation modal whose message shows either a generic text or the offer's price, with its
 * extra price on a second line. newInstance stores both prices and the showPrice flag as
 * arguments. onCreate reads them back on every creation, and getMessageText chooses the text from
 * them.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

import org.brooth.androjeta.retain.Retain;

import java.util.Locale;

/** Asks to accept a partner driver's offer; accepting returns RESULT_OK. */
public class ConfirmBookingOfferModalFragment extends BaseConfirmModalFragment {

  @Retain
  protected Price price;
  @Retain
  protected Price extPrice;
  @Retain
  protected boolean showPrice;

  public static ConfirmBookingOfferModalFragment newInstance(CustomerType customerType, Price price, Price extPrice,
                                boolean showPrice) {
    ConfirmBookingOfferModalFragment fragment = new ConfirmBookingOfferModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable("OFFER_PRICE", price);
    arguments.putSerializable("OFFER_EXT_PRICE", extPrice);
    arguments.putBoolean("SHOW_PRICE", showPrice);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read unconditionally, so the arguments always replace any retained values.
    price = (Price) getArguments().getSerializable("OFFER_PRICE");
    extPrice = (Price) getArguments().getSerializable("OFFER_EXT_PRICE");
    showPrice = getArguments().getBoolean("SHOW_PRICE");
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.confirmBookingOfferModalFragment_title);
  }

  @Override
  protected String getMessageText() {
    // If showPrice is false or price is missing, the generic message is shown. An extra price is
    // never shown without a main price.
    if (!showPrice || price == null) {
      return getString(R.string.confirmBookingOfferModalFragment_message);
    }
    String text = getString(R.string.confirmBookingOfferModalFragment_price, format(price));
    // For example, a price of 20 and an extra price of 5 give the price line with "20.00", a line
    // break, then the extra line with "5.00".
    if (extPrice != null) {
      text += "\n" + getString(R.string.confirmBookingOfferModalFragment_extPrice, format(extPrice));
    }
    return text;
  }

  private static String format(Price price) {
    // Two decimals in the device locale, the same format as the service cards.
    return String.format(Locale.getDefault(), "%.2f", price.amount);
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.confirmBookingOfferModalFragment_positive);
  }
}
