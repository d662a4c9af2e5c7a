package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** A price (or one part of it, in a total's items) with its tariff text. */
public class Price implements Serializable {
  public String name;
  public double amount;
  public String description;
  public ArrayList<Price> items;
}
