// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta.eventbus;

import java.util.ArrayList;
import java.util.List;

/** Holds a master's bus registrations so they can all be dropped together. */
public class SubscriptionHandler {
  private final List<EventBus.Registration> registrations = new ArrayList<>();

  public void add(Class<?> eventClass, EventBus.Registration registration) {
    registrations.add(registration);
  }

  public void unregisterAll() {
    for (EventBus.Registration registration : registrations)
      registration.unregister();
    registrations.clear();
  }
}
