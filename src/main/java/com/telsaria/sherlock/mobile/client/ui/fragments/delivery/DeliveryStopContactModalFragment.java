/*
 * Modal form that edits the name, phone and note of the delivery stop passed in its arguments.
 * onCreate copies the stop and variant into retainContext once. onViewCreated fills the fields
 * from that stop on a fresh view and wires the contact-book button, and onActivityResult copies a
 * picked contact's name and number into the fields. onPositiveButtonClick validates the fields,
 * writes the trimmed text back into the same retained stop, and hands that stop to the hosting
 * activity with RESULT_OK. The retained stop is the one object all these steps read and change.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.DeliveryPhoneEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.io.Serializable;

/** Edits a delivery stop's contact; saving returns DELIVERY_STOP. */
public class DeliveryStopContactModalFragment extends BaseSubmitModalFragment {

  /**
   * Request code for the contacts picker; onActivityResult ignores results that carry any other
   * code.
   */
  private static final int PICK_CONTACT_REQUEST = 1;

  /**
   * Factory that newInstance uses to create the fragment instead of calling the constructor.
   */
  @Inject
  public static Provider<DeliveryStopContactModalFragment> provider;

  @FindView
  protected NestedScrollView scrollRoot;
  @FindView
  protected FrameLayout deliverySwitchContainer;
  @FindView
  protected AppCompatImageView nameImageView;
  @FindView
  protected CustomFontEditText nameEditText;
  @FindView
  protected AppCompatImageView phoneImageView;
  @FindView
  protected DeliveryPhoneEditText phoneEditText;
  @FindView
  protected AppCompatImageView contactBookImageView;
  @FindView
  protected AppCompatImageView noteImageView;
  @FindView
  protected CustomFontEditText noteEditText;

  /**
   * Holds the stop being edited; onCreate builds it only while it is still null, so a value
   * already retained is not replaced by the arguments.
   */
  @Retain
  protected RetainContext retainContext;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;

  /**
   * The keys "DELIVERY_STOP" and "DELIVERY_STOP_VARIANT" must match those read back in onCreate.
   */
  public static DeliveryStopContactModalFragment newInstance(CustomerType customerType, Stop stop, int variant) {
    DeliveryStopContactModalFragment fragment = provider.get();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable("DELIVERY_STOP", stop);
    arguments.putInt("DELIVERY_STOP_VARIANT", variant);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (retainContext == null) {
      retainContext = new RetainContext();
      // The argument may hold no stop; the check below then substitutes an empty Stop, so later
      // field reads and setText calls never see a null stop.
      retainContext.stop = (Stop) getArguments().getSerializable("DELIVERY_STOP");
      // -1 is the fallback when no variant argument was put.
      retainContext.variant = getArguments().getInt("DELIVERY_STOP_VARIANT", -1);
      if (retainContext.stop == null) {
        retainContext.stop = new Stop();
      }
    }
  }

  @Override
  public String getTitleText() {
    return getString(R.string.deliveryStopContactModalFragment_title);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_delivery_stop_contact;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The three field icons take the primary color of the inherited customerType.
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    nameImageView.setColorFilter(color);
    phoneImageView.setColorFilter(color);
    noteImageView.setColorFilter(color);
    // Fields are filled from the stop only on a fresh view, so text typed before recreation is not
    // overwritten by the stop's older values.
    if (savedInstanceState == null) {
      nameEditText.setText(retainContext.stop.name);
      phoneEditText.setText(retainContext.stop.phone);
      noteEditText.setText(retainContext.stop.comment);
    }
    contactBookImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Picks from phone-number rows, so the returned URI points at one phone entry whose
        // DISPLAY_NAME and NUMBER columns onActivityResult can read.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
            PICK_CONTACT_REQUEST);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Another request code, a cancelled pick or a missing URI returns early and leaves the fields
    // unchanged.
    if (requestCode != PICK_CONTACT_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
      return;
    }
    String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
    // try-with-resources closes the cursor, and the null check covers a query that returns no
    // cursor; getString(0) and getString(1) follow the projection order, name then number.
    try (Cursor cursor = getActivity().getContentResolver().query(data.getData(), projection, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        nameEditText.setText(cursor.getString(0));
        phoneEditText.setText(cursor.getString(1));
      }
    }
  }

  @Override
  public void onPositiveButtonClick() {
    // Both values are trimmed first, so whitespace-only input counts as blank.
    String name = nameEditText.getText().toString().trim();
    String phone = phoneEditText.getText().toString().trim();
    // Name is checked before phone; a blank name stops here without checking the phone or touching
    // the stop.
    if (StringUtils.isBlank(name)) {
      UiHelper.startErrorEditTextAnimation(nameEditText, nameEditText);
      nameEditText.setError(true, true);
      return;
    }
    // A blank phone animates the phone field and stops before the stop is changed.
    if (StringUtils.isBlank(phone)) {
      UiHelper.startErrorEditTextAnimation(phoneEditText, phoneEditText);
      return;
    }
    // Changes the retained stop in place and returns that same object; the note is not validated
    // and may end up empty.
    Stop stop = retainContext.stop;
    stop.name = name;
    stop.phone = phone;
    stop.comment = noteEditText.getText().toString().trim();
    UiHelper.hideKeyboard(nameEditText);
    // The result is set before onBackPressed so the caller receives the edited stop under
    // "DELIVERY_STOP".
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("DELIVERY_STOP", stop));
    getActivity().onBackPressed();
  }

  /**
   * Serializable holder for the retained state: the stop under edit and the variant read from the
   * arguments.
   */
  public static class RetainContext implements Serializable {
    public Stop stop;
    public int variant;
  }
}
