/*
 * Drives retail login and the terms-and-conditions step around it, reacting to LoginModel tasks by
 * taskId. The model comes from an AccountInfoActiveModelFragment found or added under a tag, and
 * this activity registers as its observer. The initial-settings reply either opens the terms
 * screen for result 73 or goes straight to onPolicyAgreementAccepted. After a successful login,
 * the policy acceptance is sent when required, and then onLoggedIn returns RESULT_OK with the
 * customer type. Within this class, dismissLoginProgress is where the progress dialog is closed
 * and the continue button re-enabled, running an optional follow-up afterwards.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.LoginActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;

/** Retail login flow: settings (100), terms (73), login (12), acceptance (113). */
public class BaseLoginIndividualActivity extends LoginActivity implements ActiveModel.Observer {

  protected LoginModel loginModel;
  protected final Delegator delegator = new Delegator();
  protected Class<? extends RecoveryPasswordActivity> recoveryPasswordActivityClass = RecoveryPasswordActivity.class;
  /**
   * Set by the initial-settings reply or by a subclass from its intent; when true, a successful
   * login is followed by acceptAgreementPolicy instead of finishing at once.
   */
  protected boolean requirePolicyAgreement;

  private boolean recreated;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Recorded before super.onCreate so the value is ready if initFragments runs during that call;
    // a saved state means the fragment manager restores the fragments added the first time.
    recreated = savedInstanceState != null;
    super.onCreate(savedInstanceState);
  }

  /** The login model lives in a retained fragment, so running tasks survive. */
  @Override
  public void initFragments() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    AccountInfoActiveModelFragment modelFragment = (AccountInfoActiveModelFragment) fragmentManager.findFragmentByTag("BASE_LOGIN_FRAGMENT");
    // On recreation the tagged fragment is found again, so the same LoginModel is reused instead
    // of a new one being made.
    if (modelFragment == null) {
      modelFragment = AccountInfoActiveModelFragment.newInstance();
      fragmentManager.beginTransaction().add(modelFragment, "BASE_LOGIN_FRAGMENT").commit();
    }
    loginModel = modelFragment.getLoginModel();
    loginModel.registerObserver(this);
    // The subclass hook runs only on first creation, since fragments added there are restored with
    // the activity afterwards.
    if (!recreated) {
      initFragments(fragmentManager);
    }
  }

  public void initFragments(FragmentManager fragmentManager) {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    loginModel.unregisterObserver(this);
    // Only a finishing activity releases the model; on a configuration change the fragment keeps
    // it for the new instance, which registers itself in initFragments.
    if (isFinishing()) {
      loginModel.release();
    }
  }

  public LoginModel getLoginModel() {
    return loginModel;
  }

  public CustomerType getCustomerType() {
    return CustomerType.RETAIL;
  }

  /** Policy agreed or not needed; null settings: they could not be loaded. */
  public void onPolicyAgreementAccepted(InitialSettingsDto initialSettings) {
    // This base version only closes the progress and re-enables the button; initialSettings is not
    // used here.
    dismissLoginProgress(false, null);
  }

  public void dismissLoginProgress(boolean loggedIn, Runnable onDismissed) {
    dismissProgressDialog();
    // After a login the screen is closing, so the button stays disabled.
    continueButton.setEnabled(!loggedIn);
    // The follow-up runs after the dialog is dismissed and the button state is set.
    if (onDismissed != null) {
      onDismissed.run();
    }
  }

  @Override
  public void onTaskStarted(int taskId) {
    continueButton.setEnabled(false);
    showProgressDialog();
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    switch (taskId) {
      // retail login request
      case 12:
        RetailLoginResponse loginResponse = (RetailLoginResponse) result.value;
        if (loginResponse.status != ResponseStatus.OK) {
          // A failed status closes the progress and then shows the server's error message; the
          // screen stays open.
          dismissLoginProgress(false, () -> showMessageFragment(loginResponse.errorMessage));
        } else if (requirePolicyAgreement) {
          Logger.INSTANCE.i("On login result: accept agreement policy");
          // The progress dialog stays up between the login reply and the acceptance reply;
          // onLoggedIn closes it.
          loginModel.acceptAgreementPolicy();
        } else {
          onLoggedIn();
        }
        break;
      // accept agreement policy request: a failure is asked again by the policy check (112)
      case 113:
        onLoggedIn();
        break;
      // initial settings request
      case 100:
        dismissLoginProgress(false, null);
        InitialSettingsResponse response = (InitialSettingsResponse) result.value;
        if (response.status == ResponseStatus.OK && response.initialSettings != null) {
          if (response.initialSettings.requirePolicyAgreement) {
            requirePolicyAgreement = true;
            Intent intent = new Intent(this, baseActionActivityClass);
            intent.putExtra("FRAGMENT_CONTENT_TAG", "TERMS_AND_CONDITIONS_FRAGMENT");
            intent.putExtra("INITIAL_SETTINGS", response.initialSettings);
            // requirePolicyAgreement is set before the terms screen opens, so the next login reply
            // sends the acceptance.
            startActivityForResult(intent, 73);
          } else {
            onPolicyAgreementAccepted(response.initialSettings);
          }
        } else {
          showMessageFragment(response.errorMessage);
          // A non-OK status or missing settings shows the error and still moves on, with null.
          onPolicyAgreementAccepted(null);
        }
        break;
      default:
        dismissLoginProgress(false, null);
    }
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    // A failed acceptance still counts as logged in, the same as the success case.
    if (taskId == 113) {
      onLoggedIn();
      return;
    }
    // Every other failure closes the progress first, then goes to onCheckWsConnectionProblem.
    dismissLoginProgress(false, () -> onCheckWsConnectionProblem(result));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // terms and conditions: the accepted settings come back in the result
    if (requestCode == 73) {
      if (resultCode == RESULT_OK && data != null) {
        onPolicyAgreementAccepted((InitialSettingsDto) data.getSerializableExtra("INITIAL_SETTINGS"));
      } else {
        // Cancelled terms or a missing result intent only re-enables the button; no login is
        // attempted.
        dismissLoginProgress(false, null);
      }
    }
  }

  private void onLoggedIn() {
    // The type comes from getCustomerType, so a subclass that overrides it reports its own type.
    dismissLoginProgress(true, () -> {
      Logger.INSTANCE.i("On login result: back with result - OK");
      Intent intent = new Intent();
      intent.putExtra("CUSTOMER_TYPE", getCustomerType());
      setResult(RESULT_OK, intent);
      finish();
    });
  }

  /** UI chores done for the screen. */
  public static class Delegator {
    public void hideKeyboard(EditText view) {
      UiHelper.hideKeyboard(view);
    }
  }
}
