package com.telsaria.china.actions.rest;

import com.telsaria.china.rest.RestError;

/** Outcome of a RestAction: its value, or the network error, or any other failure. */
public class RestActionResult<T> {

  public T value;

  public RestError networkError;

  public Throwable error;

  public boolean isSuccessful() {
    return networkError == null && error == null;
  }
}
