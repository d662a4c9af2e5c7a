/*
 * Holds an airline's name and code, Java-serializable like its siblings.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import java.io.Serializable;

public class Airline implements Serializable {
  public String name;
  public String code;
}
