/*
 * Declares an empty utility class: no fields, no methods, nothing to call.
 */
package com.telsaria.china.utils;

public class RouteUtils {
}
