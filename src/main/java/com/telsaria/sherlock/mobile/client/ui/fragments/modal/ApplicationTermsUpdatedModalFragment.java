/*
 * Screen that makes the user accept updated terms before going on. The positive button is enabled
 * only while the agree switch is on, and a click asks LoginModel to accept the agreement. This
 * fragment is registered as the model's observer: it disables the button while the request runs
 * and re-enables it afterwards. A response with status OK closes the activity with RESULT_OK and
 * the initial settings it was given. Any other status shows the server's error message, and a
 * failed request goes to the host's connection-problem handler. The model lives as long as the
 * fragment and is released only when the activity is finishing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/** The terms changed and must be accepted (task 113); back does nothing. */
public class ApplicationTermsUpdatedModalFragment extends ChinaFragment implements ActiveModel.Observer {

  @FindView
  protected CustomFontTextView subHeaderTextView;
  @FindView
  protected SwitchCompat agreeSwitcher;
  @FindView
  protected CustomFontTextView messageTextView;
  @FindView
  protected BottomButton positiveButton;

  @Retain
  protected InitialSettingsDto initialSettings;

  /**
   * Created with each fragment instance; registering the observer in onCreate and removing it in
   * onDestroy bracket its use.
   */
  protected LoginModel loginModel = new LoginModel();

  public static ApplicationTermsUpdatedModalFragment newInstance(InitialSettingsDto initialSettings) {
    ApplicationTermsUpdatedModalFragment fragment = new ApplicationTermsUpdatedModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("INITIAL_SETTINGS", initialSettings);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initialSettings = (InitialSettingsDto) getArguments().getSerializable("INITIAL_SETTINGS");
    loginModel.registerObserver(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_application_terms_updated, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Matches the button to the switch's state at view creation, which may already be checked
    // after a restore.
    positiveButton.setEnabled(agreeSwitcher.isChecked());
    agreeSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        positiveButton.setEnabled(isChecked);
      }
    });
    positiveButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The switch is checked again at click time, so a click counts only while it is on.
        if (agreeSwitcher.isChecked()) {
          loginModel.acceptAgreementPolicy();
        }
      }
    });
  }

  @Override
  public void onTaskStarted(int taskId) {
    // Disabled while the request runs, so the acceptance is not sent twice.
    positiveButton.setEnabled(false);
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    // Re-enabled before the outcome is handled, so after an error status the user can try again.
    positiveButton.setEnabled(true);
    // The result value is expected to be a BaseResponse carrying a status and an errorMessage.
    BaseResponse response = (BaseResponse) result.value;
    if (response.status == ResponseStatus.OK) {
      // Back is ignored for this screen, so it is closed directly.
      getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("INITIAL_SETTINGS", initialSettings));
      getActivity().finish();
    } else {
      ((BaseFragmentActivity) getActivity()).showMessageFragment(response.errorMessage);
    }
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    positiveButton.setEnabled(true);
    ((BaseFragmentActivity) getActivity()).onCheckWsConnectionProblem(result);
  }

  @Override
  public void onDestroy() {
    loginModel.unregisterObserver(this);
    // The model is released only when the activity itself is finishing; otherwise the fragment
    // just unregisters.
    if (getActivity().isFinishing()) {
      loginModel.release();
    }
    super.onDestroy();
  }
}
