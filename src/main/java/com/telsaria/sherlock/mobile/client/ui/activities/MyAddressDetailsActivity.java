package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** One saved address: its name, address and note. */
@Producer
public class MyAddressDetailsActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.myAddressDetailsActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.myAddressDetailsActivity_message;
  }
}
