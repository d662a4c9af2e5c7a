package com.telsaria.china.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Sensitive values (account data, tokens, PIN), kept apart from the plain app preferences. */
public class EncryptedSharedPreferencesProvider {

  private static final String PREFS_NAME = "china_secure_prefs";

  private final Context context;

  public EncryptedSharedPreferencesProvider(Context context) {
    this.context = context.getApplicationContext();
  }

  public SharedPreferences getPrefs() {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }
}
