/*
 * Keeps its own copy of the items and removes rows in two ways: a left swipe, through the
 * ItemTouchHelper that attachSwipeToRemove installs, or each row's remove button. Both paths meet
 * in removeItem, which drops the item, animates the row out and only then tells the listener.
 * Subclasses create the holders and bind their own views in onBindItem, after onBindViewHolder has
 * reset the shared remove views.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** List adapter whose rows are removed by a left swipe or their remove button. */
public abstract class SwipeToRemoveAdapter<T, VH extends SwipeToRemoveAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH> {

  /**
   * Called once per removed item, after it has left the list and the row removal has been
   * announced.
   */
  public interface OnItemRemoveListener<T> {
    void onItemRemove(T item);
  }

  protected List<T> items;
  protected OnItemRemoveListener<T> onItemRemoveListener;

  public SwipeToRemoveAdapter(List<T> items, OnItemRemoveListener<T> onItemRemoveListener) {
    // A copy, so removing rows never changes the caller's list; null gives an empty list.
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
    this.onItemRemoveListener = onItemRemoveListener;
  }

  /** Binds the item's own views; the remove views are set up by onBindViewHolder. */
  protected abstract void onBindItem(VH holder, T item);

  @Override
  public void onBindViewHolder(@NonNull final VH holder, int position) {
    // Holders are recycled, so the remove views go back to their idle state on every bind in case
    // an earlier row left the progress wheel or the done image showing.
    holder.removeProgressWheel.setVisibility(View.GONE);
    holder.removeCompleteImageView.setVisibility(View.GONE);
    holder.removeImageView.setVisibility(View.VISIBLE);
    holder.removeButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Reads the position at click time, because earlier removals shift rows without rebinding
        // them.
        removeItem(holder.getAdapterPosition());
      }
    });
    onBindItem(holder, items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setItems(List<T> items) {
    this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
    notifyDataSetChanged();
  }

  public void removeItem(int position) {
    // Drops positions outside the list, such as RecyclerView.NO_POSITION (-1) for a row already on
    // its way out.
    if (position < 0 || position >= items.size()) {
      return;
    }
    T item = items.remove(position);
    notifyItemRemoved(position);
    Logger.INSTANCE.d("Item removed (position = %d)", position);
    if (onItemRemoveListener != null) {
      onItemRemoveListener.onItemRemove(item);
    }
  }

  public void attachSwipeToRemove(RecyclerView recyclerView) {
    // No drag directions and LEFT only for swipes; onMove returns false, so rows cannot be
    // reordered.
    new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
      @Override
      public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
        return false;
      }

      @Override
      public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        removeItem(viewHolder.getAdapterPosition());
      }
    }).attachToRecyclerView(recyclerView);
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public View removeButton;
    @FindView
    public ImageView removeImageView;
    @FindView
    public ProgressWheel removeProgressWheel;
    @FindView
    public ImageView removeCompleteImageView;

    public ItemViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
