/*
 * Gives every app activity its shared lifecycle: injection from the application scope and then the
 * activity scope, retained fields written to and read from the saved state Bundle, @FindView
 * binding whenever content is set, and event bus subscription held from create to destroy. It can
 * also check the policy agreement with a short-lived LoginModel and open the terms when they are
 * not yet accepted.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.ui.dialogs.DialogManager;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;

/** Root of every app activity: injection, retains, view binding, bus subscription. */
public class BaseToolbarActivity extends AppCompatActivity {

  @FindView
  protected ToolbarView toolbar;
  @Inject
  protected DialogManager dialogManager;
  @Inject
  protected Class<? extends BaseActionActivity> baseActionActivityClass;

  private SubscriptionHandler subscriptionHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ActivityScope activityScope = MetaHelper.getImplementation(ActivityScope.ActivityScopeProvider.class).get(this);
    // Injection runs before super.onCreate, so injected fields are set before anything the
    // platform's onCreate starts.
    MetaHelper.inject(this, ChinaApplication.getInstance().getAppMetaScope());
    MetaHelper.inject(this, MetaHelper.getMetaScope(activityScope));
    super.onCreate(savedInstanceState);
    // Retains are restored only on recreation and after super.onCreate, so subclasses see the
    // restored values in their own onCreate steps.
    if (savedInstanceState != null) {
      MetaHelper.restoreRetains(this, savedInstanceState);
    }
    subscriptionHandler = MetaHelper.registerSubscribers(ChinaApplication.getInstance().getEventBus(), this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Views are bound on each setContentView, so @FindView fields are valid only after a layout is
    // set.
    MetaHelper.findViews(this, this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    MetaHelper.saveRetains(this, outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The handler is set in onCreate, and unregistering here stops bus events from reaching the
    // finished activity.
    subscriptionHandler.unregisterAll();
  }

  /** Policy check (task 112): when not accepted, the terms open with the initial settings (task 100). */
  public void onCheckPolicyAgreementEvent(BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent event) {
    // A fresh model per event, released on every path except a false agreement answer, where it is
    // kept to load the settings that follow.
    final LoginModel loginModel = new LoginModel();
    loginModel.registerObserver(new ActiveModel.Observer() {
      @Override
      public void onTaskStarted(int taskId) {
      }

      @Override
      public void onTaskSucceeded(RestActionResult result, int taskId) {
        // Boolean.FALSE.equals treats a null value like an accepted policy: the model is released
        // and nothing opens.
        if (taskId == 112 && Boolean.FALSE.equals(result.value)) {
          loginModel.loadInitialSettings(null);
          return;
        }
        loginModel.release();
        // If the screen is no longer resumed when the settings arrive, the terms are not opened.
        if (taskId == 100 && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
          Intent intent = new Intent(BaseToolbarActivity.this, baseActionActivityClass);
          intent.putExtra("FRAGMENT_CONTENT_TAG", "TERMS_AND_CONDITIONS_FRAGMENT");
          intent.putExtra("INITIAL_SETTINGS", ((InitialSettingsResponse) result.value).initialSettings);
          startActivity(intent);
        }
      }

      @Override
      public void onTaskFailed(RestActionResult result, int taskId) {
        loginModel.release();
      }
    });
    loginModel.checkAgreementPolicy();
  }
}
