/*
 * Builds the customer service menu and fills it from the initial settings, which this activity
 * loads on creation through its own LoginModel, observed by the activity itself. The terms and
 * privacy rows stay hidden until settings with non-empty URLs arrive, and updateViews re-checks
 * them after each successful load. The contacts row passes on whatever settings are loaded when it
 * is tapped, and the other rows open their own screens. The app version is read from the package
 * manager.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Customer service: contacts, licences, lost property, terms and privacy policy. */
@Producer
public class CustomerServiceActivity extends BaseFragmentActivity implements ActiveModel.Observer {

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected CityProfileHeaderView2 cityProfileHeaderView;
  @FindView
  protected LinearLayout contactsLayout;
  @FindView
  protected ImageView contactsImageView;
  @FindView
  protected LinearLayout licenseLayout;
  @FindView
  protected ImageView licenseImageView;
  @FindView
  protected LinearLayout lostPropertyLayout;
  @FindView
  protected ImageView lostPropertyImageView;
  @FindView
  protected LinearLayout termsAndConditionsLayout;
  @FindView
  protected ImageView termsAndConditionsImageView;
  @FindView
  protected LinearLayout privacyPolicyLayout;
  @FindView
  protected ImageView privacyPolicyImageView;
  @FindView
  protected TextView appVersionTextView;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected Class<? extends CustomerServiceContactsActivity> customerServiceContactsActivityClass;
  @Inject
  protected Class<? extends CustomerServiceLicensesActivity> customerServiceLicensesActivityClass;
  @Inject
  protected Class<? extends LostPropertyListActivity> lostPropertyActivityClass;

  /**
   * Owned by this activity: observed from initViews and released in onDestroy.
   */
  protected final LoginModel loginModel = new LoginModel();
  /**
   * Null until a load returns status OK.
   */
  protected InitialSettingsDto initialSettings;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__customer_service);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.customerServiceActivity_title);
    cityProfileHeaderView.setMainImage(R.drawable.ic_main_customer_service);
    cityProfileHeaderView.setCustomerType(customerType);
    contactsLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Tapped before the load finishes, this passes null; the contacts screen then falls back
        // to an empty settings object.
        startActivity(new Intent(CustomerServiceActivity.this, customerServiceContactsActivityClass)
            .putExtra("CUSTOMER_TYPE", customerType)
            .putExtra("INITIAL_SETTINGS", initialSettings));
      }
    });
    licenseLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(CustomerServiceActivity.this, customerServiceLicensesActivityClass)
            .putExtra("CUSTOMER_TYPE", customerType));
      }
    });
    lostPropertyLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(CustomerServiceActivity.this, lostPropertyActivityClass)
            .putExtra("CUSTOMER_TYPE", customerType));
      }
    });
    termsAndConditionsLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Reachable only while the row is visible, which updateViews allows only with settings and
        // a non-empty URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(initialSettings.termsAndConditionUrl)));
      }
    });
    privacyPolicyLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(initialSettings.privacyPolicyUrl)));
      }
    });
    // If the package cannot be found, the version label is hidden rather than shown empty.
    try {
      appVersionTextView.setText(getString(R.string.customerServiceActivity_appVersion,
          getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
    } catch (PackageManager.NameNotFoundException e) {
      appVersionTextView.setVisibility(View.GONE);
    }
    // The observer is registered before the load starts, so the load's callbacks reach this
    // activity.
    loginModel.registerObserver(this);
    // initViews runs from onCreate, so the settings load again each time the activity is created
    // or recreated.
    loginModel.loadInitialSettings(null);
  }

  @Override
  public void updateViews() {
    super.updateViews();
    // The first call, from onCreate, comes before any load, so both rows start hidden.
    termsAndConditionsLayout.setVisibility(initialSettings != null
        && StringUtils.isNotEmpty(initialSettings.termsAndConditionUrl) ? View.VISIBLE : View.GONE);
    privacyPolicyLayout.setVisibility(initialSettings != null
        && StringUtils.isNotEmpty(initialSettings.privacyPolicyUrl) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The observer is removed before the model is released, so no late callback reaches the
    // destroyed activity.
    loginModel.unregisterObserver(this);
    loginModel.release();
  }

  @Override
  public void onTaskStarted(int taskId) {
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    // The cast holds because loading initial settings is the only task this activity starts on the
    // model.
    InitialSettingsResponse response = (InitialSettingsResponse) result.value;
    Logger.INSTANCE.i("Initial settings loaded (status = %s)", response.status);
    // A status other than OK is only logged; the settings and the rows stay as they were.
    if (response.status == ResponseStatus.OK) {
      initialSettings = response.initialSettings;
      updateViews();
    }
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    onCheckWsConnectionProblem(result);
  }
}
