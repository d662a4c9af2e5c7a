package com.telsaria.china.rest;

/** A network failure of a REST call (no connection, timeout, ...). */
public class RestError extends Exception {

  public RestError(String message, Throwable cause) {
    super(message, cause);
  }
}
