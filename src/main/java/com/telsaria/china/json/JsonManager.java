package com.telsaria.china.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON (Gson) conversions.
 */
public class JsonManager {

  private final Gson gson = new Gson();

  public String toJson(Object value) {
    return gson.toJson(value);
  }

  public <T> T fromJson(String json, Class<T> cls) {
    return gson.fromJson(json, cls);
  }

  public <T> T fromJson(String json, Type type) {
    return gson.fromJson(json, type);
  }
}
