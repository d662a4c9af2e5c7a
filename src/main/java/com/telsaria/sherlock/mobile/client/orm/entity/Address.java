package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

/**
 * A place: its address text and position.
 */
public class Address implements Serializable {
  public String address;
  public double latitude;
  public double longitude;
}
