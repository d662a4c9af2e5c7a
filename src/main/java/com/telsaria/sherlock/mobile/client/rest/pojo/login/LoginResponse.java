package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/** An OK status without a token means the account is on hold. */
public class LoginResponse extends BaseResponse {
  public String token;
  public ProfileDto profile;
}
