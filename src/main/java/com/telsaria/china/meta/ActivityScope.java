package com.telsaria.china.meta;

import android.app.Activity;

import com.telsaria.china.ui.dialogs.DialogManager;

import org.brooth.jeta.inject.Scope;

@Scope
public class ActivityScope {

  protected final Activity activity;
  private DialogManager dialogManager;

  public ActivityScope(Activity activity) {
    this.activity = activity;
  }

  public synchronized DialogManager getDialogManager() {
    if (dialogManager == null) {
      dialogManager = new DialogManager(activity);
    }
    return dialogManager;
  }

  /** Builds the scope of an activity; the implementation with the highest priority is used. */
  public interface ActivityScopeProvider {
    ActivityScope get(Activity activity);
  }
}
