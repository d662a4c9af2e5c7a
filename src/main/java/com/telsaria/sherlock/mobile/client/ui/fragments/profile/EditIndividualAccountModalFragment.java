/*
 * Modal that edits the profile's name and email. The fields are prefilled from encrypted
 * preferences, checked on submit, and returned to the caller as extras with RESULT_OK. Nothing is
 * written to preferences here.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** Edits the profile's name and email; returns them with RESULT_OK. */
public class EditIndividualAccountModalFragment extends BaseSubmitModalFragment {

  @FindView
  protected EditText nameEditText;
  @FindView
  protected TextInputLayout nameLayout;
  @FindView
  protected EditText emailEditText;
  @FindView
  protected TextInputLayout emailLayout;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

  public static EditIndividualAccountModalFragment newInstance(CustomerType customerType) {
    EditIndividualAccountModalFragment fragment = new EditIndividualAccountModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  public String getTitleText() {
    return getString(R.string.editIndividualAccountModalFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_edit_individual_account;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Prefills only on first creation, so re-created views are not overwritten with the stored
    // values. Missing keys give empty fields.
    if (savedInstanceState == null) {
      SharedPreferences profile = encryptedPrefsProvider.getPrefs();
      nameEditText.setText(profile.getString("INDIVIDUAL_PROFILE_NAME", ""));
      emailEditText.setText(profile.getString("INDIVIDUAL_PROFILE_EMAIL", ""));
    }
  }

  @Override
  public void onPositiveButtonClick() {
    // Both values are trimmed, so " x " is returned as "x" and whitespace alone counts as blank.
    String name = nameEditText.getText().toString().trim();
    String email = emailEditText.getText().toString().trim();
    // Old errors are cleared first so only the current problem shows. Checks stop at the first
    // failure, so a blank name hides any email error.
    nameLayout.setError(null);
    emailLayout.setError(null);
    if (StringUtils.isBlank(name)) {
      UiHelper.startErrorEditTextAnimation(nameLayout, nameEditText);
      nameLayout.setError(getString(R.string.editIndividualAccountModalFragment_nameError));
      return;
    }
    // Email is optional: a blank value passes and is returned as an empty string. A non-blank
    // value must match Patterns.EMAIL_ADDRESS, so "abc" is rejected.
    if (StringUtils.isNotBlank(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      UiHelper.startErrorEditTextAnimation(emailLayout, emailEditText);
      emailLayout.setError(getString(R.string.editIndividualAccountModalFragment_emailError));
      return;
    }
    UiHelper.hideKeyboard(nameEditText);
    Intent data = new Intent();
    // The caller reads the result under these two keys.
    data.putExtra("INDIVIDUAL_NAME", name);
    data.putExtra("INDIVIDUAL_EMAIL", email);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().onBackPressed();
  }

  @Override
  public void onNegativeButtonClick() {
    UiHelper.hideKeyboard(nameEditText);
    super.onNegativeButtonClick();
  }
}
