package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.SharedPreferences;
import android.view.View;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The customer's discounts. */
@Producer
public class ProfileDiscountListActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__profile_discount_list);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.profileDiscountListActivity_title);
  }
}
