/*
 * Declares no members; the app scope shares one instance for injection.
 */
package com.telsaria.china.json;

public class JsonManager {
}
