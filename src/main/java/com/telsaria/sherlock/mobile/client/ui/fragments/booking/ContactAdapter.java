/*
 * RecyclerView adapter that lists contacts by name and phone and reports a tapped contact to the
 * listener. setItems swaps the list and redraws every row. Each bind attaches a fresh click
 * listener that is tied to that position's contact, so recycled rows never report a stale contact.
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
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

/** Contacts with name and phone; a tap selects one. */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

  protected List<Contact> contacts;
  protected OnListItemSelectedListener<Contact> onListItemSelectedListener;

  public ContactAdapter(List<Contact> contacts, OnListItemSelectedListener<Contact> onListItemSelectedListener) {
    // A null list becomes an empty one, so getItemCount returns 0.
    this.contacts = contacts != null ? contacts : new ArrayList<Contact>();
    this.onListItemSelectedListener = onListItemSelectedListener;
  }

  /**
   * Stores the given list reference itself, not a copy, and rebinds every row through
   * notifyDataSetChanged.
   */
  public void setItems(List<Contact> contacts) {
    this.contacts = contacts;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__contact, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Final so the click listener captures the contact of this bind. A recycled holder gets a new
    // listener on every bind.
    final Contact contact = contacts.get(position);
    holder.nameTextView.setText(contact.name);
    holder.phoneTextView.setText(contact.phone);
    holder.itemView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        if (onListItemSelectedListener != null) {
          onListItemSelectedListener.onItemSelected(contact);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return contacts.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @FindView
    public ImageView iconImageView;
    @FindView
    public TextView nameTextView;
    @FindView
    public TextView phoneTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the @FindView fields from the row view.
      MetaHelper.findViews(this, itemView);
    }
  }
}
