/*
 * Request body holding the new password for a password change.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

public class ChangePasswordRequest {
  public String password;
}
