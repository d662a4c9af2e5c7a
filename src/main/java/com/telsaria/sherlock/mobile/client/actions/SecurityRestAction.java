package com.telsaria.sherlock.mobile.client.actions;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;

import org.brooth.jeta.inject.Inject;

/** An action that keeps what it learns in the app's preferences and may first run other actions. */
public abstract class SecurityRestAction<T> extends ClientRestAction<T> {

  @Inject
  protected SharedPreferences prefs;

  /** Runs another action on this thread, injected like any other. */
  protected RestActionResult executeAction(RestAction<?> action) {
    return ChinaApplication.getInstance().getAppScope().getActionExecutor().executeSync(action);
  }
}
