/*
 * Fills the licences screen by handing BaseTitledActivity the title and caption string resources,
 * which its initViews shows in the toolbar and the message view.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** The licences of the software the app uses. */
@Producer
public class CustomerServiceLicensesActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.customerServiceLicensesActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.customerServiceLicensesActivity_message;
  }
}
