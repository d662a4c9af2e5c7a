/*
 * Generic RecyclerView adapter that lists discount items, titling each one from the item itself
 * and showing the code applied to it when one exists. onBindViewHolder looks each item up in
 * appliedCodes. Rows with a code show that code and the "applied" subtitle; rows without one hide
 * the value and show the "tap to apply" subtitle. Taps pass the item to the listener.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Discount types or vouchers with their applied code; a tap selects one. */
public class DiscountAdapter<T> extends RecyclerView.Adapter<DiscountAdapter.DiscountItemViewHolder> {

  protected List<T> items;
  protected Map<T, String> appliedCodes;
  protected CustomerType customerType;
  protected OnListItemSelectedListener<T> onListItemSelectedListener;

  public DiscountAdapter(List<T> items, Map<T, String> appliedCodes, CustomerType customerType,
              OnListItemSelectedListener<T> onListItemSelectedListener) {
    this.items = items;
    // A null map becomes an empty map, so every lookup returns null and every row reads "tap to
    // apply".
    this.appliedCodes = appliedCodes != null ? appliedCodes : Collections.<T, String>emptyMap();
    this.customerType = customerType;
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  /** An enum constant such as PROMO_CODE reads "Promo code". */
  public static String getTitle(Object item) {
    // Enum constants are turned into words: GIFT_CARD becomes "gift card" and then "Gift card".
    // Lowercasing uses Locale.ROOT so the result does not depend on the device language. Anything
    // else goes through String.valueOf, so a null item reads "null".
    if (item instanceof Enum) {
      String name = ((Enum<?>) item).name().replace('_', ' ').toLowerCase(Locale.ROOT);
      // The empty check keeps charAt(0) from failing on an empty name.
      return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
    return String.valueOf(item);
  }

  @NonNull
  @Override
  public DiscountItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new DiscountItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__discount, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull DiscountItemViewHolder holder, int position) {
    final T item = items.get(position);
    // The lookup uses the item's equals and hashCode; for enum constants that means identity.
    String code = appliedCodes.get(item);
    holder.titleTextView.setText(getTitle(item));
    holder.discountValueTextView.setText(code);
    // The value view is shown only when a code exists.
    holder.discountValueTextView.setVisibility(code != null ? View.VISIBLE : View.GONE);
    holder.subTitleTextView.setText(code != null ? R.string.bookingFragments_discountApplied : R.string.bookingFragments_discountTapToApply);
    holder.iconImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(item);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class DiscountItemViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public ImageView iconImageView;
    @FindView
    public TextView titleTextView;
    @FindView
    public TextView subTitleTextView;
    @FindView
    public TextView discountValueTextView;

    public DiscountItemViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
