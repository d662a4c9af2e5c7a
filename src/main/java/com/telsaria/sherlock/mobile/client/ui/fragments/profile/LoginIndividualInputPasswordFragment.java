/*
 * Password step of the individual login, shown inside LoginIndividualActivity.
 * checkRetailCredentials sends the phone passed to newInstance, together with the typed password,
 * to the activity's LoginModel. The fragment observes that model only while its view exists. An OK
 * reply to task 88 calls the activity's login with the password and phone, and any other status
 * shakes the password field. Task start and failure callbacks do nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;

/** Password step of the individual login (task 88). */
public class LoginIndividualInputPasswordFragment extends ChinaFragment implements ActiveModel.Observer {

  /**
   * Bundle key for the phone number. It is written once in newInstance and read on every
   * credential check and on login.
   */
  private static final String ARG_PHONE = "ARG_PHONE";

  protected EditText passwordEditText;

  /**
   * The phone is kept in the fragment arguments, so it is still there when the system re-creates
   * the fragment.
   */
  public static LoginIndividualInputPasswordFragment newInstance(String phone) {
    Bundle args = new Bundle();
    args.putString(ARG_PHONE, phone);
    LoginIndividualInputPasswordFragment fragment = new LoginIndividualInputPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__login_individual_input_password, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    passwordEditText = view.findViewById(R.id.loginIndividualInputPasswordFragment_passwordEditText);
    getLoginActivity().setSubHeaderText(getString(R.string.loginIndividualInputPasswordFragment_subHeader));
    getLoginActivity().setAuthTypeImageBitmap(UiHelper.getCircleBitmap(R.drawable.ic_login_auth_password), true);
    // Pairs with the unregister in onDestroyView, so replies arrive only while passwordEditText
    // exists.
    getLoginActivity().getLoginModel().registerObserver(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getLoginActivity().getLoginModel().unregisterObserver(this);
  }

  /**
   * The cast throws ClassCastException under any other host, and requireActivity throws
   * IllegalStateException when the fragment is detached.
   */
  private LoginIndividualActivity getLoginActivity() {
    return (LoginIndividualActivity) requireActivity();
  }

  public void checkRetailCredentials() {
    // The field is read at call time, so the current text is sent. No blank check is made here,
    // unlike the phone step.
    getLoginActivity().getLoginModel().checkRetailCredentials(requireArguments().getString(ARG_PHONE),
        passwordEditText.getText().toString());
  }

  public void startInvalidPasswordAnimation() {
    // The same field is both the view to animate and the view to mark.
    UiHelper.startErrorEditTextAnimation(passwordEditText, passwordEditText);
  }

  /**
   * Task start is ignored; progress is not handled by this fragment.
   */
  @Override
  public void onTaskStarted(int taskId) {
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    // check retail credentials request
    if (taskId != 88) {
      return;
    }
    // Only the status is read, so casting to BaseResponse is enough.
    if (((BaseResponse) result.value).status == ResponseStatus.OK) {
      // Argument order is password then phone, the reverse of checkRetailCredentials.
      getLoginActivity().login(passwordEditText.getText().toString(), requireArguments().getString(ARG_PHONE));
    } else {
      startInvalidPasswordAnimation();
    }
  }

  /**
   * A failed request leaves the screen unchanged.
   */
  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
  }
}
