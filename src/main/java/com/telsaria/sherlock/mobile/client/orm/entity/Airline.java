package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

/**
 * An airline a flight pickup can name.
 */
public class Airline implements Serializable {
  public String name;
  public String code;
}
