/*
 * Screen that invites the user to rate the app. The customer type from the arguments styles the
 * rate button. Tapping it opens this package's store page, sets RESULT_OK on the host and goes
 * back. The negative button and the back arrow share one handler that only goes back, so the
 * result stays unset on those paths. onDestroy passes the fragment to ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** Asks for a rating: "Rate" opens the store page and returns RESULT_OK. */
public class ApplicationRatingModalFragment extends ChinaFragment {

  @FindView
  protected TextView messageTextView;
  @FindView
  protected CustomFontTextView negativeButton;
  @FindView
  protected AppCompatImageView backButtonImageView;
  @FindView
  protected CustomerTypeButton rateButton;
  @FindView
  protected AppCompatImageView appIconImageView;

  @Retain
  protected CustomerType customerType;

  @Inject
  protected SharedPreferences prefs;

  public static ApplicationRatingModalFragment newInstance(CustomerType customerType) {
    ApplicationRatingModalFragment fragment = new ApplicationRatingModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("CUSTOMER_TYPE", customerType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    customerType = (CustomerType) getArguments().getSerializable("CUSTOMER_TYPE");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_application_rating, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rateButton.setCustomerType(customerType);
    rateButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The market: scheme with this package's id targets the store's details page;
        // startActivity throws ActivityNotFoundException if nothing on the device handles it.
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + getActivity().getPackageName())));
        // The result is set before going back, so it is already in place if the host finishes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
      }
    });
    // A single adapter instance serves both close controls.
    OnOneClickAdapter close = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().onBackPressed();
      }
    };
    negativeButton.setOnClickListener(close);
    backButtonImageView.setOnClickListener(close);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Called after super.onDestroy, with this fragment as its argument.
    ModalHost.finishIfLast(this);
  }
}
