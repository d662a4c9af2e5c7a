package com.telsaria.sherlock.mobile.client.orm.entity;

public class FavouriteAddress extends Address {
  /** Given by the server when saved. */
  public String id;
  public String name;
  public String note;
}
