/*
 * Confirms a completed registration by showing the phone number from INDIVIDUAL_LOGIN_PHONE,
 * formatted as a full number. The continue button sets RESULT_OK with no data intent and closes
 * the screen, so the caller learns only that the user went on.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/** The phone's account is registered; continue returns RESULT_OK. */
@Producer
public class SuccessRegistrationActivity extends BaseFragmentActivity {

  @FindView
  protected BottomButton continueButton;
  @FindView
  protected CircleImageWithCityBackgroundView placeholderImageView;
  @FindView
  protected ImageView avatarImageView;
  @FindView
  protected TextView accountTextView;
  @FindView
  protected ProgressBar progressBar;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__success_registration);
    super.initViews();
    accountTextView.setText(PhoneNumberUtils.getFullNumber(PhoneNumberUtils.getFormattedValue(
        getIntent().getStringExtra("INDIVIDUAL_LOGIN_PHONE"))));
    continueButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Continue button click: back with result - OK");
        // No intent is attached, unlike the login screens in this package, which add CUSTOMER_TYPE
        // to their result.
        setResult(RESULT_OK);
        finish();
      }
    });
  }
}
