/*
 * List emptiness checks that treat a null list the same as an empty one.
 */
package com.telsaria.china.utils;

import java.util.List;

public class ArrayUtils {

  public static boolean isEmpty(List<?> list) {
    return list == null || list.isEmpty();
  }

  public static boolean isNotEmpty(List<?> list) {
    return !isEmpty(list);
  }
}
