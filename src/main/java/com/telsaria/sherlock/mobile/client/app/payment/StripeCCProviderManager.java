package com.telsaria.sherlock.mobile.client.app.payment;

/**
 * Stand-in for the card payment provider (a billing service, not rebuilt here): the add-card
 * screen is injected with it and calls nothing on it.
 */
public class StripeCCProviderManager {
}
