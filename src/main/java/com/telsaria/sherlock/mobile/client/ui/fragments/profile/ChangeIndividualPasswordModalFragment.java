/*
 * First step of a password change: the user enters the current password, LoginModel checks it, and
 * on success the new-password step replaces this modal on the back stack. A forgot-password link
 * asks LoginModel to resend the password to the profile phone stored in encrypted preferences.
 * Both requests report through the observer callbacks, which tell them apart by task id. Task 26
 * drives the forgot-password link and spinner; other ids drive the main progress bar. The instance
 * is retained and registers with the model once, in onCreate.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** Checks the current password (task 88), then opens the new-password step. */
public class ChangeIndividualPasswordModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

  @FindView
  protected TextView forgotPasswordTextView;
  @FindView
  protected CustomFontEditText currentPasswordEditText;
  @FindView
  protected ProgressWheel forgotPasswordProgressBar;
  @FindView
  protected TextView resendAfterTextView;

  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
  @Inject
  protected SharedPreferences prefs;

  protected LoginModel loginModel = new LoginModel();

  /** True while the forgot-password request runs; back is ignored meanwhile. */
  protected boolean requestPasswordMethodLayoutDisplay;

  public static ChangeIndividualPasswordModalFragment newInstance(CustomerType customerType) {
    ChangeIndividualPasswordModalFragment fragment = new ChangeIndividualPasswordModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  /**
   * Exposes the in-progress flag for the forgot-password request to the host.
   */
  public boolean isRequestPasswordMethodLayoutDisplay() {
    return requestPasswordMethodLayoutDisplay;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retained like the next step, so the model and a running check survive rotation.
    setRetainInstance(true);
    loginModel.registerObserver(this);
  }

  @Override
  public String getTitleText() {
    return getString(R.string.changeIndividualPasswordFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_individual_change_password;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    forgotPasswordTextView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Forgot password");
        // The phone is read from encrypted preferences at tap time and may be null.
        loginModel.resendPassword(getProfilePhone());
      }
    });
  }

  @Override
  public void onPositiveButtonClick() {
    // Whitespace-only input counts as empty. The field shakes and is marked in error, and no
    // request is sent.
    if (StringUtils.isBlank(currentPasswordEditText.getText().toString())) {
      UiHelper.startErrorEditTextAnimation(currentPasswordEditText, currentPasswordEditText);
      currentPasswordEditText.setError(true, true);
      return;
    }
    checkCredentials();
  }

  @Override
  public void onNegativeButtonClick() {
    UiHelper.hideKeyboard(currentPasswordEditText);
    super.onNegativeButtonClick();
  }

  protected void checkCredentials() {
    // Sends the raw, untrimmed text together with the stored phone, which is null if the key is
    // missing.
    loginModel.checkRetailCredentials(getProfilePhone(), currentPasswordEditText.getText().toString());
  }

  /**
   * Subclasses can override this to supply a different second step; this version passes on the
   * same customer type.
   */
  protected Fragment getNewPasswordModalFragment() {
    return NewIndividualPasswordModalFragment.newInstance(customerType);
  }

  private String getProfilePhone() {
    // Returns null when the key is absent; callers pass the value on without checking it.
    return encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null);
  }

  private void showNewPasswordModalFragment() {
    UiHelper.hideKeyboard(currentPasswordEditText);
    // Replace plus addToBackStack means back from the new-password step returns here, with the
    // view rebuilt. The four animations are, in order, enter, exit, pop-enter and pop-exit.
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_exit_rtl,
            R.anim.animation__slide_enter_ltr, R.anim.animation__slide_out_bottom)
        .replace(R.id.baseActionActivity_fragmentContainer, getNewPasswordModalFragment())
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void onTaskStarted(int taskId) {
    // Task 26 sets the flag and swaps the forgot-password link for its spinner. Any other task,
    // such as the check, hides the positive button behind the main progress bar.
    if (taskId == 26) {
      requestPasswordMethodLayoutDisplay = true;
      forgotPasswordTextView.setVisibility(View.GONE);
      forgotPasswordProgressBar.setVisibility(View.VISIBLE);
    } else {
      startProgress();
    }
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    BaseResponse response = (BaseResponse) result.value;
    // For task 88, an OK status opens the new-password step. Any other status marks the field and
    // shows the server's errorMessage through the host, which must implement
    // ActivityDialogProvider. Success for any id other than 88 or 26 is ignored.
    if (taskId == 88) {
      stopProgress();
      if (response.status == ResponseStatus.OK) {
        Logger.INSTANCE.i("Current password confirmed: new password");
        showNewPasswordModalFragment();
      } else {
        currentPasswordEditText.setError(true, true);
        ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
      }
    } else if (taskId == 26) {
      stopForgotPasswordProgress();
      if (response.status == ResponseStatus.OK) {
        // On success the link stays hidden and the resend-after text appears, so the request
        // cannot be repeated from this view.
        resendAfterTextView.setVisibility(View.VISIBLE);
      } else {
        forgotPasswordTextView.setVisibility(View.VISIBLE);
        ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
      }
    }
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    // A failed task 26 brings the link back so the user can retry. In every case the host then
    // gets the result for its connection check.
    if (taskId == 26) {
      stopForgotPasswordProgress();
      forgotPasswordTextView.setVisibility(View.VISIBLE);
    } else {
      stopProgress();
    }
    onCheckWsConnectionProblem(result);
  }

  /**
   * Clears the flag and hides the spinner, but leaves the link's visibility to the caller.
   */
  private void stopForgotPasswordProgress() {
    requestPasswordMethodLayoutDisplay = false;
    forgotPasswordProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onDestroy() {
    // The observer is unregistered before super, whose ModalHost.finishIfLast may finish the
    // activity. The model is released only when the activity is already finishing.
    loginModel.unregisterObserver(this);
    if (getActivity().isFinishing()) {
      loginModel.release();
    }
    super.onDestroy();
  }
}
