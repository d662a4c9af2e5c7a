/*
 * Shows lost items in a RecyclerView with description, date, time and a finished or in-progress
 * status. A row tap goes to the selection listener, and the remove button goes to the remove
 * listener. The adapter keeps its own copy of the list, replaced whole by setItems; the owning
 * fragment calls setItems with a filtered subset. Each holder's views are bound by
 * MetaHelper.findViews from its @FindView fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Lost items of a booking; a tap selects one. */
public class LostPropertyAdapter extends RecyclerView.Adapter<LostPropertyAdapter.ViewHolder> {

  /**
   * Replaced with a fresh copy on every setItems, so later changes to the caller's list only
   * appear after setItems is called again.
   */
  protected List<LostPropertyDto> items = new ArrayList<>();
  protected OnListItemSelectedListener<LostPropertyDto> listener;
  protected SwipeToRemoveAdapter.OnItemRemoveListener<LostPropertyDto> onItemRemoveListener;

  public LostPropertyAdapter(List<LostPropertyDto> items, OnListItemSelectedListener<LostPropertyDto> listener,
                SwipeToRemoveAdapter.OnItemRemoveListener<LostPropertyDto> onItemRemoveListener) {
    this.listener = listener;
    this.onItemRemoveListener = onItemRemoveListener;
    setItems(items);
  }

  public void setItems(List<LostPropertyDto> items) {
    // A null list becomes empty. notifyDataSetChanged rebinds every row because no diff is
    // computed.
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<LostPropertyDto>();
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item__lost_property, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Declared final so the click listeners below capture this row's item. A rebound holder gets
    // new listeners that replace the old ones.
    final LostPropertyDto item = items.get(position);
    holder.propertyNameTextView.setText(item.description);
    holder.dateTextView.setText(HistoryDetailsFragment.formatDate(item.date));
    holder.timeTextView.setText(HistoryDetailsFragment.formatTime(item.date));
    holder.statusTextView.setText(item.finished ? R.string.lostProperty_finished : R.string.lostProperty_inProgress);
    holder.statusIndicatorView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
        item.finished ? R.color.lostProperty_finished : R.color.lostProperty_inProgress));
    // The divider is hidden only on the last row. For example, with 3 items, position 2 has no
    // divider.
    holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    // Finished items offer no remove button.
    holder.removeButton.setVisibility(item.finished ? View.GONE : View.VISIBLE);
    holder.removeButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Both listeners are called without a null check, so they must be set before rows can be
        // clicked.
        onItemRemoveListener.onItemRemove(item);
      }
    });
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        listener.onItemSelected(item);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @FindView
    TextView timeTextView, dateTextView, propertyNameTextView, statusTextView;

    @FindView
    View divider, removeButton, statusIndicatorView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills this holder's @FindView fields from the row view.
      MetaHelper.findViews(this, itemView);
    }
  }
}
