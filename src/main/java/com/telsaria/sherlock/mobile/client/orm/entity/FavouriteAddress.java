/*
 * An Address the customer has named, with its own id and a note.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

public class FavouriteAddress extends Address {
  public String id;
  public String name;
  public String note;
}
