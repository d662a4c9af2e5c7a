/*
 * Pager adapter that builds one card per job service, highlights the service that is the job's own
 * and shows the job's price only on that card. Each page is a freshly inflated ViewHolder view,
 * added to the container and returned as the page key, which isViewFromObject compares and
 * destroyItem removes. A tap only reports the service to the listener, and the adapter itself
 * changes nothing. ViewHolder also works on its own: bind sets name, colour and selection,
 * setPrice switches between the priced layout and the name-only layout, and calculatePrice runs a
 * REST action through the injected executor and finishes in setPrice.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.PagerAdapter;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Service cards of the booking; a tap selects the service. */
public class BookingServicesAdapter extends PagerAdapter {

  protected List<JobService> services;
  protected JobContext job;
  protected CustomerType customerType;
  protected OnListItemSelectedListener<JobService> onListItemSelectedListener;

  public BookingServicesAdapter(List<JobService> services, JobContext job, CustomerType customerType,
                 OnListItemSelectedListener<JobService> onListItemSelectedListener) {
    // A null list is replaced with an empty one, so getCount returns 0 instead of failing.
    this.services = services != null ? services : new ArrayList<JobService>();
    this.job = job;
    this.customerType = customerType;
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @Override
  public int getCount() {
    return services.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // The key returned by instantiateItem is the page view itself.
    return view == object;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    final JobService service = services.get(position);
    ViewHolder holder = new ViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item__booking_service, container, false));
    // Selection uses reference identity, so an equal but distinct JobService object is not marked
    // as selected.
    boolean selected = service == job.service;
    holder.bind(service, selected, customerType);
    // Unselected cards get a null price and therefore the name-only layout.
    holder.setPrice(selected ? job.price : null);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(service);
        }
      }
    });
    // The page must be attached to the container before it is returned as its key.
    container.addView(holder.itemView);
    return holder.itemView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // object is the view returned by instantiateItem for this position.
    container.removeView((View) object);
  }

  /** A service card; also used as a row of the service list. */
  public static class ViewHolder {

    public final View itemView;

    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * The price last given to setPrice, or null when none is shown.
     */
    public Price price;

    @FindView
    public ConstraintLayout serviceImageLayout;
    @FindView
    public ImageView serviceCircleImageView;
    @FindView
    public ServiceImageView serviceImageView;
    @FindView
    public TextView serviceNameTextView;
    @FindView
    public TextView serviceNameWithoutPriceTextView;
    @FindView
    public Guideline priceStartGuideline;
    @FindView
    public TextView pricePrefixTextView;
    @FindView
    public CustomFontTextView priceTextView;
    @FindView
    public TextView extPriceTextView;
    @FindView
    public ImageView priceArrowRightImageView;
    @FindView
    public DilatingDotsProgressBar priceProgressBar;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
      MetaHelper.findViews(this, itemView);
      MetaHelper.inject(this, ChinaApplication.getInstance().getAppMetaScope());
    }

    public void bind(JobService service, boolean selected, CustomerType customerType) {
      int color = UiHelper.getCustomerTypePrimaryColor(customerType);
      serviceNameTextView.setText(service.name);
      serviceNameWithoutPriceTextView.setText(service.name);
      // The service image and the tinted circle both reflect the selection. INVISIBLE keeps the
      // circle's space on unselected cards.
      serviceImageView.setSelected(selected, customerType);
      serviceCircleImageView.setColorFilter(color);
      serviceCircleImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
      priceProgressBar.setDotColor(color);
      // The extra price is always hidden by bind.
      extPriceTextView.setVisibility(View.GONE);
    }

    /** Shows the price, or the name alone when there is none. */
    public void setPrice(Price price) {
      this.price = price;
      // The progress dots are hidden whether or not a price arrived.
      priceProgressBar.hide();
      boolean hasPrice = price != null;
      // formatAmount(12.5) gives "12.50" in a locale that uses a point and "12,50" in one that
      // uses a comma.
      priceTextView.setText(hasPrice ? formatAmount(price.amount) : null);
      // Two name views swap places: with a price, the name shows together with the prefix, amount
      // and arrow; without one, only the plain name view shows.
      serviceNameTextView.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
      pricePrefixTextView.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
      priceTextView.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
      priceArrowRightImageView.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
      serviceNameWithoutPriceTextView.setVisibility(hasPrice ? View.GONE : View.VISIBLE);
    }

    /** Runs the price calculation, showing the progress dots until its price arrives. */
    public void calculatePrice(RestAction<Price> action) {
      // The amount is hidden while loading. setPrice shows it again only if a price comes back.
      priceProgressBar.showNow();
      priceTextView.setVisibility(View.GONE);
      actionExecutor.execute(action, new ActionExecutor.Callback<Price>() {
        @Override
        public void onResult(RestActionResult<Price> result) {
          // A failed call is treated like no price, which leaves the name-only layout showing.
          setPrice(result.isSuccessful() ? result.value : null);
        }
      });
    }

    public static String formatAmount(double amount) {
      // Two decimals in the device locale, rounded half-up, so 3.456 becomes "3.46".
      return String.format(Locale.getDefault(), "%.2f", amount);
    }
  }
}
