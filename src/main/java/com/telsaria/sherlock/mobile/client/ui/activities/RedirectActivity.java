/*
 * Supplies only a title and a message resource to the titled base activity, which does the rest.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** The payment provider's page for confirming a card. */
@Producer
public class RedirectActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.redirectActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.redirectActivity_message;
  }
}
