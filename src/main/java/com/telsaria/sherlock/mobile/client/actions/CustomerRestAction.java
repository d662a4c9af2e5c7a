/*
 * Wraps a single call on a REST service interface so that it gets the relogin retry without a new
 * action class being written.
 */
package com.telsaria.sherlock.mobile.client.actions;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/** One call of a customer's REST service, with relogin. */
public class CustomerRestAction<S, R extends BaseResponse> extends ClientRestAction<R> {

  /**
   * Receives the service instance; it may run twice when the session is renewed.
   */
  public interface Call<S, R> {
    R send(S service) throws RestError;
  }

  private final CustomerType customerType;
  private final Class<S> serviceClass;
  private final Call<S, R> call;

  public CustomerRestAction(CustomerType customerType, Class<S> serviceClass, Call<S, R> call) {
    this.customerType = customerType;
    this.serviceClass = serviceClass;
    this.call = call;
  }

  @Override
  public R execute(RestManager restManager) throws RestError {
    // The service is looked up once and reused by both sends.
    final S service = restManager.getService(serviceClass);
    return sendWithRelogin(customerType, () -> call.send(service));
  }
}
