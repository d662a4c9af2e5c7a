/*
 * Submit modal that shows links to the terms and to the privacy policy, both taken from the
 * InitialSettingsDto argument, and records acceptance. With a logged-in profile, accepting runs a
 * LoginModel request, and the observer callbacks drive the progress bar and the outcome. Without a
 * login, accepting returns at once. Either way the result hands the same settings object back to
 * the caller in the INITIAL_SETTINGS extra. The instance is retained, so the model and a running
 * request survive rotation.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

/** Terms and privacy policy; accepting sends task 113 and returns RESULT_OK. */
public class TermsAndConditionsModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

  protected LoginModel loginModel = new LoginModel();
  protected InitialSettingsDto initialSettings;

  public static TermsAndConditionsModalFragment newInstance(InitialSettingsDto initialSettings) {
    TermsAndConditionsModalFragment fragment = new TermsAndConditionsModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("INITIAL_SETTINGS", initialSettings);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Because the instance is retained, onCreate runs once per instance and the observer is
    // registered once; onDestroy unregisters it.
    setRetainInstance(true);
    initialSettings = (InitialSettingsDto) getArguments().getSerializable("INITIAL_SETTINGS");
    loginModel.registerObserver(this);
  }

  @Override
  public String getTitleText() {
    return getString(R.string.termsAndConditionsModalFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_terms_and_conditions;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    positiveButton.setText(R.string.termsAndConditionsModalFragment_accept);
    // Null settings pass a null URL for both links, which hides them.
    showLink(view.findViewById(R.id.termsAndConditionsModalFragment_termsTextView),
        initialSettings == null ? null : initialSettings.termsAndConditionUrl);
    showLink(view.findViewById(R.id.termsAndConditionsModalFragment_privacyTextView),
        initialSettings == null ? null : initialSettings.privacyPolicyUrl);
  }

  private void showLink(View linkView, final String url) {
    // A blank URL hides the link view. Otherwise a tap opens the URL with ACTION_VIEW in whatever
    // app handles the URI.
    if (StringUtils.isBlank(url)) {
      linkView.setVisibility(View.GONE);
      return;
    }
    linkView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    });
  }

  @Override
  public void onPositiveButtonClick() {
    Logger.INSTANCE.d("Accept agreement policy");
    // Before a login there is no session: the login screens send the acceptance once logged in.
    if (ProfileUtils.checkAlreadyLogin()) {
      loginModel.acceptAgreementPolicy();
    } else {
      onAccepted();
    }
  }

  /**
   * Sends back the settings received in the arguments, possibly null, under the same
   * INITIAL_SETTINGS key, then presses back.
   */
  protected void onAccepted() {
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("INITIAL_SETTINGS", initialSettings));
    getActivity().onBackPressed();
  }

  /**
   * Any task id starts the progress, because this observer does not filter by id.
   */
  @Override
  public void onTaskStarted(int taskId) {
    startProgress();
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    stopProgress();
    // result.value must be a BaseResponse. A non-OK status shows its errorMessage through the
    // host, which must implement ActivityDialogProvider, or the cast throws.
    BaseResponse response = (BaseResponse) result.value;
    if (response.status == ResponseStatus.OK) {
      onAccepted();
    } else {
      ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
    }
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    // A failure restores the buttons and lets the host check the web-service connection.
    stopProgress();
    onCheckWsConnectionProblem(result);
  }

  @Override
  public void onDestroy() {
    // The observer is unregistered before super, whose ModalHost.finishIfLast may finish the
    // activity. The model is released only if the activity was already finishing at this point.
    loginModel.unregisterObserver(this);
    if (getActivity().isFinishing()) {
      loginModel.release();
    }
    super.onDestroy();
  }
}
