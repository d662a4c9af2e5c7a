package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/** A profile without notifications leaves the stored consents as they are. */
public class ChangeProfileRequest {
  public ProfileDto profile;
  public CustomerType customerType;
}
