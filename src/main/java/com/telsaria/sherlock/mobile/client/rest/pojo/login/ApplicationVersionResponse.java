package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/** outdated is true when the version the app sent is below minVersion. */
public class ApplicationVersionResponse extends BaseResponse {
  public boolean outdated;
  public String minVersion;
}
