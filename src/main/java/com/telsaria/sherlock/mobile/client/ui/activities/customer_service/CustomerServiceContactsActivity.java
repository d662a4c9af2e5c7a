/*
 * Shows the customer service phone, email and website from the settings passed in, hiding any row
 * whose value is empty. Tapping a row hands the value, with a URI scheme in front, to the matching
 * system action.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Customer service's phone, email and website (INITIAL_SETTINGS extra). */
@Producer
public class CustomerServiceContactsActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected ImageView logoImageView;
  @FindView
  protected LinearLayout phoneLayout;
  @FindView
  protected ImageView phoneImageView;
  @FindView
  protected TextView phoneTextView;
  @FindView
  protected LinearLayout emailLayout;
  @FindView
  protected ImageView emailImageView;
  @FindView
  protected TextView emailTextView;
  @FindView
  protected LinearLayout websiteLayout;
  @FindView
  protected ImageView websiteImageView;
  @FindView
  protected TextView websiteTextView;

  @Inject
  protected SharedPreferences prefs;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__customer_service_contacts);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.customerServiceContactsActivity_title);
    // With no extra, an empty settings object is used, so each row gets its value from a blank
    // object.
    InitialSettingsDto settings = (InitialSettingsDto) getIntent().getSerializableExtra("INITIAL_SETTINGS");
    if (settings == null) {
      settings = new InitialSettingsDto();
    }
    bind(phoneLayout, phoneTextView, settings.customerServicePhone, Intent.ACTION_DIAL, "tel:");
    bind(emailLayout, emailTextView, settings.supportEmail, Intent.ACTION_SENDTO, "mailto:");
    // The website uses an empty scheme, so the value must already be a full URL for ACTION_VIEW.
    bind(websiteLayout, websiteTextView, settings.website, Intent.ACTION_VIEW, "");
  }

  /**
   * Hides the row when the value is empty and turns a tap into an Intent on scheme plus value; a
   * phone "123" with "tel:" becomes "tel:123" for ACTION_DIAL, which opens the dialer without
   * calling.
   */
  private void bind(LinearLayout layout, TextView textView, final String value, final String action, final String scheme) {
    layout.setVisibility(StringUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    textView.setText(value);
    layout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(action, Uri.parse(scheme + value)));
      }
    });
  }
}
