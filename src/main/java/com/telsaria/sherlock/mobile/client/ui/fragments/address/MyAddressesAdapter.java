/*
 * RecyclerView adapter for favourite addresses, each row showing a name, an address line, an
 * optional note and a remove button. It holds its own list, which setItems replaces as a whole. A
 * tap on a row passes that row's address to the select listener. A tap on remove first drops the
 * row from the list and animates it out, and only then hands the address to the remove listener.
 * getItems returns the live list, so it reflects removals made here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** The customer's addresses; a tap selects one, the remove button removes it. */
public class MyAddressesAdapter extends RecyclerView.Adapter<MyAddressesAdapter.MyAddressViewHolder> {

  protected List<FavouriteAddress> items = new ArrayList<>();
  protected OnListItemSelectedListener<FavouriteAddress> listener;
  protected SwipeToRemoveAdapter.OnItemRemoveListener<FavouriteAddress> onItemRemoveListener;

  public MyAddressesAdapter(List<FavouriteAddress> items, OnListItemSelectedListener<FavouriteAddress> listener,
               SwipeToRemoveAdapter.OnItemRemoveListener<FavouriteAddress> onItemRemoveListener) {
    this.listener = listener;
    this.onItemRemoveListener = onItemRemoveListener;
    setItems(items);
  }

  public void setItems(List<FavouriteAddress> items) {
    // Copies into a new ArrayList, so removals made here and changes the caller makes to its own
    // list do not affect each other. A null list gives an empty one.
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<FavouriteAddress>();
    notifyDataSetChanged();
  }

  /**
   * Returns the internal list itself. Changes made through it are not announced to the
   * RecyclerView.
   */
  public List<FavouriteAddress> getItems() {
    return items;
  }

  @NonNull
  @Override
  public MyAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MyAddressViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item__my_address, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull final MyAddressViewHolder holder, int position) {
    final FavouriteAddress address = items.get(position);
    holder.title.setText(address.name);
    holder.desc.setText(address.address);
    holder.noteTitle.setText(address.note);
    // The note row is hidden when the note is blank.
    holder.noteLayout.setVisibility(StringUtils.isBlank(address.note) ? View.GONE : View.VISIBLE);
    holder.image.setImageResource(R.drawable.ic_address_favourite);
    // Holders are reused, so the remove state is reset on every bind. Otherwise a recycled row
    // could keep the progress or done view of a previous row.
    holder.removeImageView.setVisibility(View.VISIBLE);
    holder.removeProgressWheel.setVisibility(View.GONE);
    holder.removeCompleteImageView.setVisibility(View.GONE);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        listener.onItemSelected(address);
      }
    });
    holder.removeButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The position is read at tap time, not taken from the bind, because earlier removals
        // shift rows. For example, with A, B and C bound at 0, 1 and 2, once A is removed C's
        // holder reports 1, so remove(1) deletes C. NO_POSITION means the holder is no longer in
        // the adapter, and the tap is then ignored.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          items.remove(position);
          notifyItemRemoved(position);
          // Called after the list has changed, with the address captured when the row was bound.
          onItemRemoveListener.onItemRemove(address);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class MyAddressViewHolder extends RecyclerView.ViewHolder {

    @FindView
    CustomFontTextView title;

    @FindView
    TextView noteTitle, desc;

    @FindView
    RelativeLayout noteLayout, removeButton;

    @FindView
    ProgressWheel removeProgressWheel;

    @FindView
    AppCompatImageView image, removeCompleteImageView, removeImageView;

    /**
     * MetaHelper.findViews fills the annotated fields from itemView by their names.
     */
    public MyAddressViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
