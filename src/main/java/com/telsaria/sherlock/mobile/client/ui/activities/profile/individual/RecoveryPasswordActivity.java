/*
 * Completes a retail login with a password for the phone number passed in INDIVIDUAL_LOGIN_PHONE.
 * The continue button hides the keyboard and calls loginRetail; the reply and any policy
 * acceptance are handled by BaseLoginIndividualActivity. The resend link calls resendPassword and
 * is locked by a countdown, both at start and after each successful resend. Only the resend reply
 * (26) is handled here; every other task id goes to the superclass.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/** Logs in with the password sent to the phone; it can be sent again. */
@Producer
public class RecoveryPasswordActivity extends BaseLoginIndividualActivity {

  /**
   * Countdown length in milliseconds; with one-second ticks, the label counts down the remaining
   * whole seconds of these 30.
   */
  private static final long RESEND_DELAY = 30000;

  @FindView
  protected ImageView circleImageView;
  @FindView
  protected ImageView centerImageView;
  @FindView
  protected TextView resendTextView;
  @FindView
  protected EditText passwordView;
  @FindView
  protected TextView phoneTextView;
  @FindView
  protected TextView resendAfterSecondsTextView;

  private String phone;
  private CountDownTimer resendTimer;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__recovery_password);
    super.initViews();
    phone = getIntent().getStringExtra("INDIVIDUAL_LOGIN_PHONE");
    // When the terms were agreed on the way here, the policy is accepted once logged in.
    InitialSettingsDto initialSettings = (InitialSettingsDto) getIntent().getSerializableExtra("INITIAL_SETTINGS");
    // A missing extra or a false flag leaves the acceptance step out of the login.
    requirePolicyAgreement = initialSettings != null && initialSettings.requirePolicyAgreement;

    // The phone is shown formatted as a full number, while the raw string is what goes to the
    // requests.
    phoneTextView.setText(PhoneNumberUtils.getFullNumber(PhoneNumberUtils.getFormattedValue(phone)));
    continueButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Continue button click: login");
        delegator.hideKeyboard(passwordView);
        // The password comes first, then the phone.
        loginModel.loginRetail(passwordView.getText().toString(), phone);
      }
    });
    resendTextView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Resend password click");
        loginModel.resendPassword(phone);
      }
    });
    startResendTimer();
  }

  private void startResendTimer() {
    // While the countdown runs, the link is disabled and dimmed to 0.4 alpha; onFinish restores
    // both.
    resendTextView.setEnabled(false);
    resendTextView.setAlpha(0.4f);
    resendAfterSecondsTextView.setVisibility(View.VISIBLE);
    // Apart from the call in initViews, a new timer starts only after a resend, which needs the
    // link enabled again, so the previous countdown has already finished.
    resendTimer = new CountDownTimer(RESEND_DELAY, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: with 29500 ms left, the label shows 29.
        resendAfterSecondsTextView.setText(getString(R.string.recoveryPasswordActivity_resendAfterSeconds,
            (int) (millisUntilFinished / 1000)));
      }

      @Override
      public void onFinish() {
        resendAfterSecondsTextView.setVisibility(View.GONE);
        resendTextView.setEnabled(true);
        resendTextView.setAlpha(1f);
      }
    }.start();
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    switch (taskId) {
      // resend password request
      case 26:
        BaseResponse response = (BaseResponse) result.value;
        // The progress opened for the resend request is closed first. Then an OK status restarts
        // the countdown, while any other status shows the error and leaves the link enabled.
        dismissLoginProgress(false, () -> {
          if (response.status == ResponseStatus.OK) {
            startResendTimer();
          } else {
            showMessageFragment(response.errorMessage);
          }
        });
        break;
      default:
        super.onTaskSucceeded(result, taskId);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so its callbacks no longer touch this activity's views.
    resendTimer.cancel();
  }

  @Override
  public void finish() {
    super.finish();
    ActivityAnimationUtils.finishActivityOutRight(this);
  }
}
