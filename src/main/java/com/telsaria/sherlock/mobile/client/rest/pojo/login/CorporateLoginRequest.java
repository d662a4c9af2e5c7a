package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseLoginRequest;

import java.util.List;

/** customerKey is the account number and password the PIN; either may instead come in fields. */
public class CorporateLoginRequest extends BaseLoginRequest {
  public List<AuthFieldValue> fields;
  public String customerKey;
  public String password;
}
