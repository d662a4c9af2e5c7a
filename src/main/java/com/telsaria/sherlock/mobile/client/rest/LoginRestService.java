/*
 * Retrofit interface for logging in and out as a retail or corporate customer, checking
 * credentials, and checking whether this app version is still served. Each method blocks on the
 * caller's thread until the server answers or a RestError is thrown.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ApplicationVersionResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LogoutRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface LoginRestService {

  /**
   * Retail login has its own response type; corporate login gets the plain LoginResponse.
   */
  @POST("/login/retail")
  RetailLoginResponse loginRetail(@Body RetailLoginRequest request) throws RestError;

  @POST("/login/corporate")
  LoginResponse loginCorporate(@Body CorporateLoginRequest request) throws RestError;

  /** Ends the sessions of the given customer types whose tokens the request carries. */
  @POST("/logout")
  BaseResponse logout(@Body LogoutRequest request) throws RestError;

  /**
   * The two credential checks take the same requests as the two logins but return only a
   * BaseResponse.
   */
  @POST("/credentials/retail")
  BaseResponse checkRetailCredentials(@Body RetailLoginRequest request) throws RestError;

  @POST("/credentials/account")
  BaseResponse checkAccountCredentials(@Body CorporateLoginRequest request) throws RestError;

  /** Compares the version the request carries (X-App-Version) with the oldest one still served. */
  @GET("/application/version")
  ApplicationVersionResponse checkApplicationVersion() throws RestError;
}
