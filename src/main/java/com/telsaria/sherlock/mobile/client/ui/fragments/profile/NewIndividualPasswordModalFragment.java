/*
 * Shows a modal form where an individual customer types a new password twice, checks it locally
 * and sends it through ProfileModel. Submitting from the positive button or the keyboard's Done
 * key validates the fields and starts the change. The model reports back through onTaskStarted,
 * onTaskSucceeded and onTaskFailed, and a successful response sets RESULT_OK on the host activity
 * and backs out.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

import org.brooth.androjeta.ui.FindView;

public class NewIndividualPasswordModalFragment extends BaseSubmitModalFragment implements ActiveModel.Observer {

    /**
     * Owned by this fragment alone. It is registered in onCreate, unregistered in onDestroy, and
     * released only when the host activity is finishing.
     */
    protected ProfileModel profileModel = new ProfileModel();

    @FindView
    protected EditText newPasswordEditText;

    @FindView
    protected EditText confirmPasswordEditText;

    @FindView
    protected ImageView newPasswordImageView;

    @FindView
    protected ImageView confirmPasswordImageView;

    @FindView
    protected TextInputLayout newPasswordLayout;

    @FindView
    protected TextInputLayout confirmPasswordLayout;

    public static NewIndividualPasswordModalFragment newInstance(CustomerType customerType) {
        NewIndividualPasswordModalFragment fragment = new NewIndividualPasswordModalFragment();
        // customerType is set on the field rather than in an arguments Bundle, so it lasts only as
        // long as this instance. setRetainInstance in onCreate keeps that instance across activity
        // re-creation.
        fragment.customerType = customerType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Registered here rather than in onViewCreated, so a retained fragment whose view is
        // rebuilt still has a single observer entry.
        profileModel.registerObserver(this);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.changeIndividualPasswordFragment_title);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment__modal_individual_new_password;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int color = UiHelper.getCustomerTypePrimaryColor(customerType);
        newPasswordImageView.setColorFilter(color);
        confirmPasswordImageView.setColorFilter(color);
        // Clearing the error on each edit removes a message left by validateInformation as soon as
        // the user starts correcting the field.
        newPasswordEditText.addTextChangedListener(new TextChangedAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                newPasswordLayout.setError(null);
            }
        });
        confirmPasswordEditText.addTextChangedListener(new TextChangedAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                confirmPasswordLayout.setError(null);
            }
        });
        // The Done key submits exactly as the positive button does. Returning true consumes it,
        // while any other action returns false and gets the default handling.
        confirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNewProfilePassword();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so that focus and the keyboard are requested after the view is attached and laid
        // out, not during onResume itself.
        newPasswordEditText.post(new Runnable() {
            @Override
            public void run() {
                newPasswordEditText.requestFocus();
                UiHelper.showKeyboard(newPasswordEditText);
            }
        });
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Confirm new individual password");
        submitNewProfilePassword();
    }

    @Override
    public void onNegativeButtonClick() {
        UiHelper.hideKeyboard(newPasswordEditText);
        super.onNegativeButtonClick();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops model callbacks from reaching a fragment that is going away.
        // The model is released only if the activity is finishing, and the activity is then
        // finished in every case.
        profileModel.unregisterObserver(this);
        if (getActivity().isFinishing()) {
            profileModel.release();
        }
        super.onDestroy();
        getActivity().finish();
    }

    private void submitNewProfilePassword() {
        if (validateInformation()) {
            changeProfilePassword();
        }
    }

    public void changeProfilePassword() {
        // Only the new password is sent; the confirmation field is used by validateInformation
        // alone.
        profileModel.changeIndividualPassword(newPasswordEditText.getText().toString());
    }

    /**
     * Checks stop at the first failing field: a blank new password, then a blank confirmation,
     * then a mismatch. For example, "abc" with an empty confirmation marks only the confirmation
     * field. "abc" with "abd" shows the not-match error without the error animation that the blank
     * cases play. Blankness follows StringUtils.isBlank.
     */
    private boolean validateInformation() {
        boolean result = true;
        String password = newPasswordEditText.getText().toString();
        if (StringUtils.isBlank(password)) {
            UiHelper.startErrorEditTextAnimation(newPasswordLayout, newPasswordEditText);
            newPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordError));
            result = false;
        } else {
            String confirmPassword = confirmPasswordEditText.getText().toString();
            if (StringUtils.isBlank(confirmPassword)) {
                UiHelper.startErrorEditTextAnimation(confirmPasswordLayout, confirmPasswordEditText);
                confirmPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordError));
                result = false;
            } else {
                if (!password.equals(confirmPassword)) {
                    confirmPasswordLayout.setError(getString(R.string.changeIndividualPasswordFragment_passwordNotMatch));
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public void onTaskStarted(int id) {
        startProgress();
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int id) {
        // Only the task with id 20 is handled; a success with any other id changes nothing here.
        if (id == 20) {
            stopProgress();
            UiHelper.hideKeyboard(newPasswordEditText);
            // result.value must be a BaseResponse, or this cast throws ClassCastException.
            BaseResponse response = (BaseResponse) result.value;
            // Only ResponseStatus.OK counts as success. Any other status shows
            // response.errorMessage through the host activity, which must implement
            // ActivityDialogProvider or the cast fails.
            if (response.status == ResponseStatus.OK) {
                Logger.INSTANCE.i("On change profile password result: back");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().onBackPressed();
            } else {
                ((ActivityDialogProvider) getActivity()).showMessageFragment(response.errorMessage);
            }
        }
    }

    @Override
    public void onTaskFailed(RestActionResult result, int id) {
        // Failures stop the progress whatever the id, and reporting of the connection problem is
        // left to the base class.
        stopProgress();
        onCheckWsConnectionProblem(result);
    }
}
