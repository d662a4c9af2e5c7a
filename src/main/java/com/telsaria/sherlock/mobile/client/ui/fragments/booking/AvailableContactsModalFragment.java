/*
 * Lists the device's phone contacts in a searchable list and returns the chosen one as a fragment
 * result. On view creation it reads phone rows from the contacts provider when READ_CONTACTS is
 * granted, shows them through a ContactAdapter filtered by the search text, and filters again on
 * each text change. The import button instead launches the system picker on phone numbers, and
 * onActivityResult reads back the row picked there. Both paths end in returnContact, which stores
 * the contact in the retained field and closes the modal with RESULT_KEY and RESULT_CONTACT.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The phone's contacts, searchable; the chosen one goes back as RESULT_KEY. */
public class AvailableContactsModalFragment extends ChinaFragment {

  public static final String RESULT_KEY = "AvailableContactsModalFragment";
  public static final String RESULT_CONTACT = "CONTACT";

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_PROFILE_SETTINGS = "PROFILE_SETTINGS";
  /**
   * Request code that onActivityResult matches to recognise the picker's answer.
   */
  private static final int REQUEST_PICK_CONTACT = 1;

  @FindView
  protected SearchToolbarView searchToolbarView;
  @FindView
  protected CustomerTypeButton importContactButton;

  @Retain
  protected Contact contact;
  @Retain
  protected ProfileSettings profileSettings;
  @Retain
  protected CustomerType customerType;

  /**
   * Full unfiltered list; filter reads from it, while the adapter holds only the matching subset.
   */
  protected List<Contact> contacts = new ArrayList<>();
  protected ContactAdapter adapter;

  public static AvailableContactsModalFragment newInstance(CustomerType customerType, ProfileSettings profileSettings) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_PROFILE_SETTINGS, profileSettings);
    AvailableContactsModalFragment fragment = new AvailableContactsModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read only on first creation; after recreation the retained fields hold them.
    if (savedInstanceState == null) {
      customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
      profileSettings = (ProfileSettings) getArguments().getSerializable(ARG_PROFILE_SETTINGS);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_available_contacts, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ModalNavigation.addCloseButton(this, searchToolbarView);
    // Contacts are reloaded each time the view is created, and the adapter starts with the current
    // search text applied, so any text already in the search bar filters the first list.
    contacts = loadPhoneContacts();
    adapter = new ContactAdapter(filter(searchToolbarView.getSearchText()), new OnListItemSelectedListener<Contact>() {
      @Override
      public void onItemSelected(Contact item) {
        returnContact(item);
      }
    });
    RecyclerView recyclerView = view.findViewById(R.id.availableContactsModalFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    searchToolbarView.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        // Each edit filters the full contact list again rather than the last result, so deleting
        // characters widens the list again.
        adapter.setItems(filter(s.toString()));
      }
    });
    importContactButton.setCustomerType(customerType);
    importContactButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Picking from the phone URI returns the URI of one phone row, which readContacts queries
        // with the same projection.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT);
      }
    });
  }

  protected List<Contact> loadPhoneContacts() {
    // Without the permission the list is empty, so the search shows nothing.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
      return new ArrayList<>();
    }
    return readContacts(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
  }

  protected List<Contact> readContacts(Uri uri) {
    List<Contact> result = new ArrayList<>();
    // The column order in the projection fixes the indexes read below: 0 is the display name and 1
    // is the number.
    String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
    // Rows come sorted by display name, and each phone row becomes its own Contact, so a person
    // with two numbers appears twice.
    Cursor cursor = requireContext().getContentResolver().query(uri, projection, null, null,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
    // query may return null, and then the result is an empty list; the finally closes the cursor
    // even if reading throws.
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          Contact item = new Contact();
          item.name = cursor.getString(0);
          item.phone = cursor.getString(1);
          result.add(item);
        }
      } finally {
        cursor.close();
      }
    }
    return result;
  }

  protected List<Contact> filter(String query) {
    // The query and each value are lower-cased in the default locale, so matching ignores case;
    // for example "  ANN " becomes "ann" and matches the name "Joanna". An empty query matches
    // every contact that has a non-null name or phone.
    String text = query.trim().toLowerCase(Locale.getDefault());
    List<Contact> result = new ArrayList<>();
    for (Contact item : contacts) {
      if (contains(item.name, text) || contains(item.phone, text)) {
        result.add(item);
      }
    }
    return result;
  }

  private static boolean contains(String value, String text) {
    // A null name or phone never matches, not even an empty query.
    return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only on the picker request when it succeeded with a data URI; a cancel leaves the modal
    // open.
    if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      // The returned URI names one phone row, so only the first row read is used, and an empty
      // read does nothing.
      List<Contact> picked = readContacts(data.getData());
      if (!picked.isEmpty()) {
        returnContact(picked.get(0));
      }
    }
  }

  /**
   * Common exit for list taps and for the system picker; it logs only a fixed message.
   */
  protected void returnContact(Contact item) {
    Logger.INSTANCE.d("Contact chosen");
    contact = item;
    Bundle result = new Bundle();
    result.putSerializable(RESULT_CONTACT, contact);
    ModalNavigation.backWithFragmentResult(this, RESULT_KEY, result);
  }
}
