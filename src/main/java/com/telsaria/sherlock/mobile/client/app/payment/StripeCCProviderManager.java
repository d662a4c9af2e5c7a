package com.telsaria.sherlock.mobile.client.app.payment;

/** Stand-in for the card payment provider (not rebuilt here); the add-card screen calls nothing on it. */
public class StripeCCProviderManager {
}
