package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

public class Address implements Serializable {
  public String address;
  public double latitude;
  public double longitude;
  /** AIRPORT, TRAIN_STATION or SHIP_TERMINAL for the server's places of that type, else null. */
  public String type;
}
