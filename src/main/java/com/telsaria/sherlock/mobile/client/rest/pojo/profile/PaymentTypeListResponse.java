/*
 * Server answer listing the payment types on offer, beside the status and error message every
 * response carries.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

public class PaymentTypeListResponse extends BaseResponse {
  public List<PaymentType> paymentTypes;
}
