package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.os.Bundle;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;

/**
 * Headless, retained across recreation, so the models and their running tasks outlive the
 * activity instance. The models exist as soon as the fragment is created.
 */
public class AccountInfoActiveModelFragment extends ChinaFragment {

  private final LoginModel loginModel = new LoginModel();
  private final ProfileModel profileModel = new ProfileModel();

  public static AccountInfoActiveModelFragment newInstance() {
    return new AccountInfoActiveModelFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
  }

  public LoginModel getLoginModel() {
    return loginModel;
  }

  public ProfileModel getProfileModel() {
    return profileModel;
  }
}
