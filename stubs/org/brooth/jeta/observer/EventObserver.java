// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta.observer;

public interface EventObserver<E> {
  void onEvent(E event);
}
