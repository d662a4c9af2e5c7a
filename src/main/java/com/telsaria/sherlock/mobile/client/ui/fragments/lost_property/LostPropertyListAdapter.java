/*
 * Lists BookingDetails rows with number, status, date, time and pickup and drop-off addresses, and
 * passes the tapped booking to the listener. The adapter keeps its own copy of the list, and
 * setItems replaces that copy as a whole; the constructor uses setItems as well.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Bookings with lost items reported; a tap selects one. */
public class LostPropertyListAdapter extends RecyclerView.Adapter<LostPropertyListAdapter.ViewHolder> {

  /**
   * Replaced by setItems in the constructor.
   */
  protected List<BookingDetails> items = new ArrayList<>();
  protected OnListItemSelectedListener<BookingDetails> listener;

  public LostPropertyListAdapter(List<BookingDetails> items, OnListItemSelectedListener<BookingDetails> listener) {
    this.listener = listener;
    setItems(items);
  }

  public void setItems(List<BookingDetails> items) {
    // Copies the list, so later changes to the caller's list do not reach the adapter until
    // setItems is called again; null becomes an empty list.
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<BookingDetails>();
    // A full refresh is needed because divider visibility depends on which row is last.
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item__lost_property_booking, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final BookingDetails booking = items.get(position);
    holder.orderNumTextView.setText(booking.number);
    holder.statusTextView.setText(booking.status);
    holder.dateTextView.setText(HistoryDetailsFragment.formatDate(booking.date));
    holder.timeTextView.setText(HistoryDetailsFragment.formatTime(booking.date));
    holder.pickupTextView.setText(booking.pickupAddress);
    // A blank drop-off address switches only the label to the as-directed text; the address itself
    // is set as given.
    boolean asDirected = StringUtils.isBlank(booking.dropoffAddress);
    holder.dropoffTypeTextView.setText(asDirected ? R.string.history_asDirected : R.string.history_dropoff);
    holder.dropoffTextView.setText(booking.dropoffAddress);
    holder.dropoffTypeImageView.setImageResource(R.drawable.ic_history_dropoff);
    // Every row but the last shows a divider: with 3 items, positions 0 and 1 show it and position
    // 2 hides it.
    holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // There is no null check here, so the constructor must receive a listener.
        listener.onItemSelected(booking);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @FindView
    TextView dropoffTypeTextView, dropoffTextView, orderNumTextView, statusTextView, timeTextView,
         dateTextView, pickupTextView;

    @FindView
    View divider;

    @FindView
    ImageView dropoffTypeImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Binds the @FindView fields from the row view once per holder, so each bind only sets
      // values.
      MetaHelper.findViews(this, itemView);
    }
  }
}
