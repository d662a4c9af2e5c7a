package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

public class Address implements Serializable {
  public String address;
  public double latitude;
  public double longitude;
}
