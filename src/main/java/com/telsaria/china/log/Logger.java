/*
 * Writes debug and info lines to Android's log under one fixed tag.
 */
package com.telsaria.china.log;

import android.util.Log;

/** App-wide logger; messages with arguments are formatted with String.format. */
public class Logger {

  public static final Logger INSTANCE = new Logger();

  private static final String TAG = "China";

  public void d(String msg, Object... args) {
    Log.d(TAG, format(msg, args));
  }

  public void i(String fmt, Object... args) {
    Log.i(TAG, format(fmt, args));
  }

  private static String format(String msg, Object... args) {
    // Without arguments the message is logged as it is, so a plain "100%" is not parsed as a
    // format.
    return args == null || args.length == 0 ? msg : String.format(msg, args);
  }
}
