package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/** The booking being made or viewed, passed between screens as an intent extra. */
public class JobContext implements Serializable {
  public Address pickupAddress;
  public Address destinationAddress;
  public int passengerCount = 1;
  public int smallBagsCount;
  public int bigBagsCount;
  public String driverNote;
  public Contact caller;
  public Contact passenger;
  public ArrayList<Contact> passengers = new ArrayList<>();
  public JobService service;
  public ArrayList<JobService> services = new ArrayList<>();
  public Price price;
  /** Null for a booking as soon as possible. */
  public Date date;
  public PaymentType paymentType;
  public ArrayList<PaymentType> paymentTypes = new ArrayList<>();
  /** The customer's voucher codes. */
  public ArrayList<String> vouchers = new ArrayList<>();
  public CreditCardDto creditCard;
  /** Discount codes by type. */
  public HashMap<DiscountType, String> discounts = new HashMap<>();
}
