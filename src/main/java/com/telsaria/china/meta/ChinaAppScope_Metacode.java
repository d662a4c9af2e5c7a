/*
 * Adapts a ChinaAppScope to Jeta's MetaScope contract and exposes the scope's services for
 * injection. getMetaProducer compares the requested class against a fixed list and returns the
 * matching producer, or null. Each producer is created once per MetaScopeImpl and cached in a
 * concurrent map. It holds no value itself: on each request it calls the scope getter, so the
 * scope's own lazy caching decides whether an instance is shared. Application and Context resolve
 * to the same Application object.
 */
package com.telsaria.china.meta;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.json.JsonManager;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.utils.RouteUtils;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

/**
 * Serves as the Metacode of ChinaAppScope and also as the factory of its metascope.
 */
public class ChinaAppScope_Metacode implements Metacode<ChinaAppScope>, MetaScopeMetacode<ChinaAppScope> {

  @Override
  public Class<ChinaAppScope> getMasterClass() {
    return ChinaAppScope.class;
  }

  @Override
  public MetaScope<ChinaAppScope> getMetaScope(ChinaAppScope scope) {
    return new MetaScopeImpl<>(scope);
  }

  public static class MetaScopeImpl<S extends ChinaAppScope> implements MetaScope<S> {
    private final S scope;
    /**
     * One entry per producer interface, filled lazily by producer().
     */
    private final Map<Class<?>, Object> producers = new ConcurrentHashMap<>();

    public MetaScopeImpl(S scope) {
      this.scope = scope;
    }

    /** One producer per interface and metascope, made on first use. */
    @SuppressWarnings("unchecked")
    protected <P> P producer(Class<P> type, Supplier<P> create) {
      // computeIfAbsent on a ConcurrentHashMap runs create at most once per key, so two threads
      // asking for the same type get the same producer.
      return (P) producers.computeIfAbsent(type, t -> create.get());
    }

    @Override
    public S getScope() {
      return scope;
    }

    @Override
    public boolean isAssignable(Class mc) {
      // Only ChinaAppScope itself matches; the class of a subclass, such as one a Provider might
      // return, compares unequal.
      return mc == ChinaAppScope.class;
    }

    public android_app_Application_MetaProducer android_app_Application_ChinaAppScope_MetaProducer() {
      // Double lambda: the outer one builds the producer, and the inner one is the producer's
      // single abstract method, run on every request.
      return producer(android_app_Application_MetaProducer.class, () -> () -> getScope().getApplication());
    }

    public android_content_Context_MetaProducer android_content_Context_ChinaAppScope_MetaProducer() {
      // The Application object serves Context, so injected Context fields receive the application
      // context rather than an activity.
      return producer(android_content_Context_MetaProducer.class, () -> () -> getScope().getApplication());
    }

    public android_content_SharedPreferences_MetaProducer android_content_SharedPreferences_ChinaAppScope_MetaProducer() {
      // Returns the scope's cached plain preferences, created on first request.
      return producer(android_content_SharedPreferences_MetaProducer.class, () -> () -> getScope().getPrefs());
    }

    public android_content_res_Resources_MetaProducer android_content_res_Resources_ChinaAppScope_MetaProducer() {
      // Resources are fetched from the application on each request; the scope keeps no copy.
      return producer(android_content_res_Resources_MetaProducer.class, () -> () -> getScope().getApplication().getResources());
    }

    public android_net_ConnectivityManager_MetaProducer android_net_ConnectivityManager_ChinaAppScope_MetaProducer() {
      // Delegates to the uncached scope getter, so each request queries the system service.
      return producer(android_net_ConnectivityManager_MetaProducer.class, () -> () -> getScope().getConnectivityManager());
    }

    public com_telsaria_china_actions_ActionExecutor_MetaProducer com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer() {
      // The executor is built on first request, and that request needs ChinaApplication's
      // metascope to be set.
      return producer(com_telsaria_china_actions_ActionExecutor_MetaProducer.class, () -> () -> getScope().getActionExecutor());
    }

    public com_telsaria_china_app_TimeProvider_MetaProducer com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer() {
      // Yields the scope's single TimeProvider, made on first request.
      return producer(com_telsaria_china_app_TimeProvider_MetaProducer.class, () -> () -> getScope().getTimeProvider());
    }

    public com_telsaria_china_events_EventBus_MetaProducer com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer() {
      // Hands out the main-thread EventBus subclass, one per scope.
      return producer(com_telsaria_china_events_EventBus_MetaProducer.class, () -> () -> getScope().getEventBus());
    }

    public com_telsaria_china_json_JsonManager_MetaProducer com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer() {
      // One JsonManager per scope, shared by all injections.
      return producer(com_telsaria_china_json_JsonManager_MetaProducer.class, () -> () -> getScope().getJsonManager());
    }

    public com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer() {
      // Returns the provider of the separate preferences file for sensitive values, one per scope.
      return producer(com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer.class, () -> () -> getScope().getEncryptedPrefsProvider());
    }

