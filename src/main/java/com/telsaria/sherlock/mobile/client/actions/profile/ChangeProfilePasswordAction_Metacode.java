/*
 * Fills ChangeProfilePasswordAction's encryptedPrefsProvider and prefs from ChinaAppScope
 * producers when the scope is assignable to ChinaAppScope. With any other scope it does nothing,
 * and no static members are injected.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChangeProfilePasswordAction_Metacode implements Metacode<ChangeProfilePasswordAction>, InjectMetacode<ChangeProfilePasswordAction> {
  
  @Override
  public Class<ChangeProfilePasswordAction> getMasterClass() {
    return ChangeProfilePasswordAction.class;
  }
  
  @Override
  public void inject(MetaScope<?> metaScope, ChangeProfilePasswordAction entity) {
    if(metaScope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> scope_ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      entity.encryptedPrefsProvider = scope_.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
      // prefs is the plain SharedPreferences instance from the scope, separate from the
      // preferences behind encryptedPrefsProvider.
      entity.prefs = scope_.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
    }
  }
  
  @Override
  public void injectStatic(MetaScope<?> metaScope) {}
}
