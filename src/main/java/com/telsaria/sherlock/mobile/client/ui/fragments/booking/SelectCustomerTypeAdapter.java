/*
 * RecyclerView adapter that draws one row per customer type, coloured by that type, with a check
 * mark on the type equal to selected. A tap hands the row's type to the listener; the adapter
 * never changes selected itself, so the mark does not move on tap.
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

import java.util.List;

/** Customer types; the current one is ticked, a tap selects one. */
public class SelectCustomerTypeAdapter extends RecyclerView.Adapter<SelectCustomerTypeAdapter.ViewHolder> {

  protected List<CustomerType> customerTypes;
  /**
   * Compared with ==, which works because CustomerType is an enum; null means no row is ticked.
   */
  protected CustomerType selected;
  /**
   * May be null; taps are then ignored.
   */
  protected OnListItemSelectedListener<CustomerType> onListItemSelectedListener;

  public SelectCustomerTypeAdapter(List<CustomerType> customerTypes, CustomerType selected,
                   OnListItemSelectedListener<CustomerType> onListItemSelectedListener) {
    this.customerTypes = customerTypes;
    this.selected = selected;
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__customer_type, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final CustomerType customerType = customerTypes.get(position);
    // Only RETAIL gets the retail label; every other type is shown with the corporate label.
    holder.nameTextView.setText(customerType == CustomerType.RETAIL ? R.string.bookingFragments_customerTypeRetail : R.string.bookingFragments_customerTypeCorporate);
    holder.nameTextView.setTextColor(UiHelper.getCustomerTypePrimaryColor(customerType));
    holder.checkImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    // INVISIBLE rather than GONE keeps the mark's space in each row.
    holder.checkImageView.setVisibility(customerType == selected ? View.VISIBLE : View.INVISIBLE);
    // The listener is set on every bind because a recycled holder still carries the one from its
    // previous row.
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(customerType);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return customerTypes.size();
  }

  /**
   * The fields are filled by MetaHelper.findViews from itemView in the constructor, so they are
   * ready before onBindViewHolder runs.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public ImageView checkImageView;
    @FindView
    public TextView nameTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
