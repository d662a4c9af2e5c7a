// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta.inject;

public interface MetaScope<S> {
  S getScope();

  boolean isAssignable(Class<?> scopeClass);

  <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass);
}
