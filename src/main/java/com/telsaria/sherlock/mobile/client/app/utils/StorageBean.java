package com.telsaria.sherlock.mobile.client.app.utils;

import java.util.HashMap;
import java.util.Map;

/** In-memory store for objects handed between screens (e.g. the blurred main-screen image). */
public class StorageBean {

  private final Map<String, Object> values = new HashMap<>();

  public synchronized void store(String key, Object value) {
    values.put(key, value);
  }

  public synchronized Object retrieve(String key) {
    return values.get(key);
  }
}
