package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;

import java.util.ArrayList;
import java.util.List;

/** Events of the map screens, published on the app's bus. */
public class BaseSearchAddressOnMapSubscriptionService {

  /** The customer's current active bookings (an empty list when there are none). */
  public static class UpdateActiveJobsEvent {
    public final ArrayList<BookingListDto> bookings;

    public UpdateActiveJobsEvent(List<BookingListDto> bookings) {
      this.bookings = bookings == null ? new ArrayList<BookingListDto>() : new ArrayList<>(bookings);
    }
  }

  /** Asks the activity in front to check whether the agreement policy is accepted. */
  public static class CheckPolicyAgreementEvent {
  }
}
