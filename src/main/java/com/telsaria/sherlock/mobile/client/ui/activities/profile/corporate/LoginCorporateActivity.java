/*
 * Logs a corporate customer in with an account number and a password. initFragments creates a
 * LoginModel and registers this activity as its observer, so it must run before the continue
 * button can be used. The button passes three things to loginCorporate: auth fields built from the
 * account number, the account number itself, and the password. While the request runs, the button
 * is disabled and a progress dialog is shown. An OK response returns RESULT_OK with CUSTOMER_TYPE
 * set to CORPORATE and closes the screen; any other status shows the response's error message and
 * leaves the screen open.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Corporate login (task 11); returns RESULT_OK with the customer type. */
@Producer
public class LoginCorporateActivity extends LoginActivity implements ActiveModel.Observer {

  @FindView
  protected TextView subHeaderTextView;
  @FindView
  protected LinearLayout topLayout;
  @FindView
  protected ConstraintLayout parentLayout;
  @FindView
  protected RelativeLayout centerImageLayout;
  @FindView
  protected TextView headerTextView;
  @FindView
  protected ImageView centerImageView;
  @FindView
  protected ImageView circleImageView;

  @Inject
  protected SharedPreferences prefs;

  /**
   * Looked up with findViewById in initViews instead of being bound like the fields above, so both
   * are null until initViews has run.
   */
  protected EditText accountNumberEditText;
  protected EditText passwordEditText;
  /**
   * Owned by this activity alone and released on every onDestroy, unlike
   * BaseLoginIndividualActivity, which releases its model only when finishing.
   */
  protected LoginModel loginModel;

  @Override
  public void initFragments() {
    loginModel = new LoginModel();
    loginModel.registerObserver(this);
  }

  @Override
  public void initViews() {
    setContentView(R.layout.activity__login_corporate);
    super.initViews();
    accountNumberEditText = findViewById(R.id.loginCorporateActivity_accountNumberEditText);
    passwordEditText = findViewById(R.id.loginCorporateActivity_passwordEditText);
    continueButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Continue button click: login corporate");
        String accountNumber = accountNumberEditText.getText().toString();
        // Only the account number is passed to buildCorporateAuthFields; its other two arguments
        // are null.
        loginModel.loginCorporate(ProfileUtils.buildCorporateAuthFields(accountNumber, null, null),
            accountNumber, passwordEditText.getText().toString());
      }
    });
  }

  /**
   * Fixed to CORPORATE; onTaskSucceeded sends it back as the CUSTOMER_TYPE extra.
   */
  public CustomerType getCustomerType() {
    return CustomerType.CORPORATE;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    loginModel.unregisterObserver(this);
    loginModel.release();
  }

  @Override
  public void onTaskStarted(int taskId) {
    continueButton.setEnabled(false);
    showProgressDialog();
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    dismissProgressDialog();
    // The button is re-enabled before the status check, so after an error message the user can try
    // again at once.
    continueButton.setEnabled(true);
    BaseResponse response = (BaseResponse) result.value;
    if (response.status == ResponseStatus.OK) {
      Logger.INSTANCE.i("On corporate login result: back with result - OK");
      Intent intent = new Intent();
      intent.putExtra("CUSTOMER_TYPE", getCustomerType());
      setResult(RESULT_OK, intent);
      finish();
    } else {
      showMessageFragment(response.errorMessage);
    }
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    dismissProgressDialog();
    continueButton.setEnabled(true);
    // A failed request re-enables the button and hands the result to onCheckWsConnectionProblem.
    onCheckWsConnectionProblem(result);
  }

  @Override
  public void finish() {
    // The exit animation is applied right after super.finish, so every close, including a
    // successful login, uses the same animation.
    super.finish();
    ActivityAnimationUtils.finishActivityOutBottom(this);
  }
}
