/*
 * An Address with no fields of its own; only its type sets it apart.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

public class RecentAddress extends Address {
}
