/*
 * Shows FavouriteAddress rows with name, address and an optional note, and forwards the tapped
 * address to the selection listener when one is set. The list passed in is used as is, not copied,
 * so later changes to it appear only once the adapter is notified.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Favourite addresses: name, address and note; a tap selects one. */
public class FavoriteAddressesListAdapter extends RecyclerView.Adapter<FavoriteAddressesListAdapter.ItemViewHolder> {

  protected List<FavouriteAddress> items;
  protected OnListItemSelectedListener<FavouriteAddress> onListItemSelectedListener;

  public FavoriteAddressesListAdapter(List<FavouriteAddress> items, OnListItemSelectedListener<FavouriteAddress> onListItemSelectedListener) {
    // A null list is treated as empty, which gives a count of 0.
    this.items = items != null ? items : new ArrayList<FavouriteAddress>();
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__favorite_address, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    final FavouriteAddress address = items.get(position);
    holder.favoriteName.setText(address.name);
    holder.favoriteAddress.setText(address.address);
    // The note text is set even when it will be hidden, so a recycled row never keeps another
    // address's note.
    holder.noteTextView.setText(address.note);
    // Hidden when StringUtils.isNotEmpty reports the note as empty, so rows without a note lose
    // the extra line.
    holder.noteTextView.setVisibility(StringUtils.isNotEmpty(address.note) ? View.VISIBLE : View.GONE);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The null check covers FavoriteAddressesListFragment, whose listener is null after
        // recreation.
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(address);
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
    public TextView favoriteName;
    @FindView
    public TextView favoriteAddress;
    @FindView
    public TextView noteTextView;

    public ItemViewHolder(View itemView) {
      super(itemView);
      // Looks up the @FindView fields once, when the holder is created.
      MetaHelper.findViews(this, itemView);
    }
  }
}
