/*
 * Server answer carrying two keys: a general API key and a maps key.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.registration;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class ApiKeysResponse extends BaseResponse {
  public String apiKey;
  public String mapsApiKey;
}
