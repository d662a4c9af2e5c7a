/*
 * Request body for the initial settings, naming the client by clientId.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

public class InitialSettingsRequest {
  public String clientId;
}
