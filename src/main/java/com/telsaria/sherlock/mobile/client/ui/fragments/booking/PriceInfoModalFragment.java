/*
 * Shows how a booking's price breaks down, plus its tariff description, in a modal screen.
 * newInstance packs the customer type, JobContext and a showPrice flag; onCreate reads them only
 * when there is no saved state. onViewCreated turns job.price into one row per price item and a
 * total row, each via addPriceRow, and fills the description. The price section and the
 * description section are shown or hidden independently of each other.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/** How the booking's price is made up, and the tariff text. */
public class PriceInfoModalFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_SHOW_PRICE = "SHOW_PRICE";

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected LinearLayout priceBaseLayout;
  @FindView
  protected LinearLayout priceListLayout;
  @FindView
  protected LinearLayout totalPriceLayout;
  @FindView
  protected LinearLayout tariffDescriptionLayout;
  @FindView
  protected ImageView tariffDescriptionImageView;
  @FindView
  protected TextView tariffDescriptionTextView;

  @Retain
  protected CustomerType customerType;
  @Retain
  protected JobContext job;
  @Retain
  protected boolean showPrice;

  public static PriceInfoModalFragment newInstance(CustomerType customerType, JobContext job, boolean showPrice) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putBoolean(ARG_SHOW_PRICE, showPrice);
    PriceInfoModalFragment fragment = new PriceInfoModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read only without saved state; after recreation the three fields keep the
    // values they hold.
    if (savedInstanceState == null) {
      customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
      job = (JobContext) getArguments().getSerializable(ARG_JOB_CONTEXT);
      // Defaults to true, so arguments without the flag show the price.
      showPrice = getArguments().getBoolean(ARG_SHOW_PRICE, true);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_price_info, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ModalNavigation.addCloseButton(this, toolbarView);
    tariffDescriptionImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    // job is not replaced when the argument was null, so everything below goes through price,
    // which is null in that case.
    Price price = job != null ? job.price : null;
    // The price section needs both showPrice and a price; rows are still added when showPrice is
    // false, inside a hidden layout.
    priceBaseLayout.setVisibility(showPrice && price != null ? View.VISIBLE : View.GONE);
    if (price != null) {
      // A price with no items still gets its total row.
      if (price.items != null) {
        for (Price item : price.items) {
          addPriceRow(priceListLayout, item.name, item.amount);
        }
      }
      // The total shows price.amount as given, not a sum of the item amounts.
      addPriceRow(totalPriceLayout, getString(R.string.bookingFragments_priceTotal), price.amount);
    }
    String description = price != null ? price.description : null;
    tariffDescriptionTextView.setText(description);
    // Visibility follows StringUtils.isNotBlank and ignores showPrice, so the tariff text can show
    // while the price is hidden.
    tariffDescriptionLayout.setVisibility(StringUtils.isNotBlank(description) ? View.VISIBLE : View.GONE);
  }

  /**
   * Inflates one item__price row with layout as parent for its layout params, then attaches it
   * with addView; the amount text comes from BookingServicesAdapter.ViewHolder.formatAmount.
   */
  protected void addPriceRow(LinearLayout layout, String name, double amount) {
    View row = LayoutInflater.from(getContext()).inflate(R.layout.item__price, layout, false);
    ((TextView) row.findViewById(R.id.priceItem_nameTextView)).setText(name);
    ((TextView) row.findViewById(R.id.priceItem_amountTextView)).setText(BookingServicesAdapter.ViewHolder.formatAmount(amount));
    layout.addView(row);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
