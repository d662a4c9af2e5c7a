package com.telsaria.china.app;

import java.util.Date;

/**
 * Source of the current time for the app.
 */
public class TimeProvider {

  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public Date now() {
    return new Date(currentTimeMillis());
  }
}
