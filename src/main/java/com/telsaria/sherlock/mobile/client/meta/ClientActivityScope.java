package com.telsaria.sherlock.mobile.client.meta;

import android.app.Activity;

import com.telsaria.china.meta.ActivityScope;

import org.brooth.jeta.inject.Scope;

/** The app's activity scope; adds nothing to the framework's yet. */
@Scope
public class ClientActivityScope extends ActivityScope {

  public ClientActivityScope(Activity holder) {
    super(holder);
  }
}
