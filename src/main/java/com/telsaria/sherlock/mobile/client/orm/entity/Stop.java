/*
 * A stop's address, a person's name and phone, a comment and a status.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

public class Stop implements Serializable {
  public String address;
  public String name;
  public String phone;
  public String comment;
  public String status;
}
