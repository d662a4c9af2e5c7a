/*
 * Injects the prefs field of a SecurityRestAction from a scope that is assignable to
 * ChinaAppScope; the class has no static members to inject.
 */
package com.telsaria.sherlock.mobile.client.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SecurityRestAction_Metacode implements Metacode<SecurityRestAction>, InjectMetacode<SecurityRestAction> {

  @Override
  public Class<SecurityRestAction> getMasterClass() {
    return SecurityRestAction.class;
  }

  @Override
  public void inject(MetaScope<?> metaScope, SecurityRestAction entity) {
    // For any other scope the field is left unchanged.
    if(metaScope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> scope_ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      // The instance comes from the scope's SharedPreferences producer.
      entity.prefs = scope_.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  @Override
  public void injectStatic(MetaScope<?> metaScope) {}
}
