/*
 * Null-tolerant string checks; a null string counts as both empty and blank.
 */
package com.telsaria.china.utils;

public class StringUtils {

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isNotEmpty(String s) {
    return !isEmpty(s);
  }

  /**
   * A whitespace-only string such as "  " is blank but not empty.
   */
  public static boolean isBlank(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static boolean isNotBlank(String s) {
    return !isBlank(s);
  }
}
