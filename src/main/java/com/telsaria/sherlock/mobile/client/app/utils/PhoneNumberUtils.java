package com.telsaria.sherlock.mobile.client.app.utils;

/** Phone numbers: the plain form sent to the server ("+" and digits) and a readable form. */
public class PhoneNumberUtils {

  /** Only the digits and a leading '+' are kept. */
  public static String getFullNumberWithoutFormatter(String number) {
    if (number == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < number.length(); i++) {
      char c = number.charAt(i);
      if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /** The digits in groups of three, separated by spaces, e.g. "+447 700 900 123". */
  public static String getFormattedValue(String number) {
    String plain = getFullNumberWithoutFormatter(number);
    if (plain == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    int digits = 0;
    for (int i = 0; i < plain.length(); i++) {
      char c = plain.charAt(i);
      if (c != '+' && digits > 0 && digits % 3 == 0) {
        sb.append(' ');
      }
      if (c != '+') {
        digits++;
      }
      sb.append(c);
    }
    return sb.toString();
  }

  public static String getFullNumber(String number) {
    if (number == null || number.isEmpty() || number.startsWith("+")) {
      return number;
    }
    return "+" + number;
  }
}
