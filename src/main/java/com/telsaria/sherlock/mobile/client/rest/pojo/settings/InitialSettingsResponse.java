/*
 * Server answer wrapping the initial settings in one DTO, beside the status and error message.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class InitialSettingsResponse extends BaseResponse {
  public InitialSettingsDto initialSettings;
}
