package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.sherlock.mobile.client.orm.entity.Price;

/** Events of the booking details screen, published on the app's bus. */
public class BookingDetailsSubscriptionService {

  /** A partner's driver offers to take the job for the price. */
  public static class CheckJobOfferEvent {
    public final Price offerPrice;
    public final Price offerExtPrice;

    public CheckJobOfferEvent(Price offerPrice, Price offerExtPrice) {
      this.offerPrice = offerPrice;
      this.offerExtPrice = offerExtPrice;
    }
  }
}
