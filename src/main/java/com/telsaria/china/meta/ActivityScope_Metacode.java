/*
 * Adapts an ActivityScope to Jeta's MetaScope contract so that an activity's DialogManager can be
 * injected. getMetaScope wraps the scope in a MetaScopeImpl. getMetaProducer maps a requested
 * class to a producer that reads the scope's lazily built DialogManager, so every injection from
 * one scope gets the same instance.
 */
package com.telsaria.china.meta;

import com.telsaria.china.ui.dialogs.DialogManager;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

public class ActivityScope_Metacode implements Metacode<ActivityScope>, MetaScopeMetacode<ActivityScope> {

  @Override
  public Class<ActivityScope> getMasterClass() {
    return ActivityScope.class;
  }

  @Override
  public MetaScope<ActivityScope> getMetaScope(ActivityScope scope) {
    return new MetaScopeImpl<>(scope);
  }

  public static class MetaScopeImpl<S extends ActivityScope> implements MetaScope<S> {
    private final S scope;
    /**
     * Concurrent map, so computeIfAbsent is atomic for each key.
     */
    private final Map<Class<?>, Object> producers = new ConcurrentHashMap<>();

    public MetaScopeImpl(S scope) {
      this.scope = scope;
    }

    /** One producer per interface and metascope, made on first use. */
    @SuppressWarnings("unchecked")
    protected <P> P producer(Class<P> type, Supplier<P> create) {
      return (P) producers.computeIfAbsent(type, t -> create.get());
    }

    @Override
    public S getScope() {
      return scope;
    }

    @Override
    public boolean isAssignable(Class mc) {
      // Exact class match only; a subclass of ActivityScope is not reported as assignable.
      return mc == ActivityScope.class;
    }

    public com_telsaria_china_ui_dialogs_DialogManager_MetaProducer com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer() {
      // The outer lambda builds the producer once; the inner lambda is the producer's one abstract
      // method, and it asks the scope on each call.
      return producer(com_telsaria_china_ui_dialogs_DialogManager_MetaProducer.class, () -> () -> getScope().getDialogManager());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> MetaProducer<? extends E> getMetaProducer(Class<E> type) {
      // Any other type yields null, meaning this scope has no producer for it.
      if (type == DialogManager.class) return (MetaProducer<? extends E>) com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer();
      return null;
    }
  }

  public interface com_telsaria_china_ui_dialogs_DialogManager_MetaProducer extends MetaProducer<DialogManager> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends DialogManager> getEntityClass() {
      return DialogManager.class;
    }
  }
}
