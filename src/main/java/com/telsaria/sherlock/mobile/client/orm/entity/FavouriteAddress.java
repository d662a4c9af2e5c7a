package com.telsaria.sherlock.mobile.client.orm.entity;

/**
 * An address the customer saved under a name.
 */
public class FavouriteAddress extends Address {
  public String name;
  public String note;
}
