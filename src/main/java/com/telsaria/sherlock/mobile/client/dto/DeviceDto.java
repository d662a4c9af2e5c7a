package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;

/** The device a login or registration comes from. */
public class DeviceDto implements Serializable {
  public String platform;
  public String manufacturer;
  public String model;
  public String osVersion;
}
