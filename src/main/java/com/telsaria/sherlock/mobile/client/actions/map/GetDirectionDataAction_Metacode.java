/*
 * Gives GetDirectionDataAction its field injection and a lazily created shared instance. inject
 * fills routeUtils, actionExecutor and timeProvider from the ChinaAppScope producers. It does this
 * only when the given scope is assignable to ChinaAppScope; any other scope leaves the fields
 * untouched. MetaProducerImpl builds a single instance on the first getInstance call and injects
 * it with the application's app meta scope.
 */
package com.telsaria.sherlock.mobile.client.actions.map;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetDirectionDataAction_Metacode implements Metacode<GetDirectionDataAction>, InjectMetacode<GetDirectionDataAction> {
  
  @Override
  public Class<GetDirectionDataAction> getMasterClass() {
    return GetDirectionDataAction.class;
  }
  
  @Override
  public void inject(MetaScope<?> metaScope, GetDirectionDataAction entity) {
    if(metaScope.isAssignable(ChinaAppScope.class)) {
      // The cast depends on the isAssignable check above, because the per-type producer accessors
      // exist only on MetaScopeImpl.
      final ChinaAppScope_Metacode.MetaScopeImpl<?> scope_ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      entity.routeUtils = scope_.com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer().getInstance();
      entity.actionExecutor = scope_.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
      entity.timeProvider = scope_.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
    }
  }
  
  @Override
  public void injectStatic(MetaScope<?> metaScope) {}
  
  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer {

    public ClientAppScope __scope__;

    
    private volatile GetDirectionDataAction _instance_;
    
    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }
    
    @Override
    public Class<? extends GetDirectionDataAction> getEntityClass() {
      return GetDirectionDataAction.class;
    }

    @Override
    public GetDirectionDataAction getInstance() {
      // The unlocked check skips synchronization once the instance exists. The second check, made
      // under the lock, stops two threads that both passed the first check from each creating an
      // instance.
      if(_instance_ == null) {
        synchronized(this) {
          if(_instance_ == null) {
            _instance_ = new GetDirectionDataAction();
            // Injection uses the global application scope from ChinaApplication, not the
            // ClientAppScope held in __scope__.
            new GetDirectionDataAction_Metacode().inject(ChinaApplication.getInstance().getAppMetaScope(), _instance_);
          }
        }
      }
      return _instance_;
    }
    
    @Override
    public boolean isImplemented() {
      // Returning true marks this producer as able to supply a real instance.
      return true;
    }
  }
}
