/*
 * The kinds a discount can have; VOUCHER is the only one.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.enums;

public enum DiscountType {
  VOUCHER
}
