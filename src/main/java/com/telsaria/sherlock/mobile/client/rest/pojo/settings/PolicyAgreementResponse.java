package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/** accepted is false when the customer has not yet agreed to the current policy. */
public class PolicyAgreementResponse extends BaseResponse {
  public boolean accepted;
}
