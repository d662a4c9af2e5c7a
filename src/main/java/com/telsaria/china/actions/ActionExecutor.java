/*
 * Runs RestActions against the shared RestManager, and injects each action's fields from the app
 * metascope before it executes. executeSync does the work on the calling thread. It puts every
 * Exception into the fields of the RestActionResult instead of throwing. execute hands the same
 * call to one background thread and posts the result to the main looper. That executor has a
 * single thread, so queued actions run one at a time in submission order.
 */
package com.telsaria.china.actions;

import android.os.Handler;
import android.os.Looper;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;

import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.inject.MetaScope;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs actions (injected first); failures go into the result, async results come on the main thread. */
public class ActionExecutor {

  public interface Callback<T> {
    void onResult(RestActionResult<T> result);
  }

  private final RestManager restManager;
  private final MetaScope<?> appMetaScope;
  /**
   * One worker thread, so a slow action delays every action queued after it.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public ActionExecutor(RestManager restManager, MetaScope<?> appMetaScope) {
    this.restManager = restManager;
    this.appMetaScope = appMetaScope;
  }

  /**
   * Blocks the calling thread until the action finishes and its result is filled.
   */
  public <T> RestActionResult<T> executeSync(RestAction<T> action) {
    RestActionResult<T> result = new RestActionResult<>();
    try {
      MetaHelper.inject(action, appMetaScope);
      result.value = action.execute(restManager);
    } catch (RestError e) {
      result.networkError = e;
    } catch (UndeclaredThrowableException e) {
      // a service method without "throws RestError" gets the proxy's RestError wrapped
      if (e.getCause() instanceof RestError) {
        result.networkError = (RestError) e.getCause();
      } else {
        result.error = e;
      }
    } catch (Exception e) {
      result.error = e;
    }
    // Only failures are logged, with the action's class name and the network error, or else the
    // other error.
    if (!result.isSuccessful()) {
      Throwable t = result.networkError != null ? result.networkError : result.error;
      Logger.INSTANCE.d("Action %s failed: %s", action.getClass().getSimpleName(), t);
    }
    return result;
  }

  public <T> void execute(final RestAction<T> action, final Callback<T> callback) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        final RestActionResult<T> result = executeSync(action);
        // Posting moves the callback onto the main thread, so it may touch views.
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            callback.onResult(result);
          }
        });
      }
    });
  }
}
