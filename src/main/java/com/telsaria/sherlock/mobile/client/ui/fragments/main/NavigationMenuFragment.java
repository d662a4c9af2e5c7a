/*
 * Drawer menu that shows the current profile and opens the account screens. onViewCreated wires
 * one click handler per row. Every row except the driver row goes through open, which starts an
 * injected activity class with the customer type as an extra, using the host activity's
 * startActivityForResult with MENU_REQUEST, so results go to the host and not to this fragment.
 * onResume calls updateProfileViews, so the header follows any login or logout made on those
 * screens, and the driver row shows only when a portal link is stored.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The drawer menu: the logged-in profile, then one row per screen. */
@Producer
public class NavigationMenuFragment extends ChinaFragment {

  /** The request code of the screens opened from here: the main screen acts on their results. */
  public static final int MENU_REQUEST = 4;

  @Inject
  public static Provider<NavigationMenuFragment> provider;

  /**
   * This class itself touches only the row layouts (for click handlers), the profile name and type
   * text views, and the driver row and its divider (for visibility); they are all used right after
   * super.onViewCreated.
   */
  @FindView
  protected RelativeLayout mainLayout;
  @FindView
  protected View containerLayout;
  @FindView
  protected RelativeLayout companyLogoLayout;
  @FindView
  protected ImageView companyLogoImageView;
  @FindView
  protected RelativeLayout triangleLayout;
  @FindView
  protected LinearLayout profileLayout;
  @FindView
  protected ImageView profileImageView;
  @FindView
  protected TextView profileNameTextView;
  @FindView
  protected CustomFontTextView profileTypeTextView;
  @FindView
  protected View profileDividerView;
  @FindView
  protected LinearLayout switchAccountLayout;
  @FindView
  protected ImageView switchAccountImageView;
  @FindView
  protected TextView switchAccountTextView;
  @FindView
  protected LinearLayout myAddressesLayout;
  @FindView
  protected ImageView myAddressesImageView;
  @FindView
  protected CustomFontTextView myAddressesTextView;
  @FindView
  protected View myAddressesDividerView;
  @FindView
  protected LinearLayout paymentLayout;
  @FindView
  protected ImageView paymentImageView;
  @FindView
  protected CustomFontTextView paymentTitleTextView;
  @FindView
  protected TextView paymentTypeTextView;
  @FindView
  protected View paymentDividerView;
  @FindView
  protected LinearLayout discountsLayout;
  @FindView
  protected ImageView discountsImageView;
  @FindView
  protected CustomFontTextView discountsTextView;
  @FindView
  protected View discountsDividerView;
  @FindView
  protected LinearLayout serviceItemLayout;
  @FindView
  protected ImageView serviceImageView;
  @FindView
  protected CustomFontTextView serviceTextVIew;
  @FindView
  protected LinearLayout becomeDriverItemLayout;
  @FindView
  protected ImageView becomeDriverImageView;
  @FindView
  protected View becomeDriverDividerView;

  /**
   * Two preference stores: the encrypted one holds the stored profile names and account number,
   * and the plain one holds the driver portal link.
   */
  @Inject
  protected EncryptedSharedPreferencesProvider encryptedSharedPrefs;
  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  /**
   * Activity classes come from injection; open starts whichever class the injector supplied.
   */
  @Inject
  protected Class<? extends BaseActionActivity> baseActionActivityClass;
  @Inject
  protected Class<? extends AccountInfoActivity> accountInfoActivityClass;
  @Inject
  protected Class<? extends LoginIndividualActivity> loginIndividualActivityClass;
  @Inject
  protected Class<? extends LoginCorporateActivity> loginCorporateActivityClass;
  @Inject
  protected Class<? extends MyAddressesActivity> myAddressesActivity;
  @Inject
  protected Class<? extends ProfilePaymentTypeActivity> profilePaymentTypeActivityClass;
  @Inject
  protected Class<? extends ProfileDiscountsActivity> discountsActivityClass;
  @Inject
  protected Class<? extends CustomerServiceActivity> customerServiceActivityClass;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__navigation_menu, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A logged-in profile opens the account info screen with its own type; otherwise the
    // individual login screen opens as RETAIL.
    profileLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        if (ProfileUtils.checkAlreadyLogin()) {
          open(accountInfoActivityClass, ProfileUtils.getProfileCustomerType());
        } else {
          open(loginIndividualActivityClass, CustomerType.RETAIL);
        }
      }
    });
    // The switch-account row always opens the corporate login, whatever type is logged in now.
    switchAccountLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(loginCorporateActivityClass, CustomerType.CORPORATE);
      }
    });
    // This row and the next three pass the current profile type exactly as getProfileCustomerType
    // returns it, including for a guest.
    myAddressesLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(myAddressesActivity, ProfileUtils.getProfileCustomerType());
      }
    });
    paymentLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(profilePaymentTypeActivityClass, ProfileUtils.getProfileCustomerType());
      }
    });
    discountsLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(discountsActivityClass, ProfileUtils.getProfileCustomerType());
      }
    });
    serviceItemLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(customerServiceActivityClass, ProfileUtils.getProfileCustomerType());
      }
    });
    becomeDriverItemLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The row is visible only when updateProfileViews found a non-empty link, so a click
        // normally finds one; the link is read again here rather than cached.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("DRIVER_PORTAL_LINK", ""))));
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // A login or logout may have happened on the screens opened from here.
    updateProfileViews();
  }

  /** Shows the stored login's name and type, or an invitation to log in. */
  protected void updateProfileViews() {
    SharedPreferences encryptedPrefs = encryptedSharedPrefs.getPrefs();
    CustomerType customerType = ProfileUtils.getProfileCustomerType();
    // RETAIL shows the stored individual name. CORPORATE shows the account name, or the account
    // number when the name is empty or missing. Any other type, a guest included, shows the login
    // invitation.
    if (customerType == CustomerType.RETAIL) {
      profileNameTextView.setText(encryptedPrefs.getString("INDIVIDUAL_PROFILE_NAME", ""));
      profileTypeTextView.setText(R.string.navigationMenuFragment_individualProfileType);
    } else if (customerType == CustomerType.CORPORATE) {
      String name = encryptedPrefs.getString("PRIORITY_ACCOUNT_NAME", "");
      profileNameTextView.setText(StringUtils.isNotEmpty(name) ? name
          : encryptedPrefs.getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", ""));
      profileTypeTextView.setText(R.string.navigationMenuFragment_corporateProfileType);
    } else {
      profileNameTextView.setText(R.string.navigationMenuFragment_loginTitle);
      profileTypeTextView.setText(R.string.navigationMenuFragment_guestProfileType);
    }
    // Here the default is null, so the driver row and its divider show only when
    // StringUtils.isNotEmpty accepts the stored link.
    boolean driverPortal = StringUtils.isNotEmpty(prefs.getString("DRIVER_PORTAL_LINK", null));
    becomeDriverItemLayout.setVisibility(driverPortal ? View.VISIBLE : View.GONE);
    becomeDriverDividerView.setVisibility(driverPortal ? View.VISIBLE : View.GONE);
  }

  /**
   * Starts from the host activity, not the fragment, so the result for MENU_REQUEST is delivered
   * to the activity. requireActivity throws IllegalStateException if the fragment is no longer
   * attached. The extra key matches the key other screens use for the customer type.
   */
  private void open(Class<?> activityClass, CustomerType customerType) {
    Logger.INSTANCE.d("Navigation menu: open %s", activityClass.getSimpleName());
    Intent intent = new Intent(getActivity(), activityClass);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    requireActivity().startActivityForResult(intent, MENU_REQUEST);
  }
}
