package com.telsaria.sherlock.mobile.client.orm.entity.enums;

/**
 * Kinds of discount a booking can take.
 */
public enum DiscountType {
  VOUCHER,
  PROMO_CODE,
  REFERRAL
}
