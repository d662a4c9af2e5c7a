/*
 * Extends Jeta's event bus so that subscribers are called on the main thread.
 */
package com.telsaria.china.events;

import android.os.Handler;
import android.os.Looper;

/** The app's event bus: events are delivered on the main thread. */
public class EventBus extends org.brooth.jeta.eventbus.EventBus {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public <E> void publish(final E event) {
    // On the main thread the event is delivered at once; from any other thread it is posted, and
    // publish returns without waiting.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.publish(event);
    } else {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          EventBus.super.publish(event);
        }
      });
    }
  }
}
