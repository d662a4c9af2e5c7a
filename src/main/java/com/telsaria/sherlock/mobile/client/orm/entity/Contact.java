package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

/** A person of a booking (caller, contact, passenger). */
public class Contact implements Serializable {
  public String name;
  public String phone;
  public String email;
}
