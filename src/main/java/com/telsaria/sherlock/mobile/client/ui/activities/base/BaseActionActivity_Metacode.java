/*
 * Lets the meta framework handle BaseActionActivity without reflection: it writes and reads the
 * activity's fragment tag in a Bundle around recreation, sets its storage bean when the scope is
 * the client app scope, and offers that scope a producer that reports and builds the activity
 * class. The save and restore methods share one Bundle key, so they must change together.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Keeps BaseActionActivity's fragment tag across recreation, injects its storage bean and
 * produces the activity class for the app scope.
 */
public class BaseActionActivity_Metacode implements Metacode<BaseActionActivity>, RetainMetacode<BaseActionActivity>, InjectMetacode<BaseActionActivity> {

  @Override
  public Class<BaseActionActivity> getMasterClass() {
    return BaseActionActivity.class;
  }

  @Override
  public void applySaveRetains(BaseActionActivity master, Bundle out) {
    // The key is shared with applyRestoreRetains; renaming it on one side only loses the tag after
    // recreation.
    out.putSerializable("BaseActionActivity_fragmentTag", master.fragmentTag);
  }

  @Override
  public void applyRestoreRetains(BaseActionActivity master, Bundle in) {
    // A Bundle saved without this key yields null, so the fragment tag comes back as null, not as
    // an error.
    master.fragmentTag = (String) in.getSerializable("BaseActionActivity_fragmentTag");
  }

  @Override
  public void inject(MetaScope<?> metaScope, BaseActionActivity master) {
    // Any other scope leaves storageBean as it was, with no exception; only the client app scope's
    // StorageBean producer is consulted.
    if (metaScope.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) metaScope;
      master.storageBean = scope.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
    }
  }

  @Override
  public void injectStatic(MetaScope<?> metaScope) {
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

    @Override
    public Class<? extends BaseActionActivity> getEntityClass() {
      return BaseActionActivity.class;
    }

    /**
     * Each call builds a fresh activity object and ignores the stored scope; the class from
     * getEntityClass is the part an Intent can use.
     */
    @Override
    public BaseActionActivity getInstance() {
      return new BaseActionActivity();
    }
  }
}
