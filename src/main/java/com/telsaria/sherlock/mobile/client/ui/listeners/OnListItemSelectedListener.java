package com.telsaria.sherlock.mobile.client.ui.listeners;

/** Callbacks of a list: an item, its header or its footer was chosen. */
public class OnListItemSelectedListener<T> {

  public void onItemSelected(T item) {
  }

  public void onHeaderSelected() {
  }

  public void onFooterSelected() {
  }
}
