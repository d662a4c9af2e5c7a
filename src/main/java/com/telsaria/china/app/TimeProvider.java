/*
 * Returns a new Date of the current moment on every call.
 */
package com.telsaria.china.app;

import java.util.Date;

public class TimeProvider {

  public Date now() {
    return new Date();
  }
}
