/*
 * Jeta scope metadata for ClientActivityScope: it names the master class and wraps a live scope in
 * a MetaScope. The wrapper accepts requests aimed at ClientActivityScope on top of those its
 * ActivityScope parent accepts. It adds no producers of its own, so every producer lookup goes on
 * to the parent.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ActivityScope_Metacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

public class ClientActivityScope_Metacode implements Metacode<ClientActivityScope>, MetaScopeMetacode<ClientActivityScope> {

  @Override
  public Class<ClientActivityScope> getMasterClass() {
    return ClientActivityScope.class;
  }

  @Override
  public MetaScope<ClientActivityScope> getMetaScope(ClientActivityScope scope) {
    return new MetaScopeImpl<>(scope);
  }

  public static class MetaScopeImpl<S extends ClientActivityScope> extends ActivityScope_Metacode.MetaScopeImpl<S> {
    private final S scope;

    public MetaScopeImpl(S scope) {
      super(scope);
      this.scope = scope;
    }

    @Override
    public S getScope() {
      return scope;
    }

    @Override
    public boolean isAssignable(Class mc) {
      // An identity check, so a subclass of ClientActivityScope does not match here and is left to
      // the parent.
      return mc == ClientActivityScope.class || super.isAssignable(mc);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> MetaProducer<? extends E> getMetaProducer(Class<E> type) {
      return super.getMetaProducer(type);
    }
  }
}
