/*
 * Runs the shared setup of app screens: after BaseToolbarActivity has injected and restored,
 * onCreate reads the customer type and then calls initFragments, initViews and updateViews in that
 * order. Messages and failures are shown through the action activity, which hosts a message dialog
 * fragment named by an extra.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.listeners.ActivityDialogProvider;

/** Reads the customer type, then runs initFragments, initViews and updateViews. */
public class BaseFragmentActivity extends BaseToolbarActivity implements ActivityDialogProvider {

  protected CustomerType customerType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the extra is absent; every screen opened from here passes it on as CUSTOMER_TYPE.
    customerType = (CustomerType) getIntent().getSerializableExtra("CUSTOMER_TYPE");
    initFragments();
    // initViews runs before updateViews, so subclasses set their layout and bind views in
    // initViews and updateViews finds them bound.
    initViews();
    updateViews();
  }

  public void initFragments() {
  }

  public void initViews() {
  }

  public void updateViews() {
  }

  public void showProgressDialog() {
    dialogManager.showProgressDialog();
  }

  public void dismissProgressDialog() {
    dialogManager.dismissProgressDialog();
  }

  @Override
  public void showMessageFragment(@StringRes int messageId) {
    showMessageFragment(getString(messageId));
  }

  @Override
  public void showMessageFragment(String message) {
    // Like the action host, a blank message shows nothing.
    if (StringUtils.isBlank(message)) {
      return;
    }
    // The message goes into a separate action activity, which picks its content by the fragment
    // tag extra.
    Intent intent = new Intent(this, baseActionActivityClass);
    intent.putExtra("FRAGMENT_CONTENT_TAG", "MESSAGE_DIALOG_FRAGMENT");
    intent.putExtra("DIALOG_MESSAGE", message);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    startActivity(intent);
  }

  public void onCheckWsConnectionProblem(@Nullable RestActionResult result) {
    AppUtils.onCheckWsConnectionProblem(this, result, customerType);
  }

  /** Shows why a call failed (the network, or the server's message); true when it failed. */
  public boolean showFailure(RestActionResult<? extends BaseResponse> result) {
    // Transport failures are checked first, and result.value is read only once the call succeeded;
    // a successful call whose status is not OK shows the server's errorMessage (nothing if blank)
    // and still returns true.
    if (!result.isSuccessful()) {
      onCheckWsConnectionProblem(result);
      return true;
    }
    if (result.value.status != ResponseStatus.OK) {
      showMessageFragment(result.value.errorMessage);
      return true;
    }
    return false;
  }
}
