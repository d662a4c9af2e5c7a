package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;
import java.util.ArrayList;

/** A corporate login field and the values it can take. */
public class LoginField implements Serializable {
  public String title;
  public ArrayList<String> options;
}
