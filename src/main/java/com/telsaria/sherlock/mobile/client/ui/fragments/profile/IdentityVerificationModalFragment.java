/*
 * Runs a two-step flow in one modal: a task 88 reply (the password confirmation) with an OK status
 * makes the fragment ask its own ProfileModel to remove the profile, and that reply comes back as
 * task 137. The fragment gets both replies through onTaskSucceeded because it observes
 * profileModel from onCreate to onDestroy. Any other task, or a non-OK task 88 reply, goes to
 * ChangeIndividualPasswordModalFragment's handler.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

/** Confirms the password (task 88), then removes the profile (task 137). */
public class IdentityVerificationModalFragment extends ChangeIndividualPasswordModalFragment {

  /**
   * Owned by this fragment. It is observed from onCreate to onDestroy and is released only when
   * the host activity is finishing.
   */
  protected ProfileModel profileModel = new ProfileModel();

  /**
   * The customer type goes into the arguments through the inherited customerTypeArguments helper,
   * as in the other modals.
   */
  public static IdentityVerificationModalFragment newInstance(CustomerType customerType) {
    IdentityVerificationModalFragment fragment = new IdentityVerificationModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering in onCreate, not onViewCreated, keeps replies coming for the whole fragment
    // life. It pairs with unregisterObserver in onDestroy.
    profileModel.registerObserver(this);
  }

  @Override
  public String getTitleText() {
    return getString(R.string.identityVerificationModalFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_identity_verification;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    positiveButton.setText(R.string.identityVerificationModalFragment_positive);
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    BaseResponse response = (BaseResponse) result.value;
    // Both conditions must hold to start the removal. A task 88 reply whose status is not OK skips
    // this branch and reaches the superclass handler in the last else.
    if (taskId == 88 && response.status == ResponseStatus.OK) {
      Logger.INSTANCE.i("Identity verified: remove profile");
      profileModel.removeProfile();
    } else if (taskId == 137) {
      // Progress stops only here, when the removal answers, whether or not its status is OK.
      stopProgress();
      if (response.status == ResponseStatus.OK) {
        // RESULT_OK tells the screen that started the activity that the profile was removed, and
        // onBackPressed then closes this modal.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
      } else {
        ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
      }
    } else {
      super.onTaskSucceeded(result, taskId);
    }
  }

  @Override
  public void onDestroy() {
    profileModel.unregisterObserver(this);
    // Unregistering first stops replies from reaching a destroyed fragment. The model is released
    // only when the whole activity is finishing.
    if (getActivity().isFinishing()) {
      profileModel.release();
    }
    super.onDestroy();
  }
}
