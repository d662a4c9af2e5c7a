/*
 * Fills a RecyclerView with one placeholder row, tinted in the customer type's colour, whose star
 * pulses as a hint for an empty favourites list. start() installs the adapter, and the pulse
 * begins when the row is bound. stop() halts the pulse on the rows attached to the RecyclerView at
 * that moment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/** Hint for the empty favourite bookings list: a row whose star pulses. */
public class FavoriteBookingsEmptyListAnimator {

  protected final RecyclerView recyclerView;
  protected final FavoriteBookingsEmptyListAdapter adapter;

  public FavoriteBookingsEmptyListAnimator(RecyclerView recyclerView, CustomerType customerType) {
    this.recyclerView = recyclerView;
    // The item count is fixed at 1: a single hint row.
    this.adapter = new FavoriteBookingsEmptyListAdapter(1, customerType);
  }

  public void start() {
    // Only sets the adapter; the pulse starts in onBindViewHolder once the RecyclerView lays out
    // the row.
    recyclerView.setAdapter(adapter);
  }

  public void stop() {
    // Walks only the children attached right now and skips any holder that is not of this
    // adapter's type.
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
      if (holder instanceof FavoriteBookingsEmptyListAdapter.ViewHolder) {
        ((FavoriteBookingsEmptyListAdapter.ViewHolder) holder).favoriteButton.stop();
      }
    }
  }

  public static class FavoriteBookingsEmptyListAdapter extends RecyclerView.Adapter<FavoriteBookingsEmptyListAdapter.ViewHolder> {

    protected final int itemCount;
    protected final CustomerType customerType;

    public FavoriteBookingsEmptyListAdapter(int itemCount, CustomerType customerType) {
      this.itemCount = itemCount;
      this.customerType = customerType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__favorite_bookings_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      // All three views share the customer type's primary colour, which is looked up again on
      // every bind.
      int color = UiHelper.getCustomerTypePrimaryColor(customerType);
      holder.favoriteButton.setColor(color);
      holder.favouriteStarImageView.setColorFilter(color);
      holder.favouriteTriangleImageView.setColorFilter(color);
      // Started on each bind, so a row that is bound again after stop() pulses again.
      holder.favoriteButton.start();
    }

    @Override
    public int getItemCount() {
      // Returns the count given to the constructor; the animator always passes 1.
      return itemCount;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

      @FindView
      public PulsatorLayout favoriteButton;
      @FindView
      public ImageView favoriteImageView;
      @FindView
      public ImageView favouriteTriangleImageView;
      @FindView
      public ImageView favouriteStarImageView;

      public ViewHolder(View itemView) {
        super(itemView);
        MetaHelper.findViews(this, itemView);
      }
    }
  }
}
