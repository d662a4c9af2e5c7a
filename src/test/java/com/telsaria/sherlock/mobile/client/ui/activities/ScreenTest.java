package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.AppTest;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AppTest for screens: waits for the app's queued actions, clicks, logs in, and runs the screens an
 * activity starts for a result, giving their results back as Android does.
 */
public abstract class ScreenTest extends AppTest {

  protected static final String PHONE = "+447700900123";
  protected IntentForResult started;

  /** Waits until every action queued so far on the app's one executor thread has been told. */
  protected static void settle() {
    boolean[] done = {false};
    scope().getActionExecutor().execute(new RestAction<Object>() {
      @Override
      public Object execute(RestManager restManager) {
        return null;
      }
    }, result -> done[0] = true);
    await(() -> done[0]);
  }

  /** Clicks after a pause (so the one-click guard lets it through), then waits for the work it starts. */
  protected static void click(View view) {
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    assertTrue(view.performClick());
    settle();
  }

  protected static ActivityController<? extends AccountInfoActivity> accountInfo(CustomerType type) {
    Class<? extends AccountInfoActivity> c = ChinaApplication.getInstance().getAppMetaScope()
        .getMetaProducer(AccountInfoActivity.class).getEntityClass();
    return Robolectric.buildActivity(c, new Intent().putExtra("CUSTOMER_TYPE", type)).setup();
  }

  protected <T extends Activity> T follow(Activity from, int request) throws Exception {
    started = shadowOf(from).getNextStartedActivityForResult();
    assertEquals(request, started.requestCode);
    Class<T> c = (Class<T>) Class.forName(started.intent.getComponent().getClassName());
    T screen = Robolectric.buildActivity(c, started.intent).setup().get();
    settle();
    return screen;
  }

  /** The finished screen's result goes back to its caller, then the caller's delayed work runs. */
  protected void returnResult(Activity from, Activity screen) {
    assertTrue(screen.isFinishing());
    shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    settle();
  }

  protected boolean login(CustomerType type, String password) {
    LoginModel model = new LoginModel();
    Recorder recorder = new Recorder() { };
    model.registerObserver(recorder);
    if (type == CustomerType.RETAIL) {
      model.loginRetail(password, PHONE);
    } else {
      model.loginCorporate(ProfileUtils.buildCorporateAuthFields("10001", null, null), "10001", password);
    }
    Object response = recorder.await(type == CustomerType.RETAIL ? 12 : 11).value;
    return ((BaseResponse) response).status == ResponseStatus.OK;
  }

  /** The customer has accepted the current policy, so no screen opens the terms by itself. */
  protected void loginRetail() {
    server.state.addRetailAccount(PHONE, "pass1", "Ann", "ann@example.com").acceptedPolicyVersion = 1;
    assertTrue(login(CustomerType.RETAIL, "pass1"));
  }

  protected void loginCorporate() {
    server.state.addCorporateAccount("10001", "Acme", "Bob", "4321", "bob@acme.com", PHONE).acceptedPolicyVersion = 1;
    assertTrue(login(CustomerType.CORPORATE, "4321"));
  }
}
