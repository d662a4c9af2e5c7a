package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingResponse;

/** Sends a booking call (confirm, offer check, offer answer) for the request's customer type. */
public class BookingCallAction extends ClientRestAction<BookingResponse> {

  public interface Call {
    BookingResponse send(BookingRestService service, BookingRequest request) throws RestError;
  }

  protected final BookingRequest request;
  protected final Call call;

  public BookingCallAction(BookingRequest request, Call call) {
    this.request = request;
    this.call = call;
  }

  @Override
  public BookingResponse execute(RestManager restManager) throws RestError {
    final BookingRestService service = restManager.getService(BookingRestService.class);
    return sendWithRelogin(request.customerType, () -> call.send(service, request));
  }
}
