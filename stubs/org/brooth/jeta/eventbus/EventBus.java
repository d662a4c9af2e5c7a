// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta.eventbus;

import org.brooth.jeta.observer.EventObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** In-memory bus: an event goes to the observers registered for its exact class, higher priority first. */
public class EventBus {
  private final Map<Class<?>, List<Registration>> observers = new HashMap<>();

  public <E> Registration register(Class<E> eventClass, EventObserver<E> observer, int priority) {
    Registration registration = new Registration(eventClass, observer, priority);
    synchronized (observers) {
      List<Registration> list = observers.get(eventClass);
      if (list == null) {
        observers.put(eventClass, list = new ArrayList<>());
      }
      int i = 0;
      while (i < list.size() && list.get(i).priority >= priority)
        i++;
      list.add(i, registration);
    }
    return registration;
  }

  @SuppressWarnings("unchecked")
  public <E> void publish(E event) {
    List<Registration> list;
    synchronized (observers) {
      list = observers.get(event.getClass());
      list = list == null ? Collections.<Registration>emptyList() : new ArrayList<>(list);
    }
    for (Registration registration : list)
      ((EventObserver<E>) registration.observer).onEvent(event);
  }

  public class Registration {
    private final Class<?> eventClass;
    private final EventObserver<?> observer;
    private final int priority;

    Registration(Class<?> eventClass, EventObserver<?> observer, int priority) {
      this.eventClass = eventClass;
      this.observer = observer;
      this.priority = priority;
    }

    public void unregister() {
      synchronized (observers) {
        List<Registration> list = observers.get(eventClass);
        if (list != null) {
          list.remove(this);
        }
      }
    }
  }
}
