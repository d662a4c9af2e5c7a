/*
 * Injects encryptedPrefsProvider into ChangeCorporatePasswordAction from the ChinaAppScope
 * producer. A scope not assignable to ChinaAppScope leaves the field unset, and execute uses that
 * field after an OK response. Static injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChangeCorporatePasswordAction_Metacode implements Metacode<ChangeCorporatePasswordAction>, InjectMetacode<ChangeCorporatePasswordAction> {
  
  @Override
  public Class<ChangeCorporatePasswordAction> getMasterClass() {
    return ChangeCorporatePasswordAction.class;
  }
  
  @Override
  public void inject(MetaScope<?> metaScope, ChangeCorporatePasswordAction entity) {
    if(metaScope.isAssignable(ChinaAppScope.class)) {
      // The cast is valid only because of the isAssignable check above.
      final ChinaAppScope_Metacode.MetaScopeImpl<?> scope_ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      entity.encryptedPrefsProvider = scope_.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
    }
  }
  
  @Override
  public void injectStatic(MetaScope<?> metaScope) {}
}
