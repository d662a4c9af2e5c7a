/*
 * Shows passengers as single-choice rows, each with a radio button, a name, a phone and an e-mail
 * line that is hidden when empty. The selected row is tracked as an index. A tap on the row or on
 * its radio button moves the index, redraws every row so only one stays checked, and reports the
 * passenger to the listener.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Passengers to choose one from: a radio button with name, phone and e-mail. */
public class AvailablePassengerAdapter extends RecyclerView.Adapter<AvailablePassengerAdapter.ViewHolder> {

  protected List<Contact> passengers;
  /**
   * indexOf compares with equals and gives -1 when the selected contact is null or absent, in
   * which case no row is checked.
   */
  protected int selectedPosition;
  protected CustomerType customerType;
  protected OnListItemSelectedListener<Contact> onListItemSelectedListener;

  public AvailablePassengerAdapter(List<Contact> passengers, Contact selected, CustomerType customerType,
                   OnListItemSelectedListener<Contact> onListItemSelectedListener) {
    // A null list becomes an empty one, so getItemCount and indexOf need no null checks.
    this.passengers = passengers != null ? passengers : new ArrayList<Contact>();
    this.selectedPosition = this.passengers.indexOf(selected);
    this.customerType = customerType;
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__available_passenger, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
    Contact contact = passengers.get(position);
    holder.nameTextView.setText(contact.name);
    holder.phoneTextView.setText(contact.phone);
    holder.emailTextView.setText(contact.email);
    holder.emailTextView.setVisibility(StringUtils.isNotEmpty(contact.email) ? View.VISIBLE : View.GONE);
    holder.radioButton.setCustomerType(customerType);
    holder.radioButton.setChecked(position == selectedPosition);
    // One listener serves both the row and the radio button, so tapping either one selects the
    // row.
    View.OnClickListener listener = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The position is read at click time rather than captured at bind time, so a tap selects
        // the right item even after items have moved.
        select(holder.getAdapterPosition());
      }
    };
    holder.itemView.setOnClickListener(listener);
    holder.radioButton.setOnClickListener(listener);
  }

  protected void select(int position) {
    // NO_POSITION comes when the holder is no longer bound to an item, for example during removal;
    // the tap is then ignored.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    selectedPosition = position;
    // The whole list is redrawn because the row that was checked before, wherever it is, must be
    // unchecked too.
    notifyDataSetChanged();
    if (onListItemSelectedListener != null) {
      onListItemSelectedListener.onItemSelected(passengers.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return passengers.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public CustomFontRadioButton radioButton;
    @FindView
    public CustomFontTextView nameTextView;
    @FindView
    public CustomFontTextView phoneTextView;
    @FindView
    public CustomFontTextView emailTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      MetaHelper.findViews(this, itemView);
    }
  }
}
