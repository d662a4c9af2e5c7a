/*
 * Shows favourite bookings as rows with the favourite name, the service name and icon, and a tint
 * from each booking's customer type. It forwards the tapped booking to the selection listener when
 * one is set. The list passed in is used as is, not copied.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/** Favourite bookings: name and service; a tap selects one. */
public class FavoriteBookingsListAdapter extends RecyclerView.Adapter<FavoriteBookingsListAdapter.ItemViewHolder> {

  @Inject
  protected Resources resources;
  @Inject
  protected ActionExecutor executor;
  @Inject
  protected Application app;

  protected List<BookingDetails> items;
  protected OnListItemSelectedListener<BookingDetails> onListItemSelectedListener;

  public FavoriteBookingsListAdapter(List<BookingDetails> items, OnListItemSelectedListener<BookingDetails> onListItemSelectedListener) {
    // Injection runs first so that resources is set before onBindViewHolder needs it for the
    // no-service text.
    MetaHelper.inject(this, ChinaApplication.getInstance().getAppMetaScope());
    // Null becomes an empty list, which gives a count of 0.
    this.items = items != null ? items : new ArrayList<BookingDetails>();
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__favorite_booking, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    final BookingDetails booking = items.get(position);
    // This one colour per row drives the account strip and the service background; the icon gets
    // the customer type itself.
    int color = UiHelper.getCustomerTypePrimaryColor(booking.customerType);
    holder.favoriteName.setText(booking.favouriteName);
    // A booking without a service shows the no-service string in place of a name.
    holder.favoriteService.setText(booking.service != null ? booking.service.name : resources.getString(R.string.bookingFragments_noService));
    // The icon is always shown in its selected state.
    holder.serviceImageView.setSelected(true, booking.customerType);
    // An alpha of 40 out of 255 makes the colour about 16% opaque, a light tint of the strip
    // colour.
    holder.serviceBackgroundView.setBackgroundColor(ColorUtils.setAlphaComponent(color, 40));
    holder.accountIndicatorView.setBackgroundColor(color);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // With a null listener, taps are ignored.
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(booking);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public View accountIndicatorView;
    @FindView
    public ServiceImageView serviceImageView;
    @FindView
    public View serviceBackgroundView;
    @FindView
    public TextView favoriteName;
    @FindView
    public TextView favoriteService;

    public ItemViewHolder(View itemView) {
      super(itemView);
      // Looks up the @FindView fields from the row view once per holder.
      MetaHelper.findViews(this, itemView);
    }
  }
}
