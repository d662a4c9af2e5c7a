package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;

import org.brooth.jeta.inject.Producer;

/** For a corporate customer name is the caller and accountName the company's account. */
@Producer
public class ProfileDto implements Serializable {
  public String name;
  public String email;
  public String phone;
  public String accountName;
  public String driverPortalLink;
  public boolean registeredDriver;
  public NotificationSettingsDto notifications;
}
