/*
 * Turns a list of addresses into rows that show each address's label and one shared icon, and
 * hands the tapped address to the listener. The adapter keeps its own copy of the list, so callers
 * filter by passing a new list to setItems, which redraws every row.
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
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Rows of addresses; a tap selects one. */
public class AddressAdapter<T extends Address> extends RecyclerView.Adapter<AddressAdapter.AddressItemViewHolder> {

  protected List<T> items = new ArrayList<>();
  /**
   * Drawable shown on every row, whatever the address.
   */
  protected int iconResId;
  protected OnListItemSelectedListener<T> listener;

  public AddressAdapter(List<T> items, int iconResId, OnListItemSelectedListener<T> listener) {
    this.iconResId = iconResId;
    this.listener = listener;
    setItems(items);
  }

  public void setItems(List<T> items) {
    // Copies the list so later changes to the caller's list do not reach the rows; null gives an
    // empty list.
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public AddressItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new AddressItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item__address, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull AddressItemViewHolder holder, int position) {
    final T address = items.get(position);
    holder.nameTextView.setText(getLabel(address));
    holder.addressTypeImageView.setImageResource(iconResId);
    // The listener gets the address captured at bind time; a rebind replaces the click listener
    // with one for the new item.
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        listener.onItemSelected(address);
      }
    });
  }

  /** A favourite shows its name, any other address its text. */
  public static String getLabel(Address address) {
    // A favourite whose name is blank or null falls back to its address text, so a favourite named
    // "Home" shows Home while an unnamed one shows its address.
    if (address instanceof FavouriteAddress && StringUtils.isNotBlank(((FavouriteAddress) address).name)) {
      return ((FavouriteAddress) address).name;
    }
    return address.address;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class AddressItemViewHolder extends RecyclerView.ViewHolder {

    @FindView
    TextView nameTextView;

    @FindView
    ImageView addressTypeImageView;

    public AddressItemViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
