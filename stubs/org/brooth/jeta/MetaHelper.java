// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;
import org.brooth.jeta.util.ImplementationMetacode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/** Finds each class's X_Metacode (Outer$Inner -> Outer_Inner_Metacode) and applies it, superclass first. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MetaHelper {
  private static final Map<Class<?>, List<Metacode<?>>> metacodes = new ConcurrentHashMap<>();

  // Metacode is found here by loading classes named after the master and its superclasses through
  // reflection, and cached per master class. In Jeta, metacode is instead looked up in a
  // metasitory generated at compile time.
  public static List<Metacode<?>> getMetacodes(Class<?> masterClass) {
    List<Metacode<?>> result = metacodes.get(masterClass);
    if (result == null) {
      result = new ArrayList<>();
      for (Class<?> c = masterClass; c != null && c != Object.class; c = c.getSuperclass()) {
        try {
          Class<?> metacodeClass = Class.forName(c.getName().replace('$', '_') + "_Metacode", true, c.getClassLoader());
          result.add(0, (Metacode<?>) metacodeClass.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
          // no metacode for this class
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException(e);
        }
      }
      metacodes.put(masterClass, result);
    }
    return result;
  }

  public static void findViews(Object master, Activity activity) {
    for (Metacode<?> metacode : getMetacodes(master.getClass())) {
      if (metacode instanceof FindViewMetacode) {
        ((FindViewMetacode) metacode).applyFindViews(master, activity);
      }
    }
  }

  public static void findViews(Object master, View view) {
    for (Metacode<?> metacode : getMetacodes(master.getClass())) {
      if (metacode instanceof FindViewMetacode) {
        ((FindViewMetacode) metacode).applyFindViews(master, view);
      }
    }
  }

  public static void saveRetains(Object master, Bundle out) {
    for (Metacode<?> metacode : getMetacodes(master.getClass())) {
      if (metacode instanceof RetainMetacode) {
        ((RetainMetacode) metacode).applySaveRetains(master, out);
      }
    }
  }

  public static void restoreRetains(Object master, Bundle in) {
    for (Metacode<?> metacode : getMetacodes(master.getClass())) {
      if (metacode instanceof RetainMetacode) {
        ((RetainMetacode) metacode).applyRestoreRetains(master, in);
      }
    }
  }

  public static void inject(Object master, MetaScope<?> scope) {
    for (Metacode<?> metacode : getMetacodes(master.getClass())) {
      if (metacode instanceof InjectMetacode) {
        ((InjectMetacode) metacode).inject(scope, master);
      }
    }
  }

  /** Runs injectStatic of every InjectMetacode listed in META-INF/services. */
  public static void injectStatic(MetaScope<?> scope) {
    for (InjectMetacode<?> metacode : ServiceLoader.load(InjectMetacode.class, MetaHelper.class.getClassLoader()))
      metacode.injectStatic(scope);
  }

  public static SubscriptionHandler registerSubscribers(EventBus bus, Object master) {
    final List<SubscriptionHandler> handlers = new ArrayList<>();
    for (Metacode<?> metacode : getMetacodes(master.getClass())) {
      if (metacode instanceof SubscriberMetacode) {
        handlers.add(((SubscriberMetacode) metacode).applySubscribers(bus, master));
      }
    }
    return new SubscriptionHandler() {
      @Override
      public void unregisterAll() {
        for (SubscriptionHandler handler : handlers)
          handler.unregisterAll();
      }
    };
  }

  public static <S> MetaScope<S> getMetaScope(S scope) {
    List<Metacode<?>> list = getMetacodes(scope.getClass());
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i) instanceof MetaScopeMetacode) {
        return ((MetaScopeMetacode<S>) list.get(i)).getMetaScope(scope);
      }
    }
    throw new IllegalArgumentException("No MetaScopeMetacode for " + scope.getClass());
  }

  public static <I> I getImplementation(Class<I> of) {
    ImplementationMetacode<?> best = null;
    for (ImplementationMetacode<?> metacode : ServiceLoader.load(ImplementationMetacode.class, MetaHelper.class.getClassLoader())) {
      if (metacode.getImplementationOf() == of
          && (best == null || metacode.getImplementationPriority() > best.getImplementationPriority())) {
        best = metacode;
      }
    }
    return best == null ? null : of.cast(best.getImplementation());
  }
}
