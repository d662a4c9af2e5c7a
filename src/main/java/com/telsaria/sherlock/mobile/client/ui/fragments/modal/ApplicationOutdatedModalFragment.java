/*
 * Screen telling the user that the installed version is outdated, with one button that opens a
 * store link. onCreate copies the customer type and link from the arguments into retained fields.
 * onViewCreated shows the installed version name and wires the button to an ACTION_VIEW intent for
 * the link.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** This app version is no longer supported: only the store page goes on. */
public class ApplicationOutdatedModalFragment extends ChinaFragment {

  @FindView
  protected CircleImageWithCityBackgroundView placeholderImageView;
  @FindView
  protected TextView versionTextView;
  @FindView
  protected BottomButton positiveButton;

  /**
   * Filled from the arguments in every onCreate, so they always match what newInstance was given.
   */
  @Retain
  protected CustomerType customerType;
  @Retain
  protected String url;

  @Inject
  protected SharedPreferences prefs;

  public static ApplicationOutdatedModalFragment newInstance(CustomerType customerType, String marketLink) {
    ApplicationOutdatedModalFragment fragment = new ApplicationOutdatedModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("CUSTOMER_TYPE", customerType);
    arguments.putString("APP_GOOGLE_PLAY_URL", marketLink);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    customerType = (CustomerType) getArguments().getSerializable("CUSTOMER_TYPE");
    url = getArguments().getString("APP_GOOGLE_PLAY_URL");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_application_outdated, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The string resource takes the version name as its format argument.
    versionTextView.setText(getString(R.string.applicationOutdatedModalFragment_version, getVersionName()));
    positiveButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The link is the marketLink given to newInstance, parsed at click time.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    });
  }

  /**
   * Reads versionName for this app's own package from the package manager; if the package is not
   * found, the version line shows an empty name.
   */
  private String getVersionName() {
    try {
      return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
