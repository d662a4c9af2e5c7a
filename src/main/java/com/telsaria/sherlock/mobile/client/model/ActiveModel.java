/*
 * Runs REST actions through the application's ActionExecutor and reports each task's start and
 * result to registered observers via the main thread. Observers sit in a copy-on-write list, so a
 * callback can register or unregister while the list is iterated. A result that arrives with no
 * observer is parked in undelivered and replayed by the next registerObserver; start events are
 * not parked and are lost. After release, a delivery wrapped by onMainThread finds the flag set
 * and does nothing.
 */
package com.telsaria.sherlock.mobile.client.model;

import android.os.Handler;
import android.os.Looper;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs tasks in the background, telling observers on the main thread; a result with none waits for the next. */
public class ActiveModel {

  public interface Observer {
    void onTaskStarted(int taskId);

    void onTaskSucceeded(RestActionResult result, int taskId);

    void onTaskFailed(RestActionResult result, int taskId);
  }

  /**
   * Pairs an action with a name that only the log lines use and an id handed back to observers, so
   * they can tell tasks apart.
   */
  public static class ActiveModelTask<T> {
    final RestAction<T> action;
    final String name;
    final int taskId;

    public ActiveModelTask(RestAction<T> action, String name, int taskId) {
      this.action = action;
      this.name = name;
      this.taskId = taskId;
    }
  }

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<Observer> observers = new CopyOnWriteArrayList<>();
  /**
   * Filled by result deliveries that found no observer; drained by registerObserver.
   */
  private final List<Runnable> undelivered = new ArrayList<>();
  private volatile boolean released;

  public void registerObserver(Observer observer) {
    if (!observers.contains(observer)) {
      observers.add(observer);
    }
    // Copying before clearing and running means a callback that registers again does not change
    // the list being iterated; each replay runs directly on this thread.
    List<Runnable> pending = new ArrayList<>(undelivered);
    undelivered.clear();
    for (Runnable delivery : pending) {
      delivery.run();
    }
  }

  public void unregisterObserver(Observer observer) {
    observers.remove(observer);
  }

  public void release() {
    released = true;
    observers.clear();
    undelivered.clear();
  }

  /**
   * Runs the task on the given model, not necessarily on this one.
   */
  protected void execute(ActiveModel model, ActiveModelTask<?> task) {
    model.run(task);
  }

  private <T> void run(final ActiveModelTask<T> task) {
    Logger.INSTANCE.d("Task " + task.name + " (" + task.taskId + ") started");
    onMainThread(new Runnable() {
      @Override
      public void run() {
        for (Observer observer : observers) {
          observer.onTaskStarted(task.taskId);
        }
      }
    });
    ActionExecutor executor = ChinaApplication.getInstance().getAppScope().getActionExecutor();
    executor.execute(task.action, new ActionExecutor.Callback<T>() {
      @Override
      public void onResult(final RestActionResult<T> result) {
        Logger.INSTANCE.d("Task " + task.name + " (" + task.taskId + ") "
            + (result.isSuccessful() ? "succeeded" : "failed"));
        onMainThread(new Runnable() {
          @Override
          public void run() {
            if (observers.isEmpty()) {
              // Parks this inner runnable, not the wrapper that checks released, so a replay goes
              // straight to the observers.
              undelivered.add(this);
              return;
            }
            for (Observer observer : observers) {
              if (result.isSuccessful()) {
                observer.onTaskSucceeded(result, task.taskId);
              } else {
                observer.onTaskFailed(result, task.taskId);
              }
            }
          }
        });
      }
    });
  }

  private void onMainThread(final Runnable runnable) {
    Runnable unlessReleased = new Runnable() {
      @Override
      public void run() {
        if (!released) {
          runnable.run();
        }
      }
    };
    // On the main thread the work runs at once, before the caller continues; from another thread
    // it is posted and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      unlessReleased.run();
    } else {
      mainHandler.post(unlessReleased);
    }
  }
}
