package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** The customer's past and upcoming bookings. */
@Producer
public class HistoryListActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.historyListActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.historyListActivity_message;
  }
}
