package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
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
  /** The special instructions the booking may take, and those chosen. */
  public ArrayList<String> instructionFields;
  public ArrayList<String> instructions;
  /** Discount codes by type. */
  public HashMap<DiscountType, String> discounts = new HashMap<>();
  /** The arrival to be picked up from, as given on its details screen. */
  public String flightNumber;
  public Airline airline;
  public String arrivalFrom;

  /** Takes a past or favourite booking's addresses (as text) and service; what it lacks stays. */
  public JobContext takeFrom(BookingDetails booking) {
    pickupAddress = address(booking.pickupAddress, booking.pickupType, pickupAddress);
    destinationAddress = address(booking.dropoffAddress, null, destinationAddress);
    service = booking.service;
    return this;
  }

  /** The screen that goes on with the job: an arrival's details for an airport, station or terminal pickup. */
  public Class<?> nextScreen(Class<?> bookingDetails, Class<?> flight, Class<?> trainStation, Class<?> shipTerminal) {
    String type = pickupAddress == null ? "" : String.valueOf(pickupAddress.type);
    return type.equals("AIRPORT") ? flight : type.equals("TRAIN_STATION") ? trainStation
        : type.equals("SHIP_TERMINAL") ? shipTerminal : bookingDetails;
  }

  private static Address address(String text, String type, Address otherwise) {
    if (text == null) {
      return otherwise;
    }
    Address address = new Address();
    address.address = text;
    address.type = type;
    return address;
  }
}
