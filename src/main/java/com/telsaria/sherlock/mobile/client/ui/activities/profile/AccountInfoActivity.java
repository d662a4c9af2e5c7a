/*
 * Shows the account screen for a retail or a corporate customer and lets the user edit the
 * profile, change the password, delete the account, open notification settings, log out and toggle
 * two local booking options. The activity holds a login model and a profile model taken from a
 * fragment found by tag and observes both. Each server task reports back through onTaskStarted,
 * onTaskSucceeded or onTaskFailed, keyed by a numeric task id. Cached profile values are read from
 * encrypted preferences. Sub-screens open through a shared action activity, chosen by a fragment
 * tag extra, and their outcomes come back to onActivityResult by request code.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.events.EventBus;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.App;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PermissionsUtils;
import com.telsaria.sherlock.mobile.client.app.utils.PhoneNumberUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.NotificationsSettingsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.AccountInfoActiveModelFragment;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.Collections;
import java.util.List;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Observes the two models, so the task callbacks below run for work started by loadProfileDetails,
 * getBookingSettings, saveProfileDetails and logout. customerType, baseActionActivityClass and the
 * dialog helpers come from the base activity, and every branch on RETAIL treats any other customer
 * type as corporate.
 */
@Producer
public class AccountInfoActivity extends BaseFragmentActivity implements ActiveModel.Observer {

    @FindView
    protected ToolbarView toolbarView;

    @FindView
    protected CityProfileHeaderView2 cityProfileHeaderView;

    @FindView
    protected LinearLayout accountInfoLayout;

    @FindView
    protected TextView activityHeader;

    @FindView
    protected TextView activitySubHeader;

    @FindView
    protected DilatingDotsProgressBar accountNameProgressBar;

    @FindView
    protected LinearLayout profileLayout;

    @FindView
    protected ImageView profileImageView;

    @FindView
    protected TextView editProfileTextView;

    @FindView
    protected TextView nameTextView;

    @FindView
    protected TextView emailTextView;

    @FindView
    protected TextView phoneTextView;

    @FindView
    protected LinearLayout deleteAccountLayout;

    @FindView
    protected LinearLayout settingsLayout;

    @FindView
    protected ImageView changeSettingsImageView;

    @FindView
    protected LinearLayout showPassengerLocationLayout;

    @FindView
    protected CustomFontTextView showPassengerLocationDesc;

    @FindView
    protected LinearLayout destinationUnknownLayout;

    @FindView
    protected CustomFontTextView destinationUnknownDesc;

    @FindView
    protected LinearLayout changePasswordLayout;

    @FindView
    protected ImageView changePasswordImageView;

    @FindView
    protected LinearLayout notificationsLayout;

    @FindView
    protected BottomButton logoutButton;

    @Inject
    protected EventBus bus;

    @Inject
    protected
    SharedPreferences prefs;

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @Inject
    protected
    ActionExecutor actionExecutor;

    @Inject
    protected
    Class<? extends NotificationsSettingsActivity> notificationsSettingsActivityClass;

    /**
     * Both models come from the tag-found fragment in initFragments and stay null until that runs.
     */
    protected LoginModel loginModel;
    protected ProfileModel profileModel;

    /**
     * Created lazily by the add methods below, and null until the booking settings result first
     * asks for the matching row.
     */
    protected SwitchCompat showPassengerSwitchView;
    protected SwitchCompat destinationUnknownSwitchView;

    /**
     * Only this one message is ever posted to the handler, and removeMessages uses it to drop a
     * pending post.
     */
    private final int UPDATE_PASSENGER_LOCATION_MESSAGE = 15;

