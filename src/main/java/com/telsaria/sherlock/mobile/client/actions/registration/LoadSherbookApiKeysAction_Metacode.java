/*
 * Injects encryptedPrefsProvider and connectivityManager into LoadSherbookApiKeysAction from
 * ChinaAppScope producers. It does so only when the supplied scope is assignable to ChinaAppScope;
 * other scopes leave both fields as they were. injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadSherbookApiKeysAction_Metacode implements Metacode<LoadSherbookApiKeysAction>, InjectMetacode<LoadSherbookApiKeysAction> {
  
  @Override
  public Class<LoadSherbookApiKeysAction> getMasterClass() {
    return LoadSherbookApiKeysAction.class;
  }
  
  @Override
  public void inject(MetaScope<?> metaScope, LoadSherbookApiKeysAction entity) {
    if(metaScope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> scope_ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      entity.encryptedPrefsProvider = scope_.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
      // The connectivity manager comes from the same scope as the encrypted preferences provider.
      entity.connectivityManager = scope_.android_net_ConnectivityManager_ChinaAppScope_MetaProducer().getInstance();
    }
  }
  
  @Override
  public void injectStatic(MetaScope<?> metaScope) {}
}
