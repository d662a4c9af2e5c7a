/*
 * Queries the device's contacts provider for phone rows, sorted by display name, and copies each
 * row into a serializable PhoneContact.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;

import java.io.Serializable;
import java.util.ArrayList;

/** The device's contacts (needs READ_CONTACTS); no server call. */
public class LoadPhoneContactBookAction extends ClientRestAction<ArrayList<LoadPhoneContactBookAction.PhoneContact>> {

  public static class PhoneContact implements Serializable {
    public String name;
    public String phone;
  }

  @Override
  public ArrayList<PhoneContact> execute(RestManager restManager) {
    ArrayList<PhoneContact> contacts = new ArrayList<>();
    // The projection order fixes the column indexes read below: 0 is the display name, 1 the
    // number. Each phone row gives one entry, so a person with two numbers appears twice.
    Cursor cursor = ChinaApplication.getInstance().getContentResolver().query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
        null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
    // A null cursor yields an empty list.
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          PhoneContact contact = new PhoneContact();
          contact.name = cursor.getString(0);
          contact.phone = cursor.getString(1);
          contacts.add(contact);
        }
      } finally {
        // Closed in finally so the cursor is released even if reading fails.
        cursor.close();
      }
    }
    return contacts;
  }
}
