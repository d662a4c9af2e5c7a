package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A corporate login field and the values it can take.
 */
public class LoginField implements Serializable {
  public LoginFieldType type;
  public String title;
  public ArrayList<String> options;
}
