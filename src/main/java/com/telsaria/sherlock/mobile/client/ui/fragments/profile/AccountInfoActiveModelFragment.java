/*
 * Holds one LoginModel and one ProfileModel for screens to share; both are created with the
 * fragment and handed out by getters. Because the instance is retained, the getters return the
 * same model objects across configuration changes. Nothing here registers observers or releases
 * the models.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.os.Bundle;

import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;

/** Headless and retained, so the models and their tasks outlive the activity. */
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
