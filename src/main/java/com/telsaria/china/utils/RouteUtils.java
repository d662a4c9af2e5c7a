package com.telsaria.china.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Route helpers for the map actions.
 */
public class RouteUtils {

  /**
   * Decodes an encoded polyline (the route format of directions services) into {lat, lng} pairs.
   */
  public List<double[]> decodePolyline(String encoded) {
    List<double[]> points = new ArrayList<>();
    int index = 0, lat = 0, lng = 0;
    while (index < encoded.length()) {
      int[] coordinate = new int[2];
      for (int i = 0; i < 2; i++) {
        int shift = 0, result = 0, b;
        do {
          b = encoded.charAt(index++) - 63;
          result |= (b & 0x1f) << shift;
          shift += 5;
        } while (b >= 0x20);
        coordinate[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
      }
      lat += coordinate[0];
      lng += coordinate[1];
      points.add(new double[]{lat / 1E5, lng / 1E5});
    }
    return points;
  }
}
