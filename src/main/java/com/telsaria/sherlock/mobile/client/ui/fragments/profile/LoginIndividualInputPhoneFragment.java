/*
 * Phone step of the individual login. The user types a number and can pick a country code from a
 * list screen. checkUserRegistered then asks the host LoginIndividualActivity's LoginModel whether
 * that number is registered. While its view exists, the fragment observes the model and acts only
 * on task 22: a non-OK status shakes the phone field, a registered number leads to loading initial
 * settings, and an unknown number opens registration as a retail customer.
 * showLoginIndividualInputPasswordFragment replaces this step with the password step in the same
 * container. Instances come from the static provider, not a constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PhoneCountryCodesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.CheckUserRegisteredResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** Phone step of the individual login: is the phone registered (task 22)? */
@Producer
public class LoginIndividualInputPhoneFragment extends ChinaFragment implements ActiveModel.Observer {

  /**
   * newInstance relies on this. It must be assigned before newInstance is called, or get() throws
   * a NullPointerException.
   */
  public static Provider<LoginIndividualInputPhoneFragment> provider;
  /**
   * Request code for the country code list. onActivityResult matches on it, so other results are
   * ignored.
   */
  private static final int COUNTRY_CODE_REQUEST = 90;

  /**
   * Looked up by id in onViewCreated, unlike the annotated views. Its text is the prefix that
   * getPhone adds.
   */
  protected TextView countryCodeTextView;

  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
  @Inject
  protected SharedPreferences prefs;
  /**
   * The activity classes to launch are injected rather than named here, so whichever subclass the
   * injector binds is the one started.
   */
  @Inject
  protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;
  @Inject
  protected Class<? extends RegisterIndividualActivity> registerIndividualActivityClass;

  @FindView
  protected LinearLayout phoneAgreementLayout;
  @FindView
  protected CustomFontTextView phoneAgreementDescriptionTextView;
  @FindView
  protected SwitchCompat phoneAgreementSwitch;
  /**
   * Bound by annotation, not by findViewById. getPhone reads its text.
   */
  @FindView
  protected PhoneNumberEditText phoneNumberEditText;

  public static LoginIndividualInputPhoneFragment newInstance() {
    return provider.get();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__login_individual_input_phone, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LoginIndividualActivity activity = (LoginIndividualActivity) requireActivity();
    activity.setSubHeaderText(getString(R.string.loginIndividualInputPhoneFragment_subHeader));
    activity.setAuthTypeImageBitmap(UiHelper.getCircleBitmap(R.drawable.ic_login_auth_phone), false);
    // Pairs with the unregister in onDestroyView, so task 22 replies arrive only while the view
    // exists.
    getLoginModel().registerObserver(this);
    countryCodeTextView = view.findViewById(R.id.loginIndividualInputPhoneFragment_countryCodeTextView);
    countryCodeTextView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        // The registration screen below is different: it is started from the activity.
        startActivityForResult(new Intent(requireActivity(), phoneCountryCodeListActivity), COUNTRY_CODE_REQUEST);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == COUNTRY_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
      // The list screen returns a serializable CountryCode under COUNTRY_CODE. Only its code is
      // shown, and it becomes the prefix that getPhone adds.
      countryCodeTextView.setText(((PhoneCountryCodesResponse.CountryCode) data.getSerializableExtra("COUNTRY_CODE")).code);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops model callbacks once the views they touch are gone.
    getLoginModel().unregisterObserver(this);
  }

  private LoginModel getLoginModel() {
    return ((LoginIndividualActivity) requireActivity()).getLoginModel();
  }

  private String getPhone() {
    String phone = phoneNumberEditText.getText().toString();
    // A number typed with a leading plus is used as it is; otherwise the shown country code is put
    // in front. Example: code "+44" and input "7700900123" give "+447700900123", while "+15551234"
    // is sent unchanged.
    return phone.startsWith("+") ? phone : countryCodeTextView.getText() + phone;
  }

  public void checkUserRegistered() {
    // The blank test is on the combined string, so an empty field with a country code showing
    // still reaches the request.
    if (StringUtils.isBlank(getPhone())) {
      startInvalidPhoneAnimation();
      return;
    }
    getLoginModel().checkUserRegistrationInfo(getPhone());
  }

  public void startInvalidPhoneAnimation() {
    UiHelper.startErrorEditTextAnimation(phoneNumberEditText, phoneNumberEditText);
  }

  public void showLoginIndividualInputPasswordFragment() {
    // Uses the parent manager, so the password step takes this fragment's place in
    // login_individual_fragment. addToBackStack lets back return to the phone step. The phone is
    // fixed into the new fragment's arguments at this moment.
    getParentFragmentManager()
        .beginTransaction()
        .replace(R.id.login_individual_fragment, LoginIndividualInputPasswordFragment.newInstance(getPhone()))
        .addToBackStack(null)
        .commit();
  }

  /**
   * Task start is ignored; no progress is shown here.
   */
  @Override
  public void onTaskStarted(int taskId) {
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    // check user registered request
    if (taskId != 22) {
      return;
    }
    CheckUserRegisteredResponse response = (CheckUserRegisteredResponse) result.value;
    // Any non-OK status, whatever the cause, is shown to the user as an invalid phone.
    if (response.status != ResponseStatus.OK) {
      startInvalidPhoneAnimation();
    } else if (response.registered) {
      Logger.INSTANCE.i("On check user registered result: load initial settings");
      // Registered numbers go on to loading the initial settings for that phone through the model.
      getLoginModel().loadInitialSettings(getPhone());
    } else {
      Logger.INSTANCE.i("On check user registered result: open registration");
      // Started from the activity, so request 40 comes back to its onActivityResult.
      Intent intent = new Intent(requireActivity(), registerIndividualActivityClass);
      // The phone and the RETAIL customer type go to the registration screen as extras.
      intent.putExtra("INDIVIDUAL_LOGIN_PHONE", getPhone());
      intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
      requireActivity().startActivityForResult(intent, 40);
      // Applies the slide-in transition right after the launch, so it covers this change of
      // screen.
      ActivityAnimationUtils.startActivityInLeft(requireActivity());
    }
  }

  /**
   * A failed request leaves the screen unchanged.
   */
  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
  }
}
