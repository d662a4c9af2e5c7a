/*
 * Shows a modal form for a new passenger's name, phone and e-mail, which the user can type or fill
 * from a contact picked in the contacts modal. The import button opens
 * AvailableContactsModalFragment. The contacts modal's fragment result, registered in onCreate on
 * the parent fragment manager, is kept in the retained context and copied into the fields. The
 * positive button requires a name and a phone, builds a Contact and returns it as a fragment
 * result under RESULT_KEY, with the contact under RESULT_CONTACT.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

import java.io.Serializable;

/** A new passenger, typed or from the contacts, given back as RESULT_KEY. */
public class AddPassengerModalFragment extends BaseSubmitModalFragment {

  /**
   * Result key the caller listens on; RESULT_CONTACT names the Contact inside the result bundle.
   */
  public static final String RESULT_KEY = "AddPassengerModalFragment";
  public static final String RESULT_CONTACT = "CONTACT";

  /** What the form holds across recreation: the imported contact, if any. */
  public static class RetainContext implements Serializable {
    /**
     * Stays null until a contact arrives from the contacts modal.
     */
    public Contact importedContact;
  }

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected Class<? extends PhoneCountryCodeListActivity> phoneCountryCodeListActivity;

  @FindView
  protected LinearLayout importContactLayout;
  @FindView
  protected CustomerTypeButton importContactButton;
  @FindView
  protected ImageView nameImageView;
  @FindView
  protected CustomFontEditText nameEditText;
  @FindView
  protected ImageView phoneImageView;
  @FindView
  protected PhoneNumberEditText phoneNumberEditText;
  @FindView
  protected ImageView emailImageView;
  @FindView
  protected CustomFontEditText emailEditText;

  @Retain
  protected RetainContext retainContext;

  public static AddPassengerModalFragment newInstance(CustomerType customerType) {
    AddPassengerModalFragment fragment = new AddPassengerModalFragment();
    fragment.setArguments(customerTypeArguments(customerType));
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created only when the retained field was not restored, so an imported contact survives
    // recreation.
    if (retainContext == null) {
      retainContext = new RetainContext();
    }
    // Registered with this fragment as lifecycle owner, so the result is delivered only while this
    // fragment is started and the listener goes away when it is destroyed. The result arrives only
    // if it is set on this parent fragment manager under
    // AvailableContactsModalFragment.RESULT_KEY.
    getParentFragmentManager().setFragmentResultListener(AvailableContactsModalFragment.RESULT_KEY, this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // The contact is stored before it is shown, so it is kept even when the views are not
        // bound yet and showContact does nothing.
        retainContext.importedContact = (Contact) result.getSerializable(AvailableContactsModalFragment.RESULT_CONTACT);
        showContact(retainContext.importedContact);
      }
    });
  }

  @Override
  public String getTitleText() {
    return getString(R.string.bookingFragments_addPassengerTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_add_passenger;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // One customer-type colour tints all three field icons.
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    nameImageView.setColorFilter(color);
    phoneImageView.setColorFilter(color);
    emailImageView.setColorFilter(color);
    importContactButton.setCustomerType(customerType);
    importContactButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Null profile settings are passed; the contacts modal answers through the fragment result
        // listener registered in onCreate.
        ModalNavigation.open(AddPassengerModalFragment.this, AvailableContactsModalFragment.newInstance(customerType, null));
      }
    });
  }

  protected void showContact(Contact contact) {
    // Does nothing for a null contact, or while the views are unbound and nameEditText is still
    // null.
    if (contact != null && nameEditText != null) {
      nameEditText.setText(contact.name);
      phoneNumberEditText.setPhoneNumber(contact.phone);
      emailEditText.setText(contact.email);
    }
  }

  @Override
  public void onPositiveButtonClick() {
    // The name is checked before the phone, so with both blank only the name field is flagged; the
    // e-mail is optional and may be empty.
    String name = nameEditText.getText().toString().trim();
    String phone = phoneNumberEditText.getPhoneNumber();
    if (StringUtils.isBlank(name)) {
      showError(nameEditText);
    } else if (StringUtils.isBlank(phone)) {
      showError(phoneNumberEditText);
    } else {
      Contact passenger = new Contact();
      passenger.name = name;
      passenger.phone = phone;
      passenger.email = emailEditText.getText().toString().trim();
      UiHelper.hideKeyboard(nameEditText);
      Bundle result = new Bundle();
      result.putSerializable(RESULT_CONTACT, passenger);
      ModalNavigation.backWithFragmentResult(this, RESULT_KEY, result);
    }
  }

  /**
   * Marks the field as in error and animates it; the field itself is passed as both the container
   * and the field of the animation helper.
   */
  protected void showError(CustomFontEditText editText) {
    editText.setError(true, true);
    UiHelper.startErrorEditTextAnimation(editText, editText);
  }
}
