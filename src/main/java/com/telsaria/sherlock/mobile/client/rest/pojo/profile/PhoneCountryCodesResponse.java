/*
 * Server answer listing country names with their dialling codes; CountryCode is Serializable, so
 * entries can be put into intents or saved state.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PhoneCountryCodesResponse extends BaseResponse {
  public List<CountryCode> countryCodes;

  /** code is the dialling prefix ("+44"). */
  public static class CountryCode implements Serializable {
    public String name;
    public String code;
  }
}
