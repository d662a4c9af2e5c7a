/*
 * The application-wide scope. It extends the framework's scope with the client's own request
 * interceptor and two lazily made singletons, a storage bean and location helpers. Its metacode
 * hands both singletons to injection through these getters, so every consumer in the scope gets
 * the same objects.
 */
package com.telsaria.sherlock.mobile.client.meta;

import android.app.Application;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.rest.ClientRequestInterceptor;

import org.brooth.jeta.MetaHelper;
import org.brooth.jeta.inject.Scope;

import retrofit.RequestInterceptor;

/** Adds the client's own singletons and request interceptor. */
@Scope
public class ClientAppScope extends ChinaAppScope {

  private StorageBean storageBean;
  private LocationUtils locationUtils;

  public ClientAppScope(Application app) {
    super(app);
  }

  @Override
  protected RequestInterceptor createRequestInterceptor() {
    ClientRequestInterceptor interceptor = new ClientRequestInterceptor();
    // The interceptor is injected from the application's meta scope before it is returned, so its
    // injected members are filled before any request goes through it.
    MetaHelper.inject(interceptor, ChinaApplication.getInstance().getAppMetaScope());
    return interceptor;
  }

  /**
   * The method is synchronized so that two threads calling at the same time on first use still end
   * up with one shared instance.
   */
  public synchronized StorageBean getStorageBean() {
    if (storageBean == null) {
      storageBean = new StorageBean();
    }
    return storageBean;
  }

  public synchronized LocationUtils getLocationUtils() {
    if (locationUtils == null) {
      locationUtils = new LocationUtils();
    }
    return locationUtils;
  }
}
