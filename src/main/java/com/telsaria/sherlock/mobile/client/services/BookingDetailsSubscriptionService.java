/*
 * Polls the server for a partner driver's offer on one sent booking and publishes it on the app's
 * event bus. start builds the request and schedules the first check 5000 ms later. Each run sends
 * one check, and only after its answer does it either publish and end, or schedule the next. stop
 * clears the request so a late answer is dropped, and it cancels the pending run.
 */
package com.telsaria.sherlock.mobile.client.services;

import android.os.Handler;
import android.os.Looper;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

/** Asks the server every few seconds for a partner driver's offer on the sent booking; publishes CheckJobOfferEvent. */
public class BookingDetailsSubscriptionService implements Runnable {

  public static final long CHECK_PERIOD_MS = 5000;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private BookingRequest request;

  public void start(CustomerType customerType, String bookingGuid) {
    request = new BookingRequest(customerType, bookingGuid);
    handler.postDelayed(this, CHECK_PERIOD_MS);
  }

  public void stop() {
    request = null;
    handler.removeCallbacks(this);
  }

  @Override
  public void run() {
    // Copied into a local so the call in flight keeps its request even if stop clears the field.
    final BookingRequest sent = request;
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(sent.customerType,
        BookingRestService.class, service -> service.checkJobOffer(sent)), result -> {
          BookingResponse response = result.value;
          // Null here means stop ran or an offer was already published, so the answer is dropped
          // and polling ends.
          if (request == null) {
            return;
          }
          if (response != null && response.status == ResponseStatus.OK && response.offerPrice != null) {
            request = null;
            ChinaApplication.getInstance().getEventBus().publish(new CheckJobOfferEvent(response.offerPrice, response.offerExtPrice));
          } else {
            // Errors, failed statuses and answers without an offer all lead to another check 5000
            // ms later.
            handler.postDelayed(this, CHECK_PERIOD_MS);
          }
        });
  }

  /** A partner's driver offers to take the job for the price. */
  public static class CheckJobOfferEvent {
    public final Price offerPrice;
    public final Price offerExtPrice;

    public CheckJobOfferEvent(Price offerPrice, Price offerExtPrice) {
      this.offerPrice = offerPrice;
      this.offerExtPrice = offerExtPrice;
    }
  }
}
