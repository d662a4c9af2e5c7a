package com.telsaria.sherlock.mobile.client.app.payment;

/** Stand-in for the card payment provider (a billing service, not rebuilt here): it refuses every card. */
public class StripeCCProviderManager {

  /** Hands a card to the provider: its refusal, or null when it takes the card. */
  public String addCard(String number, String expiry, String holderName, String securityCode) {
    return "The card payment provider is not available";
  }
}
