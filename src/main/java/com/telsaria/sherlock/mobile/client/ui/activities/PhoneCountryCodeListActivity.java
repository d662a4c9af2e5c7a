package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** The phone country codes to choose from. */
@Producer
public class PhoneCountryCodeListActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.phoneCountryCodeListActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.phoneCountryCodeListActivity_message;
  }
}
