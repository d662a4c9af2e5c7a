package com.telsaria.sherlock.mobile.client;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.server.BookingServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the app as Robolectric starts it, pointed at a booking server stand-in
 * that runs for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  protected BookingServerStandIn server;

  @Before
  public void startServer() throws Exception {
    server = new BookingServerStandIn();
    scope().getPrefs().edit().putString(ChinaAppScope.SERVER_URL, server.start()).commit();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  protected static ChinaAppScope scope() {
    return ChinaApplication.getInstance().getAppScope();
  }

  /**
   * Runs the main looper until the condition holds, so background work and its results land.
   */
  protected static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    ShadowLooper.idleMainLooper();
  }

  /**
   * Records what a model tells its observers, as "started 12", "succeeded 12", "failed 12".
   */
  protected static class Recorder implements ActiveModel.Observer {
    public final List<String> events = new ArrayList<>();
    public RestActionResult last;

    @Override
    public void onTaskStarted(int taskId) {
      events.add("started " + taskId);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
      last = result;
      events.add("succeeded " + taskId);
    }

    @Override
    public void onTaskFailed(RestActionResult result, int taskId) {
      last = result;
      events.add("failed " + taskId);
    }

    /**
     * Waits for the task to end and returns its result.
     */
    public RestActionResult await(int taskId) {
      AppTest.await(() -> events.contains("succeeded " + taskId) || events.contains("failed " + taskId));
      return last;
    }
  }
}
