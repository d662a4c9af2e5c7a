// Stands in for the booking server: the in-memory state behind BookingServerStandIn (accounts,
// sessions, passwords sent by "SMS", settings). Tests may read and change it directly.
package com.telsaria.sherlock.mobile.client.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ServerState {

  public static final String RETAIL = "RETAIL";
  public static final String CORPORATE = "CORPORATE";

  /** Retail: phone and password; corporate: account number, caller (name) and PIN (password). */
  public static class Account {
    public final String customerType;
    public String phone;
    public String password;
    public String name;
    public String email;
    public String accountName;
    public JsonObject notifications = new JsonObject();
    public String pushToken;
    public boolean onHold;
    public boolean registeredDriver;
    public int acceptedPolicyVersion;
    public final JsonArray favouriteAddresses = new JsonArray();
    public final JsonArray favouriteBookings = new JsonArray();
    public final JsonArray bookings = new JsonArray();
    /** The last {latitude, longitude} the passenger's app sent. */
    public JsonObject passengerLocation;
    /** Voucher codes the customer may apply to a booking. */
    public final JsonArray vouchers = new JsonArray();
    /** Name to code. */
    public final JsonObject discounts = new JsonObject();
    public String referralCode;

    Account(String customerType) {
      this.customerType = customerType;
    }

    public synchronized void addFavouriteAddress(String name, String address, double latitude, double longitude, String note) {
      JsonObject item = new JsonObject();
      item.addProperty("id", UUID.randomUUID().toString());
      item.addProperty("name", name);
      item.addProperty("address", address);
      item.addProperty("latitude", latitude);
      item.addProperty("longitude", longitude);
      item.addProperty("note", note);
      favouriteAddresses.add(item);
    }
  }

  final Map<String, Account> retail = new HashMap<>();
  final Map<String, Account> corporate = new HashMap<>();
  final Map<String, Account> sessions = new HashMap<>();
  final Map<String, String> sentPasswords = new HashMap<>();
  private final SecureRandom random = new SecureRandom();

  public final String apiKey = UUID.randomUUID().toString();
  public final String mapsApiKey = UUID.randomUUID().toString();
  public int policyVersion = 1;
  public String minApplicationVersion = "1.0";
  public String driverPortalLink = "https://drivers.example.com";
  public boolean showPassengerLocation;

  public final JsonObject initialSettings = json("{enableWhatsapp:true,passwordRecoveryCallbackEnabled:true,"
      + "customerServicePhone:'+15550100',website:'https://www.example.com',privacyPolicyUrl:'https://www.example.com/privacy',"
      + "pricingPolicyURL:'https://www.example.com/pricing',termsAndConditionUrl:'https://www.example.com/terms',"
      + "passwordLength:6,supportEmail:'support@example.com',requirePolicyAgreement:true,"
      + "requestConsentToNotifications:true,initialCreditCardScreenMode:0}");

  /** Fixed fare per service name (a service not listed costs defaultFare), plus farePerKm of the route. */
  public final Map<String, Double> fares = new HashMap<>();
  public double defaultFare = 12.0;
  public double farePerKm = 1.5;
  /** With distant region restrictions, no price for a longer route. */
  public double regionRadiusKm = 50;
  public int lastBookingNumber = 1000;
  public final Map<String, JsonObject> bookingSettings = new HashMap<>();
  public final Map<String, JsonArray> paymentTypes = new HashMap<>();
  public final JsonArray phoneCountryCodes = JsonParser.parseString("[{name:'United Kingdom',code:'+44'},"
      + "{name:'Cayman Islands',code:'+1345'},{name:'United States',code:'+1'}]").getAsJsonArray();

  /** What the address search finds, and the places of each type. */
  public final JsonArray places = JsonParser.parseString("[{address:'221B Baker Street, London',latitude:51.5238,"
      + "longitude:-0.1586},{address:'Heathrow Airport, London',latitude:51.47,longitude:-0.4543,type:'AIRPORT'},"
      + "{address:'Kings Cross Station, London',latitude:51.5308,longitude:-0.1238,type:'TRAIN_STATION'},"
      + "{address:'Ocean Terminal, Southampton',latitude:50.8946,longitude:-1.3966,type:'SHIP_TERMINAL'}]").getAsJsonArray();
  public final JsonArray instructions = JsonParser.parseString("['Child seat','Wheelchair access','Pet on board']").getAsJsonArray();
  public final JsonArray airlines = JsonParser.parseString("[{name:'British Airways',code:'BA'},{name:'Lufthansa',code:'LH'}]").getAsJsonArray();
  /** Code to discount name. */
  public final Map<String, String> discountCodes = new HashMap<>();

  public ServerState() {
    discountCodes.put("WELCOME10", "10% off");
    String sections = "arrivalPickupDelaySettings:{},restrictions:{},discountSettings:{},creditCardSettings:{},jobOfferSettings:{}";
    bookingSettings.put(RETAIL, json("{showPrice:true,showPassengers:false,canEnterReferralCode:true,"
        + "showPriceForDestinationUnknown:false,requestConsentToNotifications:true,etaDurationMinutes:10,"
        + "canChangeCorporatePassword:false,shipTerminalPrebookAvailable:false,destinationUnknownUsed:true,"
        + "callerSettings:{used:false},contactSettings:{used:true},passengerSettings:{used:false}," + sections + "}"));
    bookingSettings.put(CORPORATE, json("{showPrice:false,showPassengers:true,canEnterReferralCode:false,"
        + "showPriceForDestinationUnknown:false,requestConsentToNotifications:true,etaDurationMinutes:15,"
        + "canChangeCorporatePassword:true,shipTerminalPrebookAvailable:false,destinationUnknownUsed:false,"
        + "callerSettings:{used:true},contactSettings:{used:true},passengerSettings:{used:true}," + sections + "}"));
    fares.put("Saloon", 12.0);
    fares.put("Estate", 15.0);
    fares.put("Executive", 25.0);
    paymentTypes.put(RETAIL, JsonParser.parseString("[{name:'Cash',creditCardRequired:false},"
        + "{name:'Credit card',creditCardRequired:true}]").getAsJsonArray());
    paymentTypes.put(CORPORATE, JsonParser.parseString("[{name:'Account',creditCardRequired:false},"
        + "{name:'Credit card',creditCardRequired:true}]").getAsJsonArray());
  }

  public synchronized Account addRetailAccount(String phone, String password, String name, String email) {
    Account account = new Account(RETAIL);
    account.phone = phone;
    account.password = password;
    account.name = name;
    account.email = email;
    retail.put(key(phone), account);
    return account;
  }

  public synchronized Account addCorporateAccount(String accountNumber, String accountName, String caller, String pin,
                          String email, String phone) {
    Account account = new Account(CORPORATE);
    account.accountName = accountName;
    account.name = caller;
    account.password = pin;
    account.email = email;
    account.phone = phone;
    corporate.put(key(accountNumber), account);
    return account;
  }

  public synchronized Account retailAccount(String phone) {
    return phone == null ? null : retail.get(key(phone));
  }

  public synchronized Account corporateAccount(String accountNumber) {
    return accountNumber == null ? null : corporate.get(key(accountNumber));
  }

  /** The last password sent to the phone (by SMS or call): what the customer would read. */
  public synchronized String sentPassword(String phone) {
    return sentPasswords.get(key(phone));
  }

  /** Ends every session, as when tokens time out. */
  public synchronized void expireSessions() {
    sessions.clear();
  }

  synchronized void sendNewPassword(Account account) {
    StringBuilder password = new StringBuilder();
    for (int i = initialSettings.get("passwordLength").getAsInt(); i > 0; i--) {
      password.append(random.nextInt(10));
    }
    account.password = password.toString();
    sentPasswords.put(key(account.phone), account.password);
  }

  synchronized String openSession(Account account) {
    String token = UUID.randomUUID().toString();
    sessions.put(token, account);
    return token;
  }

  /** Phone and account numbers are compared by their digits. */
  static String key(String number) {
    return number.replaceAll("\\D", "");
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text).getAsJsonObject();
  }
}
