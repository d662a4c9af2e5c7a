/*
 * Binds a list of CreditCardDto items to rows that show each card's masked number, and reports a
 * tapped card to an optional listener. A null list is replaced by an empty one, so the item count
 * is zero rather than failing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Saved credit cards (masked number); a tap selects one. */
public class CreditCardListAdapter extends RecyclerView.Adapter<CreditCardListAdapter.ViewHolder> {

  protected List<CreditCardDto> creditCards;
  protected OnListItemSelectedListener<CreditCardDto> onListItemSelectedListener;

  public CreditCardListAdapter(List<CreditCardDto> creditCards, OnListItemSelectedListener<CreditCardDto> onListItemSelectedListener) {
    this.creditCards = creditCards != null ? creditCards : new ArrayList<CreditCardDto>();
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__credit_card, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // The card is captured at bind time, so a recycled row reports the card it was most recently
    // bound to.
    final CreditCardDto creditCard = creditCards.get(position);
    holder.numberTextView.setText(creditCard.maskedNumber);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The listener may be null, and a tap then does nothing.
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(creditCard);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return creditCards.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public TextView numberTextView;
    @FindView
    public ImageView typeImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the @FindView fields from the inflated row before onBindViewHolder reads them.
      MetaHelper.findViews(this, itemView);
    }
  }
}
