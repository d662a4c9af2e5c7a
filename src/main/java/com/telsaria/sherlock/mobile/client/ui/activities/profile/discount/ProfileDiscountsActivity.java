/*
 * Shows the discounts screen: a header, a field for entering a discount code, and rows that open
 * the discount list and the referral programme. Both rows start their activity through open, with
 * the current customerType as the CUSTOMER_TYPE extra. An editor action on the code field sends
 * addDiscountCode through ActionExecutor. A failed request goes to onCheckWsConnectionProblem; a
 * successful one shows either the applied message or the server's error message.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.TextRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Discounts: a code field and rows to the discounts and the referral programme. */
@Producer
public class ProfileDiscountsActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected ConstraintLayout baseLayout;
  @FindView
  protected NestedScrollView scrollView;
  @FindView
  protected CityProfileHeaderView2 cityProfileHeaderView;
  @FindView
  protected LinearLayout enterCodeLayout;
  @FindView
  protected CustomFontTextView enterCodeDescTextView;
  @FindView
  protected CustomFontEditText enterCodeEditText;
  @FindView
  protected View enterCodeEditTextDivider;
  @FindView
  protected LinearLayout discountListLayout;

  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected SharedPreferences prefs;
  /**
   * The concrete class started by the discount list row comes from injection, not from a class
   * literal.
   */
  @Inject
  protected Class<? extends ProfileDiscountListActivity> profileDiscountListActivityClass;
  @Inject
  protected Class<? extends ProfileReferralProgramActivity> profileReferralProgramActivityClass;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__profile_discounts);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.profileDiscountsActivity_title);
    cityProfileHeaderView.setMainImage(R.drawable.ic_main_discounts);
    cityProfileHeaderView.setCustomerType(customerType);
    discountListLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(profileDiscountListActivityClass);
      }
    });
    findViewById(R.id.profileDiscountsActivity_referralProgramLayout).setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(profileReferralProgramActivityClass);
      }
    });
    // Every editor action starts a request, whatever its actionId, and returning true consumes the
    // action; an empty field is sent too.
    enterCodeEditText.setOnEditorActionListener((view, actionId, event) -> {
      actionExecutor.execute(new CustomerRestAction<>(customerType, ProfileRestService.class,
          service -> service.addDiscountCode(new TextRequest(customerType, view.getText().toString()))), result -> {
            if (!result.isSuccessful()) {
              onCheckWsConnectionProblem(result);
            } else {
              // With status OK the fixed discountApplied string is shown; any other status shows
              // errorMessage from the response.
              showMessageFragment(result.value.status == ResponseStatus.OK
                  ? getString(R.string.bookingFragments_discountApplied) : result.value.errorMessage);
            }
          });
      return true;
    });
  }

  /**
   * Starts activityClass with the current customerType as the CUSTOMER_TYPE extra; no result is
   * expected back.
   */
  private void open(Class<?> activityClass) {
    startActivity(new Intent(this, activityClass).putExtra("CUSTOMER_TYPE", customerType));
  }
}