    public com_telsaria_china_utils_RouteUtils_MetaProducer com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer() {
      // One RouteUtils per scope, made on first request.
      return producer(com_telsaria_china_utils_RouteUtils_MetaProducer.class, () -> () -> getScope().getRouteUtils());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> MetaProducer<? extends E> getMetaProducer(Class<E> type) {
      // Matching is by class identity, tested in order, so a subclass or superclass of a listed
      // type falls through to null.
      if (type == android.app.Application.class) return (MetaProducer<? extends E>) android_app_Application_ChinaAppScope_MetaProducer();
      // Context and Application are separate keys that map to the same object.
      if (type == android.content.Context.class) return (MetaProducer<? extends E>) android_content_Context_ChinaAppScope_MetaProducer();
      if (type == android.content.SharedPreferences.class) return (MetaProducer<? extends E>) android_content_SharedPreferences_ChinaAppScope_MetaProducer();
      if (type == android.content.res.Resources.class) return (MetaProducer<? extends E>) android_content_res_Resources_ChinaAppScope_MetaProducer();
      if (type == android.net.ConnectivityManager.class) return (MetaProducer<? extends E>) android_net_ConnectivityManager_ChinaAppScope_MetaProducer();
      if (type == ActionExecutor.class) return (MetaProducer<? extends E>) com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer();
      if (type == TimeProvider.class) return (MetaProducer<? extends E>) com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer();
      if (type == EventBus.class) return (MetaProducer<? extends E>) com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer();
      if (type == JsonManager.class) return (MetaProducer<? extends E>) com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer();
      if (type == EncryptedSharedPreferencesProvider.class) return (MetaProducer<? extends E>) com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer();
      if (type == RouteUtils.class) return (MetaProducer<? extends E>) com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer();
      // Null tells the caller that this scope cannot produce the type.
      return null;
    }
  }

  /**
   * One marker producer type per entity. Its defaults report the producer as implemented and name
   * the entity class, which leaves the value method to the lambda.
   */
  public interface android_app_Application_MetaProducer extends MetaProducer<android.app.Application> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends android.app.Application> getEntityClass() {
      return android.app.Application.class;
    }
  }

  /**
   * The entity class is Context, though the value supplied is the Application.
   */
  public interface android_content_Context_MetaProducer extends MetaProducer<android.content.Context> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends android.content.Context> getEntityClass() {
      return android.content.Context.class;
    }
  }

  /**
   * Producer type for the plain preferences; it also serves as the cache key in producers.
   */
  public interface android_content_SharedPreferences_MetaProducer extends MetaProducer<android.content.SharedPreferences> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends android.content.SharedPreferences> getEntityClass() {
      return android.content.SharedPreferences.class;
    }
  }

  /**
   * Producer type for Resources; getEntityClass reports the declared type, not the runtime class
   * of the value.
   */
  public interface android_content_res_Resources_MetaProducer extends MetaProducer<android.content.res.Resources> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends android.content.res.Resources> getEntityClass() {
      return android.content.res.Resources.class;
    }
  }

  /**
   * Producer type for ConnectivityManager; every one of these interfaces reports itself as
   * implemented.
   */
  public interface android_net_ConnectivityManager_MetaProducer extends MetaProducer<android.net.ConnectivityManager> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends android.net.ConnectivityManager> getEntityClass() {
      return android.net.ConnectivityManager.class;
    }
  }

  /**
   * Producer type for ActionExecutor, and the key under which its producer is cached.
   */
  public interface com_telsaria_china_actions_ActionExecutor_MetaProducer extends MetaProducer<ActionExecutor> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends ActionExecutor> getEntityClass() {
      return ActionExecutor.class;
    }
  }

  public interface com_telsaria_china_app_TimeProvider_MetaProducer extends MetaProducer<TimeProvider> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends TimeProvider> getEntityClass() {
      return TimeProvider.class;
    }
  }

  /**
   * Producer type keyed on the app's own EventBus subclass, not Jeta's base class; a request for
   * the base class gets null.
   */
  public interface com_telsaria_china_events_EventBus_MetaProducer extends MetaProducer<EventBus> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends EventBus> getEntityClass() {
      return EventBus.class;
    }
  }

  public interface com_telsaria_china_json_JsonManager_MetaProducer extends MetaProducer<JsonManager> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends JsonManager> getEntityClass() {
      return JsonManager.class;
    }
  }

  /**
   * Producer type for the provider of the sensitive preferences.
   */
  public interface com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer extends MetaProducer<EncryptedSharedPreferencesProvider> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends EncryptedSharedPreferencesProvider> getEntityClass() {
      return EncryptedSharedPreferencesProvider.class;
    }
  }

  /**
   * Producer type for RouteUtils, the last entry of the lookup list.
   */
  public interface com_telsaria_china_utils_RouteUtils_MetaProducer extends MetaProducer<RouteUtils> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends RouteUtils> getEntityClass() {
      return RouteUtils.class;
    }
  }
}