    /**
     * Debounce window in milliseconds: only a switch state that stays on for 1500 ms publishes the
     * update event.
     */
    protected int UPDATE_PASSENGER_LOCATION_DELAY = 1500;

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity, which is the main thread. The callback ignores msg.what and publishes one event
     * for any message delivered.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            bus.publish(new App.UpdatePassengerLocationEvent());
            return true;
        }
    });

    /**
     * Finds the fragment by tag first, so a recreated activity reuses the fragment already in the
     * manager, together with its models, instead of adding a second one.
     */
    @Override
    public void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AccountInfoActiveModelFragment accountInfoActiveModelFragment = (AccountInfoActiveModelFragment) fragmentManager.
                findFragmentByTag("BASE_ACCOUNT_FRAGMENT");
        if (accountInfoActiveModelFragment == null) {
            accountInfoActiveModelFragment = AccountInfoActiveModelFragment.newInstance();
            // A plain commit is asynchronous, but the new instance is used directly below, so its
            // models are available at once.
            fragmentManager.beginTransaction().add(accountInfoActiveModelFragment, "BASE_ACCOUNT_FRAGMENT").commit();
        }
        loginModel = accountInfoActiveModelFragment.getLoginModel();
        profileModel = accountInfoActiveModelFragment.getProfileModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loginModel and profileModel must already be set by initFragments here, or these calls
        // throw a NullPointerException.
        super.onCreate(savedInstanceState);
        // Регистрируем модели
        loginModel.registerObserver(this);
        profileModel.registerObserver(this);

        // Both requests start at creation. Their results arrive as tasks 24 (profile details) and
        // 28 (booking settings), in whichever order the server answers.
        profileModel.loadProfileDetails(customerType);
        profileModel.getBookingSettings(customerType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are removed on every destroy, but the models are released only when the
        // activity is finishing. After a configuration change the new instance can then pick up
        // the same live models through the fragment.
        loginModel.unregisterObserver(this);
        profileModel.unregisterObserver(this);
        if (isFinishing()) {
            loginModel.release();
            profileModel.release();
        }
    }

    @Override
    public void initViews() {
        // setContentView must come before super.initViews, because the injected views can only be
        // found once the layout exists.
        setContentView(R.layout.activity__account_info);
        super.initViews();

        InsetsExtensionsKt.applyTopInsetsAsPadding(toolbarView);
        InsetsExtensionsKt.applyBottomInsetsAsPadding(logoutButton);

        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View view) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
        // Only retail customers get a clickable profile row and a delete action; corporate rows
        // get no listener and are hidden in updateViews.
        if (customerType == CustomerType.RETAIL) {
            profileLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Profile layout: edit individual account click");

                    Intent intent = new Intent(AccountInfoActivity.this, baseActionActivityClass);
                    intent.putExtra("FRAGMENT_CONTENT_TAG", "EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT");
                    intent.putExtra("CUSTOMER_TYPE", customerType);
                    // Request code 37 is shared with the notifications screen; onActivityResult
                    // tells the two apart by the NOTIFICATION_SETTINGS extra.
                    startActivityForResult(intent, 37);
                }
            });

            deleteAccountLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View view) {
                    Logger.INSTANCE.d("Delete account click");

                    Intent intent = new Intent(AccountInfoActivity.this, baseActionActivityClass);
                    intent.putExtra("FRAGMENT_CONTENT_TAG", "IDENTITY_VERIFICATION_MODAL_FRAGMENT");
                    intent.putExtra("CUSTOMER_TYPE", customerType);
                    // Request code 83 routes the result to the delete-account branch of
                    // onActivityResult.
                    startActivityForResult(intent, 83);
                }
            });
        }

        changePasswordLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Change individual password click");

                Intent intent = new Intent(AccountInfoActivity.this, baseActionActivityClass);
                intent.putExtra("FRAGMENT_CONTENT_TAG", "CHANGE_PASSWORD_FRAGMENT");
                intent.putExtra("CUSTOMER_TYPE", customerType);
                // Request code 36 makes onActivityResult show the password-changed message on
                // success.
                startActivityForResult(intent, 36);
            }
        });

        notificationsLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Open notification click");

                Intent intent = new Intent();
                intent.setClass(AccountInfoActivity.this, notificationsSettingsActivityClass);
                intent.putExtra("CUSTOMER_TYPE", customerType);
                // Opens the injected notifications settings class directly rather than the shared
                // action activity, then plays the slide-in animation.
                startActivityForResult(intent, 37);
                ActivityAnimationUtils.startActivityInLeft(AccountInfoActivity.this);
            }
        });

        logoutButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Logout button click");

                Intent intent = new Intent(AccountInfoActivity.this, baseActionActivityClass);
                intent.putExtra("FRAGMENT_CONTENT_TAG", "LOGOUT_FRAGMENT");
                intent.putExtra("CUSTOMER_TYPE", customerType);
                // The logout screen only confirms the choice; the logout itself starts in
                // onActivityResult under request code 46.
                startActivityForResult(intent, 46);
            }
        });

        if (customerType == CustomerType.RETAIL) {
            cityProfileHeaderView.setMainImage(R.drawable.ic_profile_account_info_main_image_individual);
        } else {
            cityProfileHeaderView.setMainImage(R.drawable.ic_profile_account_info_main_image_corporate);
        }
        // One primary colour per customer type tints all icons and the progress dots, so the two
        // account types look distinct.
        int customerTypePrimaryColor = UiHelper.getCustomerTypePrimaryColor(customerType);
        profileImageView.setColorFilter(customerTypePrimaryColor);
        changeSettingsImageView.setColorFilter(customerTypePrimaryColor);
        changePasswordImageView.setColorFilter(customerTypePrimaryColor);
        accountNameProgressBar.setDotColor(customerTypePrimaryColor);
        cityProfileHeaderView.setCustomerType(customerType);
    }

    /**
     * Local switch state, kept apart from SHOW_PASSENGER_LOCATION_SERVER, which only decides
     * whether the row is offered. Defaults to off when the key was never written.
     */
    private boolean isShowPassengerLocalEnabled() {
        return prefs.getBoolean("SHOW_PASSENGER_LOCATION_LOCAL", false);
    }

    private void setShowPassengerLocalEnabled(boolean value) {
        prefs.edit().putBoolean("SHOW_PASSENGER_LOCATION_LOCAL", value).apply();
    }

    /**
     * Its result (request code 79) marks the permission as requested and triggers the system
     * permission dialog.
     */
    public void showLocationPermissionRequiredFragment() {
        Logger.INSTANCE.d("show location permission required message dialog");
        Intent intent = new Intent(AccountInfoActivity.this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "LOCATION_PERMISSION_REQUIRED_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivityForResult(intent, 79);
    }

    /**
     * Its result (request code 80) opens the system settings screen for this app.
     */
    public void showAppSettingsTransferFragment() {
        Logger.INSTANCE.d("show app settings transfer fragment");
        Intent intent = new Intent(AccountInfoActivity.this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "PERMISSIONS_SETTINGS_TRANSFER_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivityForResult(intent, 80);
    }

    /**
     * Fills the header and contact rows from cached values only, without a network call. It runs
     * again after task 21 succeeds.
     */
    @Override
    public void updateViews() {
        super.updateViews();

        String header;
        String name;
        String email;
        String phone;

        if (customerType == CustomerType.RETAIL) {
            header = getString(R.string.accountInfoActivity_individualActivityHeader);

            name = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_NAME", "");
            email = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_EMAIL", "");
            // The phone default is null rather than empty, and is passed straight to the
            // formatter.
            phone = encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null);

            updateSubHeaderTextView(getString(R.string.accountInfoActivity_individualActivitySubHeader));
        } else {
            // Corporate accounts show the account number as the header
            header = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", "");

            name = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_NAME", "");
            email = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_EMAIL", "");
            phone = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_MOBILE_PHONE", null);

            // These rows are hidden for corporate customers, but
            // updateChangePasswordLayoutVisibility can show the password row again once booking
            // settings arrive.
            editProfileTextView.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
            deleteAccountLayout.setVisibility(View.GONE);
        }

        activityHeader.setText(header);
        updateNameTextView(name);
        emailTextView.setText(email);
        phoneTextView.setText(PhoneNumberUtils.getFullNumber(PhoneNumberUtils.getFormattedValue(phone)));

        // An empty or missing email hides the row. The name row gets the same rule in
        // updateNameTextView.
        emailTextView.setVisibility(StringUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
    }

    /**
     * Applied from the booking settings result. The settings block appears only if at least one of
     * its two options is offered. Example: showPassengerLocation=false, destinationUnknown=true
     * gives a visible block with only the destination row. A false flag never hides anything here;
     * it only leaves the row in whatever state it already had.
     */
    private void updateSettingsLayout(boolean showPassengerLocation,
                                      boolean destinationUnknown,
                                      boolean isEnableChangePassword,
                                      boolean requestConsentToNotifications) {
        if (showPassengerLocation || destinationUnknown) {
            settingsLayout.setVisibility(View.VISIBLE);
            if (showPassengerLocation) {
                addShowPassengerLocationSwitchView();
                showPassengerLocationLayout.setVisibility(View.VISIBLE);
            }
            if (destinationUnknown) {
                addDestinationUnknownView();
                destinationUnknownLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs whatever the two settings flags are, so the password row is always reconciled with
        // the server flag.
        updateChangePasswordLayoutVisibility(isEnableChangePassword);
        // The notifications row is only ever shown here; saveNotificationsDetails can hide it
        // again, so the final state depends on which task completes last.
        if (requestConsentToNotifications) {
            notificationsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retail always shows the row. Corporate needs both the server flag and a stored, non-empty
     * account PIN. Example: allowed=true but no PIN saved hides the row.
     */
    private void updateChangePasswordLayoutVisibility(boolean changePasswordAllowed) {
        if (customerType == CustomerType.RETAIL) {
            changePasswordLayout.setVisibility(View.VISIBLE);
        } else {
            String accountPin = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null);
            if (!changePasswordAllowed || StringUtils.isEmpty(accountPin)) {
                changePasswordLayout.setVisibility(View.GONE);
            } else {
                changePasswordLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addShowPassengerLocationSwitchView() {
        // Guard against adding a second switch when booking settings arrive more than once.
        if (showPassengerSwitchView != null) return;
        showPassengerSwitchView = (SwitchCompat) View.inflate(this,
                customerType == CustomerType.RETAIL ? R.layout.view__switch_individual : R.layout.view__switch_corporate, null);
        // The stored local choice is trusted only while every location permission is granted.
        // Otherwise the stored true is reset to false, so the switch never shows on without
        // permission.
        if (ArrayUtils.isEmpty(PermissionsUtils.getDeniedLocationPermissions(this))) {
            showPassengerSwitchView.setChecked(isShowPassengerLocalEnabled());
        } else {
            if (isShowPassengerLocalEnabled()) {
                setShowPassengerLocalEnabled(false);
            }
            showPassengerSwitchView.setChecked(false);
        }
        // Every change, by the user or by code, is saved at once. The delayed publish is reset
        // each time, so toggling on, off and on within 1500 ms sends one event 1500 ms after the
        // last change, and turning off cancels a pending one.
        showPassengerSwitchView.setOnCheckedChangeListener((button, isChecked) -> {
            setShowPassengerLocalEnabled(isChecked);
            Logger.INSTANCE.d("show passenger location switch state changed: " + isChecked);

            handler.removeMessages(UPDATE_PASSENGER_LOCATION_MESSAGE);
            if (isChecked) {
                handler.sendMessageDelayed(handler.obtainMessage(UPDATE_PASSENGER_LOCATION_MESSAGE), UPDATE_PASSENGER_LOCATION_DELAY);
            }
            // Dims the description to 40% opacity while the option is off.
            showPassengerLocationDesc.setAlpha(isChecked ? 1f : 0.4f);
        });

        // While location permission is denied, touches on the switch lead to the permission flow instead of toggling
        showPassengerSwitchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the switch cannot be toggled by hand while
                // any location permission is denied.
                if (ArrayUtils.isNotEmpty(PermissionsUtils.getDeniedLocationPermissions(AccountInfoActivity.this))) {
                    // Only ACTION_DOWN reaches the permission flow below, so one tap opens one
                    // screen rather than one per event in the gesture.
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                            || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        return true;
                    }
                    // get(0) relies on the non-empty check above. If no rationale is to be shown
                    // and a request was already made, only the app settings screen can grant it.
                    // When PERMISSION_REQUESTED_LOCATION was never written, it counts as not yet
                    // requested.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(AccountInfoActivity.this,
                            PermissionsUtils.getDeniedLocationPermissions(AccountInfoActivity.this).get(0))
                            && prefs.getBoolean("PERMISSION_REQUESTED_LOCATION", false)) {
                        showAppSettingsTransferFragment();
                    } else {
                        showLocationPermissionRequiredFragment();
                    }
                    return true;
                }
                // Returning false with permission granted lets the switch handle the touch
                // normally.
                return false;
            }
        });

        showPassengerLocationLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("show passenger layout click");

                // Unlike the switch's touch handling, a row tap with denied permission always
                // shows the permission-required screen, even when only app settings could grant
                // it.
                if (ArrayUtils.isNotEmpty(PermissionsUtils.getDeniedLocationPermissions(AccountInfoActivity.this))) {
                    showLocationPermissionRequiredFragment();
                } else {
                    // Flipping through setChecked runs the change listener above, so the row tap
                    // saves the choice and schedules the event just like a direct toggle.
                    showPassengerSwitchView.setChecked(!showPassengerSwitchView.isChecked());
                }
            }
        });

        showPassengerLocationDesc.setAlpha(showPassengerSwitchView.isChecked() ?
                1f : 0.4f);

        // The switch is inflated without a parent, so it gets explicit params and is vertically
        // centred in the row it joins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        showPassengerSwitchView.setLayoutParams(layoutParams);
        showPassengerLocationLayout.addView(showPassengerSwitchView);
    }

    /**
     * Same one-time guard and inflation as the location switch, but no permission is involved. The
     * state lives under a separate key for each customer type, so retail and corporate keep their
     * own setting.
     */
    private void addDestinationUnknownView() {
        if (destinationUnknownSwitchView != null) return;
        destinationUnknownSwitchView = (SwitchCompat) View.inflate(this,
                customerType == CustomerType.RETAIL ? R.layout.view__switch_individual : R.layout.view__switch_corporate, null);
        destinationUnknownSwitchView.setChecked(prefs.getBoolean(customerType == CustomerType.RETAIL ?
                "INDIVIDUAL_DESTINATION_UNKNOWN_ENABLE" : "PRIORITY_ACCOUNT_DESTINATION_UNKNOWN_ENABLE", false));

        destinationUnknownSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                prefs.edit().putBoolean(customerType == CustomerType.RETAIL ?
                        "INDIVIDUAL_DESTINATION_UNKNOWN_ENABLE" : "PRIORITY_ACCOUNT_DESTINATION_UNKNOWN_ENABLE", isChecked).apply();
                destinationUnknownDesc.setAlpha(isChecked ? 1f : 0.4f);
            }
        });

        destinationUnknownLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Destination unknown layout click");

                // The row tap flips the switch, which in turn runs the listener that saves the
                // value.
                destinationUnknownSwitchView.setChecked(!destinationUnknownSwitchView.isChecked());
            }
        });

        destinationUnknownDesc.setAlpha(destinationUnknownSwitchView.isChecked() ?
                1f : 0.4f);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        destinationUnknownSwitchView.setLayoutParams(layoutParams);
        destinationUnknownLayout.addView(destinationUnknownSwitchView);
    }

    /**
     * Decides whether the notifications row is shown after profile details load.
     * CALLER_SETTINGS_USED is written by the booking settings result, so if profile details arrive
     * first, the value saved earlier is used.
     */
    private boolean isNotificationsSettingsEnabled() {
        boolean result;
        if (customerType == CustomerType.RETAIL) {
            result = true;
        } else {
            // Corporate accounts need both WhatsApp and caller settings enabled
            result = prefs.getBoolean("ENABLE_WHATSAPP", false) && prefs.getBoolean("CALLER_SETTINGS_USED", false);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, including a back press on the sub-screen, is ignored
        // for all request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 83:
                    // If deleting the account also ended the last login, code 124 is returned
                    // through super.finish, which skips the exit animation in this class's finish.
                    // Otherwise the caller gets RESULT_OK.
                    if (!ProfileUtils.checkAlreadyLogin()) {
                        Logger.INSTANCE.i("On remove profile result: back with result - OPEN_WELCOME_ACTIVITY");
                        setResult(124);
                        super.finish();
                    } else {
                        Logger.INSTANCE.i("On remove profile result: back with result - OK");
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case 46:
                    Logger.INSTANCE.i("Logout");
                    // Logs out only the current customer type. The model then reports the task to
                    // onTaskStarted and onTaskSucceeded, where task 13 closes the screen.
                    loginModel.logout(Collections.singletonList(customerType), true);
                    break;
                case 36:
                    // The 300 ms delay runs the message after this callback returns, with
                    // toolbarView only used for its post queue.
                    toolbarView.postDelayed(() -> showMessageFragment(R.string.individualAccountActivity_passwordChangedSuccessMessage), 300);
                    break;
                case 37:
                    // A missing intent exits the whole method, not just this case.
                    if (intent == null) return;
                    NotificationSettingsDto notificationSettingsDto = null;
                    String name;
                    String email;
                    // The notifications screen sends its settings and keeps the shown name and
                    // email. The profile editor sends a new name and email with no settings
                    // object.
                    if (intent.hasExtra("NOTIFICATION_SETTINGS")) {
                        name = nameTextView.getText().toString();
                        email = emailTextView.getText().toString();

                        notificationSettingsDto = (NotificationSettingsDto) intent.getSerializableExtra("NOTIFICATION_SETTINGS");
                    } else {
                        name = intent.getStringExtra("INDIVIDUAL_NAME");
                        email = intent.getStringExtra("INDIVIDUAL_EMAIL");
                    }

                    // A local copy is needed because the lambda can only capture effectively final
                    // variables.
                    final NotificationSettingsDto finalNotificationsSettingsDto = notificationSettingsDto;

                    // WhatsApp consent is read now, before the delay, and is used only on the
                    // profile-editor path.
                    boolean isConsentToWhatsapp = prefs.getBoolean("INDIVIDUAL_CONSENT_TO_WHATSAPP", false);
                    toolbarView.postDelayed(() -> {
                        Logger.INSTANCE.i("Save profile details");
                        if (finalNotificationsSettingsDto == null) {
                            // Overload choice: without a settings object, the stored WhatsApp
                            // consent is sent with the new name and email.
                            profileModel.saveProfileDetails(customerType, name, email, isConsentToWhatsapp);
                        } else {
                            profileModel.saveProfileDetails(customerType, name, email, finalNotificationsSettingsDto);
                        }
                    }, 300);
                    break;
                case 79:
                    Logger.INSTANCE.i("asking location permission");
                    // Saved before the request, so a later denial without a rationale routes
                    // touches to the app settings screen instead of asking again.
                    prefs.edit().putBoolean("PERMISSION_REQUESTED_LOCATION", true).apply();
                    List<String> locationPermissions = PermissionsUtils.getDeniedLocationPermissions(this);
                    // Asks again only for the permissions still denied. Request code 57 brings the
                    // answer to onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this,
                            locationPermissions.toArray(new String[locationPermissions.size()]),
                            57);
                    break;
                case 80:
                    Logger.INSTANCE.i("transferring user to application settings");
                    AppUtils.openAndroidAppSettingsScreen(this);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 57:
                // Only the first result is checked. A grant clicks the row, which now finds no
                // denied permission and flips the switch on through its normal listener.
                if (grantResults.length != 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPassengerLocationLayout.performClick();
                    showPassengerSwitchView.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onTaskStarted(int taskId) {
        // Tasks 13 and 21 block the screen with a progress dialog; task 24 only animates the dots
        // beside the account name.
        switch (taskId) {
            case 13:
            case 21:
                showProgressDialog();
                break;
            case 24:
                accountNameProgressBar.showNow();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(RestActionResult restActionResult, int taskId) {
        switch (taskId) {
            case 21:
                dismissProgressDialog();
                // Casts without a type check, so task 21 must always deliver a BaseResponse. On OK
                // the screen refreshes from cached values and hands code 123 to the caller.
                BaseResponse response = (BaseResponse) restActionResult.value;
                if (response.status == ResponseStatus.OK) {
                    updateViews();
                    setResult(123);
                } else {
                    showMessageFragment(response.errorMessage);
                }
                break;
            case 24:
                Logger.INSTANCE.i("On check account credentials result");

                // The dots hide and fade out over 300 ms before the loaded details are applied.
                accountNameProgressBar.hide(300);
                accountNameProgressBar.animate().alpha(0).setDuration(300);
                updateProfileDetails((LoadProfileDetailsResponse) restActionResult.value);
                break;
            case 28:
                // The instanceof check skips any other value silently, and the settings layout
                // then stays hidden.
                if (restActionResult.value instanceof BookingSettings) {
                    BookingSettings bookingSettings = (BookingSettings) restActionResult.value;
                    // Stored before the layout update because isNotificationsSettingsEnabled reads
                    // it later for corporate accounts.
                    prefs.edit().putBoolean("CALLER_SETTINGS_USED", isCallerSettingsUsed(bookingSettings.callerSettings)).apply();
                    // Whether the location option is offered comes from a saved preference, not
                    // from this response.
                    updateSettingsLayout(prefs.getBoolean("SHOW_PASSENGER_LOCATION_SERVER", false),
                            bookingSettings.destinationUnknownUsed,
                            bookingSettings.canChangeCorporatePassword,
                            bookingSettings.requestConsentToNotifications);
                }
                break;
            case 13:
                dismissProgressDialog();
                // Mirrors the delete case: a full logout returns 113 without the exit animation; a
                // remaining login returns RESULT_OK through the animated finish.
                if (!ProfileUtils.checkAlreadyLogin()) {
                    Logger.INSTANCE.i("On logout result: back with result - OPEN_WELCOME_ACTIVITY");
                    setResult(113);
                    super.finish();
                } else {
                    Logger.INSTANCE.i("On logout resutl: back with result - OK");
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * && binds tighter than ||: retail always counts as used, and corporate counts only when the
     * settings object exists and has used set. A null object gives false.
     */
    private boolean isCallerSettingsUsed(ProfileSettings profileSettings) {
        return customerType == CustomerType.RETAIL
                || profileSettings != null
                && profileSettings.used;
    }

    /**
     * Retail shows the loaded name and email and saves the two driver fields. Corporate puts the
     * upper-cased account name at 18sp in the sub-header. Both then store the notification
     * consents.
     */
    public void updateProfileDetails(LoadProfileDetailsResponse response) {
        if (customerType == CustomerType.RETAIL) {
            updateNameTextView(response.profile.name);
            emailTextView.setText(response.profile.email);
            emailTextView.setVisibility(StringUtils.isEmpty(response.profile.email) ? View.GONE : View.VISIBLE);

            prefs.edit().putString("DRIVER_PORTAL_LINK", response.profile.driverPortalLink)
                    .putBoolean("REGISTERED_DRIVER", response.profile.registeredDriver).apply();
        } else {
            activitySubHeader.setTextSize(18);
            updateSubHeaderTextView(response.profile.accountName.toUpperCase());
        }

        saveNotificationsDetails(response.profile.notifications);
    }

    private void saveNotificationsDetails(NotificationSettingsDto notifications) {
        // Null settings leave stored consents unchanged, but the row's visibility is still
        // recalculated below.
        if (notifications != null) {
            // Each consent goes under a retail or a corporate key, so the two account types on one
            // device keep separate values.
            prefs.edit()
                    .putBoolean(customerType == CustomerType.RETAIL ?
                            "INDIVIDUAL_MARKETING_CONSENT_TO_WHATSAPP" : "CORPORATE_MARKETING_CONSENT_TO_WHATSAPP", notifications.marketingConsentToWhatsapp)
                    .putBoolean(customerType == CustomerType.RETAIL ?
                            "INDIVIDUAL_CONSENT_TO_WHATSAPP" : "CORPORATE_CONSENT_TO_WHATSAPP", notifications.consentToWhatsapp)
                    .putBoolean(customerType == CustomerType.RETAIL ?
                            "INDIVIDUAL_CONSENT_TO_EMAIL" : "CORPORATE_CONSENT_TO_EMAIL", notifications.consentToEmail)
                    .putBoolean(customerType == CustomerType.RETAIL ?
                            "INDIVIDUAL_CONSENT_TO_PUSH" : "CORPORATE_CONSENT_TO_PUSH", notifications.consentToPush)
                    .putBoolean(customerType == CustomerType.RETAIL ?
                            "INDIVIDUAL_CONSENT_TO_SMS" : "CORPORATE_CONSENT_TO_SMS", notifications.consentToSms)
                    .apply();
        }
        notificationsLayout.setVisibility(isNotificationsSettingsEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text and hides the row when the name is empty.
     */
    public void updateNameTextView(String name) {
        nameTextView.setText(name);
        nameTextView.setVisibility(StringUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    public void updateSubHeaderTextView(String value) {
        activitySubHeader.setText(value);
    }

    @Override
    public void onTaskFailed(RestActionResult restActionResult, int taskId) {
        // The dialog is dismissed for every failure, including task 24, which never opened one.
        dismissProgressDialog();
        switch (taskId) {
            case 24:
                accountNameProgressBar.hide(300);
                accountNameProgressBar.animate().alpha(0).setDuration(300);
                // A failed profile load falls back to the static sub-header for the customer type,
                // so the space under the header is not left blank.
                if (customerType == CustomerType.RETAIL) {
                    updateSubHeaderTextView(getString(R.string.accountInfoActivity_individualActivitySubHeader));
                } else {
                    updateSubHeaderTextView(getString(R.string.accountInfoActivity_corporateActivitySubHeader));
                }
                break;
            default:
                // Every other task goes to the base class's connection-problem handling.
                onCheckWsConnectionProblem(restActionResult);
                break;
        }
    }

    /**
     * Every normal exit plays the slide-out animation. The super.finish calls above bypass this
     * method and skip it.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.finishActivityOutRight(this);
    }

    /**
     * Builds corporate auth fields from the stored account number only, with the other two values
     * passed as null.
     */
    private List<AuthFieldValue> createAuthFieldValues() {
        return ProfileUtils.buildCorporateAuthFields(encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", null), null, null);
    }
}
