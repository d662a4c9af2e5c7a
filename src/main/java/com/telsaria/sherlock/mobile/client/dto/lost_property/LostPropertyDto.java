package com.telsaria.sherlock.mobile.client.dto.lost_property;

import java.io.Serializable;
import java.util.Date;

public class LostPropertyDto implements Serializable {
  public String id;
  public String description;
  public Date date;
  /** False while the search for the item goes on. */
  public boolean finished;
}
