/*
 * Base map screen for choosing a pickup: it styles the position pin for the customer type, and a
 * click on the address bar opens the address search, whose result becomes the pickup address and
 * the bar's text. Subclasses set their layout before calling initViews, since the views are bound
 * when the content is set. jobDate is retained across recreation; pickupAddress is not, so after
 * recreation it is null until an address is chosen again.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.views.MapAddressBarView;
import com.telsaria.sherlock.mobile.client.ui.views.PositionPinView;

import java.util.Date;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** A map screen with the pickup pin and the address bar that opens the search. */
public class BaseSearchAddressOnMapActivity extends BaseFragmentActivity {

  @FindView
  protected ConstraintLayout bottomLayout;
  @FindView
  protected LinearLayout confirmAddressLayout;
  @FindView
  protected PositionPinView currentPositionPin;
  @FindView
  protected LinearLayout myLocationButton;
  @FindView
  protected LinearLayout myLocationButtonLayout;
  @FindView
  protected MapAddressBarView mapAddressBarView;
  @FindView
  protected LinearLayout pickupCircuitLockLayout;
  @FindView
  protected ImageView pickupCircuitTriangleImageView;
  @FindView
  protected TextView pickupCircuitLockTextView;

  /**
   * Subclasses that handle their own results must use other request codes, because this one is
   * matched in the shared onActivityResult.
   */
  private static final int SELECT_ADDRESS_REQUEST = 160;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;
  @Inject
  protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
  @Inject
  protected StorageBean storageBean;
  @Inject
  protected Class<? extends SelectAddressActivity> selectAddressActivityClass;

  /** Pickup time of the booking being prepared; null means as soon as possible. */
  @Retain
  protected Date jobDate;
  /** The address chosen in the address bar: the pickup of the booking being prepared. */
  protected Address pickupAddress;

  @Override
  public void initViews() {
    super.initViews();
    // customerType is already read, as BaseFragmentActivity.onCreate sets it before calling
    // initViews.
    currentPositionPin.setCustomerType(customerType);
    mapAddressBarView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Address bar click: search address");
        Intent intent = new Intent(BaseSearchAddressOnMapActivity.this, selectAddressActivityClass);
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivityForResult(intent, SELECT_ADDRESS_REQUEST);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled search changes neither the stored address nor the bar's text.
    if (requestCode == SELECT_ADDRESS_REQUEST && resultCode == RESULT_OK) {
      pickupAddress = (Address) data.getSerializableExtra("ADDRESS");
      // The bar shows only the address text; the whole Address object is kept in pickupAddress for
      // later use.
      mapAddressBarView.setAddress(pickupAddress.address);
    }
  }
}
