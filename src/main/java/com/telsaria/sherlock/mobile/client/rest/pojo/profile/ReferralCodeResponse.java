/*
 * Server answer carrying the customer's referral code beside the status fields.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class ReferralCodeResponse extends BaseResponse {
  public String code;
}
