/*
 * Retail login answer, adding nothing to LoginResponse's token and profile.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.login;

public class RetailLoginResponse extends LoginResponse {
}
