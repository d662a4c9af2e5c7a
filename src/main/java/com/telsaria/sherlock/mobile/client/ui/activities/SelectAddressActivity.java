package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** Search for an address by name. */
@Producer
public class SelectAddressActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.selectAddressActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.selectAddressActivity_message;
  }
}
