/*
 * Fills a SaveProfileDetailsAction's dependencies from the scope passed to inject, each part only
 * when the scope is assignable to its scope class. A client scope sets a factory for ProfileDto;
 * an app scope sets encryptedPrefsProvider. A scope matching neither leaves both fields untouched.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SaveProfileDetailsAction_Metacode implements Metacode<SaveProfileDetailsAction>, InjectMetacode<SaveProfileDetailsAction> {

  @Override
  public Class<SaveProfileDetailsAction> getMasterClass() {
    return SaveProfileDetailsAction.class;
  }

  @Override
  public void inject(MetaScope<?> metaScope, SaveProfileDetailsAction entity) {
    if(metaScope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl<?> scope_ = (ClientAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      // The factory keeps scope_, so a ProfileDto is fetched from the producer on each
      // createProfileDto call rather than once here.
      entity.factory = new SaveProfileDetailsAction.MetaFactory() {
        @Override
        public ProfileDto createProfileDto() {
          return scope_.com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
    if(metaScope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> scope_ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) metaScope;

      entity.encryptedPrefsProvider = scope_.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  /**
   * There are no static members to inject, so this does nothing.
   */
  @Override
  public void injectStatic(MetaScope<?> metaScope) {}
}
