package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

/** A service (vehicle class) a booking can be made with, and what it carries. */
public class JobService implements Serializable {
  public String name;
  public String description;
  public int maxPassengers;
  public int maxSmallBags;
  public int maxBigBags;
}
