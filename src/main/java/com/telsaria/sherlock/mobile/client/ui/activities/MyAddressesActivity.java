package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The customer's saved addresses (none stored yet, so the empty state shows). */
@Producer
public class MyAddressesActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected CityProfileHeaderView2 cityProfileHeaderView;
  @FindView
  protected NestedScrollView contentScrollView;
  @FindView
  protected LinearLayout contentContainer;
  @FindView
  protected LinearLayout myAddressesLayout;
  @FindView
  protected CustomFontTextView myAddressesTitleTextView;
  @FindView
  protected RecyclerView myAddressesRecycler;
  @FindView
  protected LinearLayout globalAddressesLayout;
  @FindView
  protected RecyclerView globalAddressesRecycler;
  @FindView
  protected LinearLayout progressContainer;
  @FindView
  protected ProgressWheel progressBar;
  @FindView
  protected ProfileRecyclerEmptyLayout emptyLayout;

  @Inject
  protected Class<? extends MyAddressDetailsActivity> myAddressDetailsActivity;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__my_addresses);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.myAddressesActivity_title);
    toolbarView.addRightButton(R.drawable.ic_main_add, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(MyAddressesActivity.this, myAddressDetailsActivity)
            .putExtra("CUSTOMER_TYPE", customerType));
      }
    });
    cityProfileHeaderView.setMainImage(R.drawable.ic_main_my_addresses);
    cityProfileHeaderView.setCustomerType(customerType);
    emptyLayout.setText(R.string.myAddressesActivity_empty);
    emptyLayout.setCustomerType(customerType);
  }
}
