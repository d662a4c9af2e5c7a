/*
 * Declares an empty class with no fields or methods.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

public class LocationUtils {
}
