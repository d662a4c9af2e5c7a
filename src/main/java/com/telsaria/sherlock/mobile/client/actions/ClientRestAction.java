/*
 * Gives REST actions a retry path for expired sessions: sendWithRelogin sends a request, and on an
 * INVALID_TOKEN status calls relogin, which reads the stored credentials from the encrypted
 * preferences, runs the matching login action on this thread, and lets the request be sent a
 * second time. A refused relogin is reported on the application event bus as a
 * ReloginFailedMessage carrying one of the two codes below. forgetLogin removes the same
 * preference keys that the login actions write, so the key names here must stay in step with
 * theirs.
 */
package com.telsaria.sherlock.mobile.client.actions;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LoginResponse;

import org.brooth.jeta.eventbus.Message;

/** Base of the app's actions; sendWithRelogin logs in again once when the session token is no longer valid. */
public abstract class ClientRestAction<T> extends RestAction<T> {

  /** The server accepted the credentials but gave no token: the account is on hold. */
  public static final int ACCOUNT_ON_HOLD = 900;
  /**
   * Sent when the login response is missing or its status is not OK.
   */
  public static final int CREDENTIALS_REJECTED = 901;

  /**
   * Event bus message whose id is ACCOUNT_ON_HOLD or CREDENTIALS_REJECTED, as chosen in relogin.
   */
  public static class ReloginFailedMessage implements Message {
    private final int id;

    public ReloginFailedMessage(int id) {
      this.id = id;
    }

    @Override
    public int getId() {
      return id;
    }
  }

  /**
   * One server call that can be repeated; sendWithRelogin invokes it at most twice.
   */
  public interface Request<R extends BaseResponse> {
    R send() throws RestError;
  }

  /** A null customerType means the retail session if retail credentials are stored, else the corporate one. */
  protected <R extends BaseResponse> R sendWithRelogin(CustomerType customerType, Request<R> request) throws RestError {
    R response = request.send();
    // Only this status triggers a relogin; any other status is returned to the caller untouched.
    if (response.status == ResponseStatus.INVALID_TOKEN) {
      if (customerType == null) {
        // An empty stored password counts as absent, so it also falls back to CORPORATE.
        customerType = StringUtils.isNotEmpty(getEncryptedPrefs().getString("INDIVIDUAL_PROFILE_PASSWORD", null))
            ? CustomerType.RETAIL : CustomerType.CORPORATE;
      }
      // If relogin returns false (no stored credentials), the first INVALID_TOKEN response is
      // returned; the second send is not retried, so a repeated INVALID_TOKEN also reaches the
      // caller.
      if (relogin(customerType)) {
        response = request.send();
      }
    }
    return response;
  }

  /** False when no credentials are stored; a refusal publishes ReloginFailedMessage and fails the task. */
  protected boolean relogin(CustomerType customerType) throws RestError {
    SharedPreferences prefs = getEncryptedPrefs();
    RestAction<? extends LoginResponse> login;
    // Any type other than RETAIL, null included, goes down the corporate branch.
    if (customerType == CustomerType.RETAIL) {
      String phone = prefs.getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null);
      String password = prefs.getString("INDIVIDUAL_PROFILE_PASSWORD", null);
      if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
        return false;
      }
      // The retail action takes the password before the phone.
      login = new LoginRetailAction(password, phone);
    } else {
      String account = prefs.getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", null);
      String pin = prefs.getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null);
      if (StringUtils.isEmpty(account) || StringUtils.isEmpty(pin)) {
        return false;
      }
      // Auth fields are built from the stored account number and account name; the stored PIN
      // travels separately as the password.
      login = new LoginCorporateAction(ProfileUtils.buildCorporateAuthFields(account,
          prefs.getString("PRIORITY_ACCOUNT_NAME", null), null), account, pin);
    }
    // On success the login action itself writes the new token to the encrypted preferences before
    // this method returns true.
    RestActionResult<? extends LoginResponse> result =
        ChinaApplication.getInstance().getAppScope().getActionExecutor().executeSync(login);
    // A network failure is rethrown as is, so no ReloginFailedMessage is published in that case.
    if (result.networkError != null) {
      throw result.networkError;
    }
    LoginResponse response = result.value;
    // This is the same success test the login actions use before storing the session.
    if (response != null && response.status == ResponseStatus.OK && response.token != null) {
      return true;
    }
    // Example: status OK with a null token gives ACCOUNT_ON_HOLD (900); a null response or any
    // non-OK status gives CREDENTIALS_REJECTED (901).
    boolean onHold = response != null && response.status == ResponseStatus.OK;
    ChinaApplication.getInstance().getEventBus().publish(new ReloginFailedMessage(onHold ? ACCOUNT_ON_HOLD : CREDENTIALS_REJECTED));
    throw new IllegalStateException("Relogin refused");
  }

  /** Drops the stored token; with forgetCredentials, also what the login stored. */
  protected void forgetLogin(CustomerType customerType, boolean forgetCredentials) {
    // The token key must stay at index 0 of each array, because without forgetCredentials only the
    // first key is removed.
    String[] keys = customerType == CustomerType.RETAIL
        ? new String[]{"INDIVIDUAL_TOKEN", "INDIVIDUAL_PROFILE_PASSWORD", "INDIVIDUAL_PROFILE_MOBILE_PHONE",
        "INDIVIDUAL_PROFILE_NAME", "INDIVIDUAL_PROFILE_EMAIL"}
        : new String[]{"PRIORITY_ACCOUNT_TOKEN", "PRIORITY_ACCOUNT_ACCOUNT_PIN", "PRIORITY_ACCOUNT_ACCOUNT_NUMBER",
        "PRIORITY_ACCOUNT_NAME", "PRIORITY_ACCOUNT_EMAIL", "PRIORITY_ACCOUNT_MOBILE_PHONE"};
    SharedPreferences.Editor editor = getEncryptedPrefs().edit();
    // Example: forgetLogin(RETAIL, false) removes only INDIVIDUAL_TOKEN; forgetLogin(CORPORATE,
    // true) removes all six corporate keys. Any non-RETAIL type, null included, uses the corporate
    // keys.
    for (int i = 0; i < (forgetCredentials ? keys.length : 1); i++) {
      editor.remove(keys[i]);
    }
    // apply changes the in-memory preferences at once and writes them to disk in the background.
    editor.apply();
  }

  /**
   * Used by every method here and by the login actions; fetched from the app scope on each call.
   */
  protected SharedPreferences getEncryptedPrefs() {
    return ChinaApplication.getInstance().getAppScope().getEncryptedPrefsProvider().getPrefs();
  }
}
