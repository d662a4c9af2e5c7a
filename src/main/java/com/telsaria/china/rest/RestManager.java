/*
 * Builds one Retrofit RestAdapter with Gson conversion for a base URL and hands out service
 * implementations for it. Each service is a dynamic proxy over Retrofit's implementation, created
 * once per interface and cached. The proxy turns network-kind RetrofitErrors into a checked
 * RestError and rethrows every other failure unchanged.
 */
package com.telsaria.china.rest;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

/** Retrofit services for the base URL; a network failure is thrown as a RestError. */
public class RestManager {

  private final RestAdapter restAdapter;
  /**
   * Guarded by the synchronized getService.
   */
  private final Map<Class<?>, Object> services = new HashMap<>();

  public RestManager(String baseUrl, RequestInterceptor interceptor) {
    RestAdapter.Builder builder = new RestAdapter.Builder()
        .setEndpoint(baseUrl)
        .setConverter(new GsonConverter(new Gson()));
    if (interceptor != null) {
      builder.setRequestInterceptor(interceptor);
    }
    restAdapter = builder.build();
  }

  @SuppressWarnings("unchecked")
  public synchronized <S> S getService(Class<S> serviceClass) {
    S service = (S) services.get(serviceClass);
    if (service == null) {
      final S target = restAdapter.create(serviceClass);
      service = (S) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
          new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
              try {
                // Object methods such as toString also pass through to the Retrofit
                // implementation.
                return method.invoke(target, args);
              } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RetrofitError && ((RetrofitError) cause).getKind() == RetrofitError.Kind.NETWORK) {
                  // Where the service method omits throws RestError, the proxy machinery wraps
                  // this in UndeclaredThrowableException, which ActionExecutor unwraps.
                  throw new RestError(cause.getMessage(), cause);
                }
                // HTTP, conversion and other failures escape as the original RetrofitError or
                // exception.
                throw cause;
              }
            }
          });
      services.put(serviceClass, service);
    }
    return service;
  }
}
