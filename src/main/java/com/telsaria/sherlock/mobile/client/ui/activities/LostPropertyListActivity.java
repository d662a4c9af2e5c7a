package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** Lost property reports of the customer's bookings. */
@Producer
public class LostPropertyListActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.lostPropertyListActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.lostPropertyListActivity_message;
  }
}
