package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/** A booking (a past one or a saved favourite) with what its screens show. */
public class BookingDetails implements Serializable {
  public UUID id;
  public String number;
  public String status;
  public Date date;
  public CustomerType customerType;
  public String favouriteName;
  public JobService service;
  public String pickupAddress;
  /** The type of a pickup at one of the server's places (Address.type). */
  public String pickupType;
  public String dropoffAddress;
  public Price price;
  public boolean waitAndReturn;
  public int passengerCount;
  public String driverNote;
  public PaymentType paymentType;
  public String account;
  public String payer;
  public String driverName;
  public String vehicle;
  /** Null until the driver's position is known. */
  public Address driverPosition;
  public Contact caller;
  public ArrayList<Contact> passengers;
  public ArrayList<String> instructions;
  /** The customer's rating of the journey; 0 = not rated. */
  public int rating;
  public ArrayList<LostPropertyDto> lostProperties;
}
