package com.telsaria.sherlock.mobile.client.actions.context;

/** Made by the client scope's factory for the booking details screen, which reads nothing of it. */
public class InitBookingDataForCustomerAction {
}
