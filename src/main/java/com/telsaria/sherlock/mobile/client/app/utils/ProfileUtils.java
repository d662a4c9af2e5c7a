package com.telsaria.sherlock.mobile.client.app.utils;

import android.content.SharedPreferences;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;

import java.util.ArrayList;
import java.util.List;

public class ProfileUtils {

  /** Encrypted-prefs keys of the login tokens, written by the login actions and removed on logout. */
  public static final String INDIVIDUAL_TOKEN = "INDIVIDUAL_TOKEN";
  public static final String PRIORITY_ACCOUNT_TOKEN = "PRIORITY_ACCOUNT_TOKEN";

  public static boolean checkAlreadyLogin() {
    return getProfileCustomerType() != null;
  }

  /** The stored login's customer type (retail first), or null. */
  public static CustomerType getProfileCustomerType() {
    SharedPreferences prefs = ChinaApplication.getInstance().getAppScope().getEncryptedPrefsProvider().getPrefs();
    if (StringUtils.isNotEmpty(prefs.getString(INDIVIDUAL_TOKEN, null))) {
      return CustomerType.RETAIL;
    }
    return StringUtils.isNotEmpty(prefs.getString(PRIORITY_ACCOUNT_TOKEN, null)) ? CustomerType.CORPORATE : null;
  }

  /** The corporate login fields (account, caller, PIN); null values are left out. */
  public static List<AuthFieldValue> buildCorporateAuthFields(String accountNumber, String caller, String pin) {
    List<AuthFieldValue> fields = new ArrayList<>();
    addField(fields, LoginFieldType.ACCOUNT, accountNumber);
    addField(fields, LoginFieldType.CALLER, caller);
    addField(fields, LoginFieldType.PIN, pin);
    return fields;
  }

  private static void addField(List<AuthFieldValue> fields, LoginFieldType key, String value) {
    if (value != null) {
      AuthFieldValue field = new AuthFieldValue();
      field.key = key;
      field.value = value;
      fields.add(field);
    }
  }
}
