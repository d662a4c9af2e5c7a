/*
 * Binds active bookings (BookingListDto) into rows on top of SwipeToRemoveAdapter. The superclass
 * receives the list and the removal listener and calls onBindItem with each row's booking. This
 * class only inflates the row layout, fills the views and forwards taps to an optional selection
 * listener.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;

import java.util.List;

/** Active bookings; a tap selects one, a swipe removes it. */
public class ActiveBookingsListAdapter extends SwipeToRemoveAdapter<BookingListDto, ActiveBookingsListAdapter.ItemViewHolder> {

  /**
   * May be null, and taps are then ignored; ActiveBookingsListFragment does not keep its listener
   * across recreation.
   */
  protected OnListItemSelectedListener<BookingListDto> onListItemSelectedListener;

  public ActiveBookingsListAdapter(List<BookingListDto> bookings,
                   OnItemRemoveListener<BookingListDto> onItemDeleteListener,
                   OnListItemSelectedListener<BookingListDto> onListItemSelectedListener) {
    super(bookings, onItemDeleteListener);
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Every row uses the same layout, and viewType is ignored.
    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__active_booking, parent, false));
  }

  @Override
  protected void onBindItem(ItemViewHolder holder, final BookingListDto booking) {
    holder.numberTextView.setText(booking.number);
    holder.statusTextView.setText(booking.status);
    holder.pickupTextView.setText(booking.pickupAddress);
    holder.dropoffTextView.setText(booking.destinationAddress);
    // Only null hides the drop-off icon; an empty destination string still shows it, next to an
    // empty text.
    holder.dropoffImageView.setVisibility(booking.destinationAddress != null ? View.VISIBLE : View.GONE);
    holder.driverNameTextView.setText(booking.driverName);
    // The driver follows the same rule: the icon depends only on whether driverName is null.
    holder.driverImageView.setVisibility(booking.driverName != null ? View.VISIBLE : View.GONE);
    // The left strip takes the primary colour of the booking's customer type.
    holder.accountIndicatorView.setBackgroundColor(UiHelper.getCustomerTypePrimaryColor(booking.customerType));
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(booking);
        }
      }
    });
  }

  public static class ItemViewHolder extends SwipeToRemoveAdapter.ItemViewHolder {

    @FindView
    public View accountIndicatorView;
    @FindView
    public TextView numberTextView;
    @FindView
    public TextView statusTextView;
    @FindView
    public TextView pickupTextView;
    @FindView
    public ImageView dropoffImageView;
    @FindView
    public TextView dropoffTextView;
    @FindView
    public ImageView driverImageView;
    @FindView
    public TextView driverNameTextView;

    public ItemViewHolder(View itemView) {
      super(itemView);
    }
  }
}
