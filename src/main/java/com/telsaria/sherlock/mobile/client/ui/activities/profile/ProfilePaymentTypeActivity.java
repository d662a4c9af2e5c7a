/*
 * Lists the customer's payment types and starts the flow that adds one. initViews binds the
 * toolbar and header, registers as observer of a ProfileModel this activity owns, and asks it to
 * load the payment types. The observer callbacks toggle the progress container and the empty
 * layout and rebuild one row per payment type. Adding goes through two screens hosted by
 * baseActionActivityClass: picking a method (request 1), then entering the card (request 2), after
 * which the list is loaded again. onDestroy unregisters the observer and releases the model.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PaymentTypeListResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.CaymanRedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The customer's payment types (task 118). */
@Producer
public class ProfilePaymentTypeActivity extends BaseFragmentActivity implements ActiveModel.Observer {

  @FindView
  protected ConstraintLayout toolbarView;
  @FindView
  protected AppCompatImageView toolbarLeftButtonImageView;
  @FindView
  protected CustomFontTextView toolbarTitle;
  @FindView
  protected CustomFontTextView toolbarRightButtonTextView;
  @FindView
  protected CityProfileHeaderView2 cityProfileHeaderView;
  @FindView
  protected NestedScrollView contentScrollView;
  @FindView
  protected LinearLayout contentContainer;
  @FindView
  protected LinearLayout profilePaymentsLayout;
  @FindView
  protected LinearLayout progressContainer;
  @FindView
  protected ProgressWheel listProgressBar;
  @FindView
  protected ProfileRecyclerEmptyLayout emptyLayout;
  @FindView
  protected RelativeLayout addPaymentLayout;
  @FindView
  protected ImageView addPaymentImage;
  @FindView
  protected CustomFontTextView addPaymentTextView;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected Class<? extends BaseActionActivity> baseActionActivityClass;
  @Inject
  protected Class<? extends RedirectActivity> redirectActivityClass;
  @Inject
  protected Class<? extends CaymanRedirectActivity> caymanRedirectActivityClass;

  /** The card being added, kept while its confirmation is under way. */
  @Retain
  protected CreditCardDto card;

  /**
   * Created with the activity and owned by it; its task callbacks come back here through the
   * ActiveModel.Observer methods below.
   */
  protected final ProfileModel profileModel = new ProfileModel();

  @Override
  public void initViews() {
    setContentView(R.layout.activity__profile_payment_type);
    super.initViews();
    toolbarLeftButtonImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarRightButtonTextView.setVisibility(View.GONE);
    cityProfileHeaderView.setMainImage(R.drawable.ic_main_payment);
    cityProfileHeaderView.setCustomerType(customerType);
    emptyLayout.setText(R.string.profilePaymentTypeActivity_empty);
    emptyLayout.setCustomerType(customerType);
    addPaymentLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        openForResult("ADD_PROFILE_PAYMENT_METHOD_FRAGMENT", 1);
      }
    });
    // Registering before the load starts means the start, success and failure of this first load
    // all reach this activity.
    profileModel.registerObserver(this);
    profileModel.loadProfilePaymentTypes(customerType);
  }

  /**
   * Opens the screen named by fragmentTag in the activity of baseActionActivityClass and passes
   * customerType along; the requestCode comes back in onActivityResult, where codes 1 and 2 chain
   * the add flow.
   */
  private void openForResult(String fragmentTag, int requestCode) {
    Intent intent = new Intent(this, baseActionActivityClass);
    intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    startActivityForResult(intent, requestCode);
  }

  /** A payment method chosen: its card is entered next; back from the card, the list is loaded again. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an accepted method choice moves on to the card screen; a cancelled choice ends the flow
    // with no reload.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      openForResult("ADD_CREDIT_CARD_FRAGMENT", 2);
    } else if (requestCode == 2) {
      profileModel.loadProfilePaymentTypes(customerType);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistered so that no later callback of the model reaches this destroyed activity.
    profileModel.unregisterObserver(this);
    profileModel.release();
  }

  @Override
  public void onTaskStarted(int taskId) {
    progressContainer.setVisibility(View.VISIBLE);
    // The empty layout is hidden while loading, so it is not shown together with the progress
    // wheel.
    emptyLayout.setVisibility(View.GONE);
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    progressContainer.setVisibility(View.GONE);
    // The cast holds because loadProfilePaymentTypes is the only task this activity starts on the
    // model; taskId is not checked.
    PaymentTypeListResponse response = (PaymentTypeListResponse) result.value;
    // Old rows are removed first, so a reload after the card screen replaces the list instead of
    // appending to it.
    profilePaymentsLayout.removeAllViews();
    // A non-OK status or a null list adds no rows, and the check below then shows the empty
    // layout.
    if (response.status == ResponseStatus.OK && response.paymentTypes != null) {
      for (PaymentType item : response.paymentTypes) {
        // The root of the row layout must be a TextView for this cast. Because attachToRoot is
        // false, the parent's layout params apply and the row is added once, explicitly, below.
        TextView row = (TextView) LayoutInflater.from(this)
            .inflate(R.layout.item__profile_payment_type, profilePaymentsLayout, false);
        row.setText(item.name);
        profilePaymentsLayout.addView(row);
      }
    }
    // Visibility follows the row count: two payment types give two rows and hide the empty layout,
    // while zero rows show it.
    emptyLayout.setVisibility(profilePaymentsLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    progressContainer.setVisibility(View.GONE);
    // A failed load shows the empty layout; rows from an earlier successful load are not removed
    // here.
    emptyLayout.setVisibility(View.VISIBLE);
    onCheckWsConnectionProblem(result);
  }
}
