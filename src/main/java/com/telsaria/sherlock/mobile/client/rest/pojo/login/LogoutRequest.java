/*
 * Logout request naming the customer types whose sessions end, plus the loggedOutHardly flag.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

public class LogoutRequest {
  public List<CustomerType> customerTypes;
  public boolean loggedOutHardly;
}
