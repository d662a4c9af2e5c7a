/*
 * Shows one delivery stop and lets the user edit its payer contact or go on to the signature.
 * initViews sets the layout and fills the retained context, reading the stop from the launching
 * intent only when no retained context exists. It then wires the back button, the payer row and
 * the confirm button. Both taps start the injected action host through stopIntent, with a fragment
 * tag, the customer type and the current stop. The contact screen answers through onActivityResult
 * with request code 1. The stop it returns replaces the retained one, and updateViews shows its
 * name and phone.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityImageView;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.io.Serializable;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** A delivery stop (DELIVERY_STOP): its payer contact and the signature. */
@Producer
public class DeliveryActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbar;
  @FindView
  protected NestedScrollView contentScrollView;
  @FindView
  protected CityImageView cityImageView;
  @FindView
  protected ServiceImageView serviceImageView;
  @FindView
  protected ConstraintLayout payerLayout;
  @FindView
  protected View payerLayoutShadow;
  @FindView
  protected AppCompatImageView payerIconImageView;
  @FindView
  protected FrameLayout payerNameLayout;
  @FindView
  protected CustomFontTextView payerNameMainTextView;
  @FindView
  protected CustomFontTextView payerNameSupportTextView;
  @FindView
  protected AppCompatImageView payerArrowsImageView;
  @FindView
  protected LinearLayout deliveryItemsContainer;
  @FindView
  protected BottomButton confirmDeliveryButton;

  @Inject
  protected Class<? extends BaseActionActivity> baseActionActivityClass;

  @Retain
  protected RetainContext retainContext;

  @Override
  public void initViews() {
    // The layout is set first so that the views used below belong to it.
    setContentView(R.layout.activity__delivery);
    super.initViews();
    // Only on a first start: after a recreation the retained stop may already hold edited contact
    // data and must not be replaced by the intent's copy.
    if (retainContext == null) {
      retainContext = new RetainContext();
      retainContext.stop = (Stop) getIntent().getSerializableExtra("DELIVERY_STOP");
    }
    toolbar.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbar.setTitle(R.string.deliveryActivity_title);
    cityImageView.setCustomerType(customerType);
    payerLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Request code 1 is the one onActivityResult checks before taking the edited stop back.
        startActivityForResult(stopIntent("DELIVERY_STOP_CONTACT_FRAGMENT"), 1);
      }
    });
    confirmDeliveryButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Started without a result, so nothing here reacts when the signature screen finishes.
        startActivity(stopIntent("DELIVERY_SIGNATURE_MODAL_FRAGMENT"));
      }
    });
  }

  @Override
  public void updateViews() {
    super.updateViews();
    // The stop stays null if the intent carried no DELIVERY_STOP extra; the payer texts then keep
    // their layout values.
    if (retainContext.stop != null) {
      payerNameMainTextView.setText(retainContext.stop.name);
      payerNameSupportTextView.setText(retainContext.stop.phone);
    }
  }

  /** The stop with its edited payer contact. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes and cancels leave the stop unchanged.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      retainContext.stop = (Stop) data.getSerializableExtra("DELIVERY_STOP");
      updateViews();
    }
  }

  /**
   * The fragment tag selects the screen inside the host, and the current stop, with any edits,
   * travels along with it.
   */
  private Intent stopIntent(String fragmentTag) {
    Intent intent = new Intent(this, baseActionActivityClass);
    intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    intent.putExtra("DELIVERY_STOP", retainContext.stop);
    return intent;
  }

  public static class RetainContext implements Serializable {
    public Stop stop;
  }
}
