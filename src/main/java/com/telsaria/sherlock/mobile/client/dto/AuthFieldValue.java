package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;

import java.io.Serializable;

/** One filled corporate login field (account number, caller or PIN). */
public class AuthFieldValue implements Serializable {
  public LoginFieldType key;
  public String value;
}
