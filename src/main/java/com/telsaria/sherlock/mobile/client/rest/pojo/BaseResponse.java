package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

/** Every answer of the server carries a status; errorMessage explains a status other than OK. */
public class BaseResponse {
  public ResponseStatus status;
  public String errorMessage;
}
