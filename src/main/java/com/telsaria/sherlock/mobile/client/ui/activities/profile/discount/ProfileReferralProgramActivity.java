/*
 * Shows the customer's referral code and lets it be shared. initViews sets up the toolbar, the
 * header and two tabs, and wires the share button. It then asks the server for the code through a
 * CustomerRestAction calling loadReferralCode; on success the code is put into shareCodeTextView.
 * The share button reads that view at click time, so sharing before the code has loaded sends
 * whatever text the view holds from the layout.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The referral programme: the customer's code to share with friends. */
@Producer
public class ProfileReferralProgramActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected CityProfileHeaderView2 cityProfileHeaderView;
  @FindView
  protected View centerGradientView;
  @FindView
  protected TabLayout tabLayout;
  @FindView
  protected FrameLayout fragmentContainer;
  @FindView
  protected CustomFontTextView inviteFriendDescTextView;
  @FindView
  protected ConstraintLayout shareLayout;
  @FindView
  protected CustomFontTextView shareCodeTextView;
  @FindView
  protected AppCompatImageView shareButton;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__profile_referral_program);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.profileReferralProgramActivity_title);
    cityProfileHeaderView.setMainImage(R.drawable.ic_main_discounts);
    cityProfileHeaderView.setCustomerType(customerType);
    tabLayout.addTab(tabLayout.newTab().setText(R.string.profileReferralProgramActivity_inviteTab));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.profileReferralProgramActivity_rewardsTab));
    shareButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // A plain-text ACTION_SEND wrapped in a chooser with its own title, so the user picks the
        // app to share through each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is a string resource formatted with the code currently displayed.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.profileReferralProgramActivity_shareText,
            shareCodeTextView.getText()));
        startActivity(Intent.createChooser(intent, getString(R.string.profileReferralProgramActivity_shareTitle)));
      }
    });
    // Started after the share button is wired, so the button already works before the reply
    // arrives.
    actionExecutor.execute(new CustomerRestAction<>(customerType, ProfileRestService.class,
        service -> service.loadReferralCode(new CustomerTypeRequest(customerType))), result -> {
          // A failed request is ignored: the view keeps its previous text and no message is shown.
          if (result.isSuccessful()) {
            shareCodeTextView.setText(result.value.code);
          }
        });
  }
}
