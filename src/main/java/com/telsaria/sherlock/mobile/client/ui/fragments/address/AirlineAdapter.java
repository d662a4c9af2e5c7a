/*
 * Turns a list of airlines into rows with the airline icon, name and code, and passes the tapped
 * airline to the listener. setItems swaps in a copy of the given list and redraws every row, which
 * is how the airline search applies its filter.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Rows of airlines (icon, name and code); a tap selects the airline. */
public class AirlineAdapter extends RecyclerView.Adapter<AirlineAdapter.AirlineItemViewHolder> {

  /**
   * Replaced in setItems, which the constructor calls, by a copy, so it is never the caller's
   * list.
   */
  protected List<Airline> items = new ArrayList<>();
  protected OnListItemSelectedListener<Airline> listener;

  public AirlineAdapter(List<Airline> items, OnListItemSelectedListener<Airline> listener) {
    this.listener = listener;
    setItems(items);
  }

  public void setItems(List<Airline> items) {
    // Null gives an empty list and no rows.
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<Airline>();
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public AirlineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new AirlineItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item__airline, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull AirlineItemViewHolder holder, int position) {
    final Airline airline = items.get(position);
    holder.nameTextView.setText(airline.name);
    holder.codeTextView.setText(airline.code);
    holder.iconImageView.setImageResource(R.drawable.ic_address_airline);
    // Each bind installs a listener for the airline at this position, replacing the one from the
    // holder's previous row.
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        listener.onItemSelected(airline);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class AirlineItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both text views are filled in by MetaHelper.findViews in the constructor.
     */
    @FindView
    TextView nameTextView, codeTextView;

    @FindView
    ImageView iconImageView;

    public AirlineItemViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
