// Stands in for the booking server the app talks to: a JDK HttpServer on the loopback address
// (port chosen at start) answering the app's REST calls as JSON from the state in ServerState.
// Requests carry the API key (X-Api-Key) and the session tokens (X-Retail-Token,
// X-Corporate-Token) that ClientRequestInterceptor adds.
package com.telsaria.sherlock.mobile.client.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Locale;
import java.util.UUID;

public class BookingServerStandIn {

  public final ServerState state = new ServerState();
  private HttpServer server;

  /** Starts listening and returns the base URL to put in the app's SERVER_URL setting. */
  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::exchange);
    server.start();
    return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** The last password sent to the phone: stands in for the SMS the customer reads. */
  public String sentPassword(String phone) {
    return state.sentPassword(phone);
  }

  private void exchange(HttpExchange exchange) throws IOException {
    int code = 200;
    String answer;
    try {
      String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
      JsonObject response;
      synchronized (state) {
        response = handle(exchange.getRequestURI().getPath(), exchange.getRequestHeaders(), body);
      }
      if (response == null) {
        code = 404;
        answer = error("No such call").toString();
      } else {
        answer = response.toString();
      }
    } catch (RuntimeException e) {
      code = 500;
      answer = error(String.valueOf(e)).toString();
    }
    byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private JsonObject handle(String path, Headers headers, JsonObject body) {
    JsonObject response = ok();
    ServerState.Account account;
    switch (path) {
      case "/api-keys":
        response.addProperty("apiKey", state.apiKey);
        response.addProperty("mapsApiKey", state.mapsApiKey);
        return response;
      case "/registration":
        String phone = text(body, "phone");
        if (!state.apiKey.equals(headers.getFirst("X-Api-Key"))) return error("Unknown API key");
        if (!validPhone(phone)) return error("Invalid phone number");
        if (state.retailAccount(phone) != null) return error("This phone number is already registered");
        account = state.addRetailAccount(phone, null, text(body, "name"), text(body, "email"));
        if (body.get("notifications") instanceof JsonObject) account.notifications = body.getAsJsonObject("notifications");
        state.sendNewPassword(account);
        return response;
      case "/registration/check":
        response.addProperty("registered", state.retailAccount(text(body, "phone")) != null);
        return response;
      case "/registration/validate-phone":
        return validPhone(text(body, "phone")) ? response : error("Invalid phone number");
      case "/password/recovery":
      case "/password/call":
        account = state.retailAccount(text(body, "phone"));
        if (account == null) return error("No customer is registered with this phone number");
        state.sendNewPassword(account);
        return response;
      case "/login/retail":
        account = retailLogin(body);
        return account == null ? error("Wrong phone number or password") : openSession(account);
      case "/login/corporate":
        account = corporateLogin(body);
        return account == null ? error("Wrong account number, caller or PIN") : openSession(account);
      case "/credentials/retail":
        return retailLogin(body) == null ? error("Wrong password") : response;
      case "/credentials/account":
        return corporateLogin(body) == null ? error("Wrong PIN") : response;
      case "/logout":
        for (JsonElement type : body.getAsJsonArray("customerTypes")) {
          String token = headers.getFirst(tokenHeader(type.getAsString()));
          if (token != null) state.sessions.remove(token);
        }
        return response;
      case "/application/version":
        String version = headers.getFirst("X-App-Version");
        response.addProperty("outdated", version != null && compareVersions(version, state.minApplicationVersion) < 0);
        response.addProperty("minVersion", state.minApplicationVersion);
        return response;
      case "/settings/initial":
        response.add("initialSettings", state.initialSettings.deepCopy());
        return response;
      case "/phone-country-codes":
        response.add("countryCodes", state.phoneCountryCodes.deepCopy());
        return response;
      case "/airlines":
        response.add("airlines", state.airlines.deepCopy());
        return response;
      case "/booking/price":
        String service = text(body.getAsJsonObject("service"), "name");
        if (service == null) return error("No service chosen");
        JsonObject job = body.has("job") ? body.getAsJsonObject("job") : new JsonObject();
        double km = distanceKm(job.getAsJsonObject("pickupAddress"), job.getAsJsonObject("destinationAddress"));
        if (body.get("distantRegionRestrictionsEnabled").getAsBoolean() && km > state.regionRadiusKm) {
          return error("The destination is outside the region");
        }
        JsonObject price = price(service, state.fares.getOrDefault(service, state.defaultFare));
        JsonObject distance = price("Distance " + Math.round(km) + " km", km * state.farePerKm);
        price.add("items", new JsonArray());
        price.getAsJsonArray("items").add(price("Fixed fare", price.get("amount").getAsDouble()));
        price.getAsJsonArray("items").add(distance);
        price.addProperty("amount", Math.round((price.get("amount").getAsDouble() + distance.get("amount").getAsDouble()) * 100) / 100.0);
        response.add("price", price);
        return response;
    }
    // the calls below act for the customer whose session token the request carries
    String type = text(body, "customerType");
    account = state.sessions.get(String.valueOf(headers.getFirst(tokenHeader(type == null ? ServerState.RETAIL : type))));
    if (account == null && type == null) account = state.sessions.get(String.valueOf(headers.getFirst(tokenHeader(ServerState.CORPORATE))));
    if (account == null) {
      response.addProperty("status", "INVALID_TOKEN");
      response.addProperty("errorMessage", "The session has expired");
      return response;
    }
    switch (path) {
      case "/settings/booking":
        JsonObject settings = state.bookingSettings.get(account.customerType).deepCopy();
        settings.addProperty("customerType", account.customerType);
        response.add("settings", settings);
        response.addProperty("showPassengerLocation", state.showPassengerLocation);
        return response;
      case "/policy/check":
        response.addProperty("accepted", account.acceptedPolicyVersion >= state.policyVersion);
        return response;
      case "/policy/accept":
        account.acceptedPolicyVersion = state.policyVersion;
        return response;
      case "/profile/details":
        response.add("profile", profile(account));
        return response;
      case "/profile/save":
        JsonObject profile = body.getAsJsonObject("profile");
        account.name = text(profile, "name");
        account.email = text(profile, "email");
        if (profile.get("notifications") instanceof JsonObject) account.notifications = profile.getAsJsonObject("notifications");
        return response;
      case "/profile/password":
        String current = text(body, "currentPassword");
        String password = text(body, "password");
        if (current != null && !current.equals(account.password)) return error("The current password is wrong");
        if (password == null || password.isEmpty()) return error("The new password is empty");
        account.password = password;
        return response;
      case "/profile/remove":
        (ServerState.RETAIL.equals(account.customerType) ? state.retail : state.corporate).values().remove(account);
        while (state.sessions.values().remove(account)) {
          // every session of the account ends
        }
        return response;
      case "/profile/payment-types":
        response.add("paymentTypes", state.paymentTypes.get(account.customerType).deepCopy());
        return response;
      case "/profile/push-token":
        account.pushToken = text(body, "token");
        return response;
      case "/profile/addresses":
        response.add("addresses", account.favouriteAddresses.deepCopy());
        return response;
      case "/profile/favourite-bookings":
        response.add("bookings", account.favouriteBookings.deepCopy());
        return response;
      case "/booking/active":
        JsonArray active = new JsonArray();
        for (JsonElement booking : account.bookings) {
          if (!past(booking.getAsJsonObject())) active.add(booking.deepCopy());
        }
        response.add("bookings", active);
        return response;
      case "/booking/details":
        for (JsonElement booking : account.bookings) {
          if (booking.getAsJsonObject().get("guid").equals(body.get("guid"))) {
            response.add("booking", booking.deepCopy());
            return response;
          }
        }
        return error("No such booking");
      case "/profile/passenger-location":
        account.passengerLocation = body;
        return response;
      case "/booking/init":
        JsonArray services = new JsonArray();
        state.fares.entrySet().stream().sorted(Map.Entry.comparingByValue())
            .forEach(fare -> services.add(price(fare.getKey(), fare.getValue())));
        response.add("services", services);
        response.add("paymentTypes", state.paymentTypes.get(account.customerType).deepCopy());
        response.add("vouchers", account.vouchers.deepCopy());
        response.add("instructions", state.instructions.deepCopy());
        return response;
      case "/booking/confirm":
        JsonObject job = body.getAsJsonObject("job");
        String pickup = text(job.getAsJsonObject("pickupAddress"), "address");
        if (pickup == null) {
          return error("Choose the pickup address");
        }
        if (!job.has("service") || !job.has("paymentType")) {
          return error("Choose the service and the payment");
        }
        JsonObject booking = new JsonObject();
        for (String key : new String[]{"date", "service", "paymentType", "price", "passengerCount", "passengers", "driverNote", "discounts", "flightNumber", "instructions"}) {
          booking.add(key, job.get(key));
        }
        booking.addProperty("guid", UUID.randomUUID().toString());
        booking.addProperty("number", String.valueOf(++state.lastBookingNumber));
        booking.addProperty("customerType", account.customerType);
        booking.addProperty("status", "BOOKED");
        booking.addProperty("pickupAddress", pickup);
        booking.add("pickupType", job.getAsJsonObject("pickupAddress").get("type"));
        booking.addProperty("destinationAddress", text(job.getAsJsonObject("destinationAddress"), "address"));
        account.bookings.add(booking);
        response.add("guid", booking.get("guid"));
        response.add("number", booking.get("number"));
        response.addProperty("operationType", "CREATE");
        return response;
      case "/booking/offer":
      case "/booking/offer/answer":
        booking = null;
        for (JsonElement item : account.bookings) {
          if (item.getAsJsonObject().get("guid").getAsString().equals(text(body, "guid"))) {
            booking = item.getAsJsonObject();
          }
        }
        if (booking == null) {
          return error("No such booking");
        }
        if (path.endsWith("/offer")) {
          response.add("offerPrice", booking.get("offer"));
          return response;
        }
        JsonElement offer = booking.remove("offer");
        if (offer == null) {
          return error("The offer is no longer open");
        }
        if (body.get("accepted").getAsBoolean()) {
          booking.add("price", offer);
        }
        return response;
      case "/profile/addresses/save":
        JsonObject address = body.getAsJsonObject("address");
        JsonObject saved = find(account.favouriteAddresses, "id", text(address, "id"));
        if (saved == null) {
          address.addProperty("id", UUID.randomUUID().toString());
          account.favouriteAddresses.add(address);
        } else {
          account.favouriteAddresses.set(account.favouriteAddresses.asList().indexOf(saved), address);
        }
        return response;
      case "/profile/addresses/remove":
        account.favouriteAddresses.remove(find(account.favouriteAddresses, "id", text(body.getAsJsonObject("address"), "id")));
        return response;
      case "/addresses/search":
        String query = String.valueOf(text(body, "text")).trim().toLowerCase(Locale.ROOT);
        String placeType = text(body, "type");
        JsonArray matches = new JsonArray();
        for (JsonElement place : state.places) {
          if (placeType != null ? placeType.equals(text(place.getAsJsonObject(), "type"))
              : !query.isEmpty() && text(place.getAsJsonObject(), "address").toLowerCase(Locale.ROOT).contains(query)) matches.add(place.deepCopy());
        }
        response.add("addresses", matches);
        return response;
      case "/booking/history":
        JsonArray history = new JsonArray();
        for (JsonElement element : account.bookings) {
          JsonObject entry = element.getAsJsonObject().deepCopy();
          if (!past(entry) || entry.has("hidden")) continue;
          entry.add("id", entry.get("guid"));
          entry.add("dropoffAddress", entry.get("destinationAddress"));
          if (!(entry.get("price") instanceof JsonObject)) entry.remove("price");
          history.add(entry);
        }
        response.add("bookings", history);
        return response;
      case "/booking/cancel":
      case "/booking/hide":
      case "/booking/feedback":
        JsonObject acted = find(account.bookings, "guid", text(body, "guid"));
        if (acted == null) return error("No such booking");
        if (path.endsWith("cancel")) acted.addProperty("status", "CANCELLED");
        if (path.endsWith("hide")) acted.addProperty("hidden", true);
        if (path.endsWith("feedback")) acted.add("feedback", body.get("feedback"));
        return response;
      case "/booking/rate":
        JsonObject rated = find(account.bookings, "guid", text(body, "guid"));
        if (rated == null) return error("No such booking");
        rated.add("rating", body.get("rating"));
        return response;
      case "/lost-property/save":
      case "/lost-property/remove":
        JsonObject lostOn = find(account.bookings, "guid", text(body, "guid"));
        if (lostOn == null) return error("No such booking");
        if (!lostOn.has("lostProperties")) lostOn.add("lostProperties", new JsonArray());
        JsonArray lost = lostOn.getAsJsonArray("lostProperties");
        JsonObject item = body.getAsJsonObject("lostProperty");
        lost.remove(find(lost, "id", text(item, "id")));
        if (path.endsWith("save")) lost.add(item);
        return response;
      case "/profile/referral":
        if (account.referralCode == null) account.referralCode = UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT);
        response.addProperty("code", account.referralCode);
        return response;
      case "/profile/discount":
        String code = String.valueOf(text(body, "text")).trim().toUpperCase(Locale.ROOT);
        if (!state.discountCodes.containsKey(code)) return error("Unknown discount code");
        account.discounts.addProperty(state.discountCodes.get(code), code);
        return response;
      case "/profile/discounts":
        response.add("discounts", account.discounts.deepCopy());
        return response;
    }
    return null;
  }

  private static JsonObject price(String name, double amount) {
    JsonObject price = new JsonObject();
    price.addProperty("name", name);
    price.addProperty("amount", Math.round(amount * 100) / 100.0);
    return price;
  }

  /** Great-circle distance between two addresses; 0 without both. */
  private static double distanceKm(JsonObject from, JsonObject to) {
    if (from == null || to == null) {
      return 0;
    }
    double lat1 = Math.toRadians(from.get("latitude").getAsDouble()), lat2 = Math.toRadians(to.get("latitude").getAsDouble());
    double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2)
        * Math.cos(Math.toRadians(to.get("longitude").getAsDouble() - from.get("longitude").getAsDouble()));
    return 6371 * Math.acos(Math.min(1, cos));
  }

  private ServerState.Account retailLogin(JsonObject body) {
    ServerState.Account account = state.retailAccount(text(body, "phone"));
    return account != null && account.password != null && account.password.equals(text(body, "password")) ? account : null;
  }

  /** Account number as customerKey or ACCOUNT field, PIN as password or PIN field; a CALLER must match. */
  private ServerState.Account corporateLogin(JsonObject body) {
    String accountNumber = text(body, "customerKey");
    String pin = text(body, "password");
    String caller = null;
    JsonArray fields = body.get("fields") instanceof JsonArray ? body.getAsJsonArray("fields") : new JsonArray();
    for (JsonElement field : fields) {
      String key = text(field.getAsJsonObject(), "key");
      String value = text(field.getAsJsonObject(), "value");
      if ("ACCOUNT".equals(key) && (accountNumber == null || accountNumber.isEmpty())) accountNumber = value;
      if ("PIN".equals(key) && (pin == null || pin.isEmpty())) pin = value;
      if ("CALLER".equals(key)) caller = value;
    }
    ServerState.Account account = state.corporateAccount(accountNumber);
    boolean matches = account != null && account.password.equals(pin)
        && (caller == null || caller.equalsIgnoreCase(account.name));
    return matches ? account : null;
  }

  /** An account on hold is answered OK without a token. */
  private JsonObject openSession(ServerState.Account account) {
    JsonObject response = ok();
    if (account.onHold) {
      response.addProperty("errorMessage", "The account is on hold");
      return response;
    }
    response.addProperty("token", state.openSession(account));
    response.add("profile", profile(account));
    return response;
  }

  private JsonObject profile(ServerState.Account account) {
    JsonObject profile = new JsonObject();
    profile.addProperty("name", account.name);
    profile.addProperty("email", account.email);
    profile.addProperty("phone", account.phone);
    profile.addProperty("accountName", account.accountName);
    profile.addProperty("driverPortalLink", state.driverPortalLink);
    profile.addProperty("registeredDriver", account.registeredDriver);
    profile.add("notifications", account.notifications.deepCopy());
    return profile;
  }

  private static String tokenHeader(String customerType) {
    return ServerState.CORPORATE.equals(customerType) ? "X-Corporate-Token" : "X-Retail-Token";
  }

  private static boolean validPhone(String phone) {
    return phone != null && phone.matches("\\+?[0-9 ()-]+") && ServerState.key(phone).length() >= 5
        && ServerState.key(phone).length() <= 15;
  }

  private static int compareVersions(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int diff = number(x, i) - number(y, i);
      if (diff != 0) return diff;
    }
    return 0;
  }

  private static int number(String[] parts, int i) {
    String digits = i < parts.length ? ServerState.key(parts[i]) : "";
    return digits.isEmpty() ? 0 : Integer.parseInt(digits);
  }

  private static JsonObject find(JsonArray array, String key, String value) {
    for (JsonElement element : array) {
      if (value != null && value.equals(text(element.getAsJsonObject(), key))) return element.getAsJsonObject();
    }
    return null;
  }

  /** A completed or cancelled booking; any other status is active. */
  private static boolean past(JsonObject booking) {
    String status = text(booking, "status");
    return "COMPLETED".equals(status) || "CANCELLED".equals(status);
  }

  private static String text(JsonObject object, String name) {
    JsonElement value = object == null ? null : object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static JsonObject ok() {
    JsonObject response = new JsonObject();
    response.addProperty("status", "OK");
    return response;
  }

  private static JsonObject error(String message) {
    JsonObject response = new JsonObject();
    response.addProperty("status", "ERROR");
    response.addProperty("errorMessage", message);
    return response;
  }
}
