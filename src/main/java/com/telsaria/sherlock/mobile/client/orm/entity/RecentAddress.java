package com.telsaria.sherlock.mobile.client.orm.entity;

/**
 * An address used in a recent booking.
 */
public class RecentAddress extends Address {
}
