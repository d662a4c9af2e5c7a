/*
 * Fills the welcome screen by giving BaseTitledActivity the title and caption string resources
 * that its initViews shows in the toolbar and the message text view.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

/** The welcome screen shown when no login is stored. */
@Producer
public class WelcomeActivity extends BaseTitledActivity {

  @Override
  protected int getTitleResId() {
    return R.string.welcomeActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.welcomeActivity_message;
  }
}
