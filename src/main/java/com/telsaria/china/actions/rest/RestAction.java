package com.telsaria.china.actions.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;

/** One unit of work against the REST services, run by the ActionExecutor. */
public abstract class RestAction<T> {

  public abstract T execute(RestManager restManager) throws RestError;
}
