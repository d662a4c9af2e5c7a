/*
 * RecyclerView adapter whose first row is a header of special actions, followed by one row per
 * address. Adapter position 0 is the header, so the item count is the list size plus one and
 * address rows read items[position - 1]. Every header child and the "more options" text share one
 * click listener from the caller, which must tell them apart by the clicked view. Address rows
 * reuse AddressAdapter's item holder and pass their address to the select listener.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Address search list: a header of special actions, then addresses. */
public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  protected List<Address> items = new ArrayList<>();
  protected OnListItemSelectedListener<Address> listener;
  /** Opens the action host's tag that the clicked header row carries. */
  protected View.OnClickListener onSpecialActionClickListener;

  public SelectAddressAdapter(List<? extends Address> items, OnListItemSelectedListener<Address> listener,
                View.OnClickListener onSpecialActionClickListener) {
    this.listener = listener;
    this.onSpecialActionClickListener = onSpecialActionClickListener;
    setItems(items);
  }

  public void setItems(List<? extends Address> items) {
    // Copying into a new ArrayList<Address> widens List<? extends Address>, so any subtype fits. A
    // null list gives an empty one, and the header still shows.
    this.items = items != null ? new ArrayList<Address>(items) : new ArrayList<Address>();
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Only position 0 is the header. With three addresses, positions 1 to 3 map to items 0 to 2.
    return position == 0 ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override
  public int getItemCount() {
    // The extra one keeps the header present when there are no addresses, giving a count of 1.
    return items.size() + 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == TYPE_HEADER) {
      return new HeaderViewHolder(inflater.inflate(R.layout.item__select_address_header, parent, false));
    }
    return new AddressAdapter.AddressItemViewHolder(inflater.inflate(R.layout.item__address, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof HeaderViewHolder) {
      HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
      holder.showMoreOptionsTextView.setOnClickListener(onSpecialActionClickListener);
      // The recent-addresses caption is hidden when the list is empty. setItems triggers a full
      // rebind, so the header updates with it.
      holder.recentAddressesTextView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
      setActionClickListener(holder.mainSpecialActionsLayout);
      setActionClickListener(holder.specialActionsLayout);
      return;
    }
    AddressAdapter.AddressItemViewHolder holder = (AddressAdapter.AddressItemViewHolder) viewHolder;
    final Address address = items.get(position - 1);
    holder.nameTextView.setText(address.address);
    // Every address row gets the recent icon, whatever the address's type.
    holder.addressTypeImageView.setImageResource(R.drawable.ic_address_recent);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        listener.onItemSelected(address);
      }
    });
  }

  private void setActionClickListener(LinearLayout layout) {
    // Only direct children of the layout are wired; views nested inside them are not.
    for (int i = 0; i < layout.getChildCount(); i++) {
      layout.getChildAt(i).setOnClickListener(onSpecialActionClickListener);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {

    @FindView
    LinearLayout mainSpecialActionsLayout, specialActionsLayout;

    @FindView
    TextView showMoreOptionsTextView, recentAddressesTextView;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
