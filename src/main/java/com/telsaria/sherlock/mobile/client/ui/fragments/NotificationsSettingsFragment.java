/*
 * Shows a customer's notification consents and collects them: a WhatsApp notifications switch, a
 * marketing switch and four channel buttons (push, SMS, email, WhatsApp). newInstance packs the
 * customer type, an optional registration phone number and a WhatsApp flag; onCreate turns them
 * into flags, and onViewCreated styles the views, wires the rows and calls
 * setupNotificationSettings for the starting states. Both switches are built in code, and any
 * change to either reruns updateNotificationsState, which for RETAIL dims the channel rows while
 * marketing is off. getSelectedNotificationSettings writes the two switch states to
 * SharedPreferences and returns a DTO. Keys use INDIVIDUAL for RETAIL and CORPORATE for every
 * other type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

public class NotificationsSettingsFragment extends ChinaFragment {
    private static final String ARG_CUSTOMER_TYPE = "ARG_CUSTOMER_TYPE";
    private static final String ARG_REGISTRATION_PHONE_NUMBER = "ARG_REGISTRATION_PHONE_NUMBER";
    private static final String ARG_ENABLED_WHATS_APP = "ARG_ENABLED_WHATS_APP";

    @Inject
    protected ActionExecutor actionExecutor;
    @Inject
    protected SharedPreferences prefs;

    /**
     * Only null versus non-null matters for the phone number: non-null starts a registration flow,
     * where the switches and channels begin checked instead of loaded from preferences.
     */
    public static NotificationsSettingsFragment newInstance(@NonNull CustomerType customerType,
                                                            @Nullable String registrationPhoneNumber,
                                                            boolean enabledWhatsApp) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
        args.putString(ARG_REGISTRATION_PHONE_NUMBER, registrationPhoneNumber);
        args.putBoolean(ARG_ENABLED_WHATS_APP, enabledWhatsApp);

        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isRegistrationFlow;
    private CustomerType customerType;
    private boolean enabledWhatsApp, enabledMarketingPreferences;

    @Inject
    protected Class<? extends RegisterIndividualActivity> registerIndividualActivityClass;

    @FindView
    protected LinearLayout contentContainer;
    @FindView
    CustomFontTextView notificationsTitle, marketingPreferencesTitle;
    @FindView
    public CustomFontRadioButton pushRadioButton, smsRadioButton,
                                 emailRadioButton, whatsAppRadioButton;
    @FindView
    public View notificationsLayout, pushRadioButtonLayout, smsRadioButtonLayout,
                emailRadioButtonLayout, whatsAppRadioButtonLayout, marketingPreferencesLayout;
    @FindView
    protected LinearLayout marketingSettingsLayout, marketingPreferencesTools,
                           whatsAppNotificationsLayout, whatsAppNotificationsSwitchContainer;
    @FindView
    protected CustomFontTextView marketingSettingsDesc, whatsAppNotificationsDesc;

    /**
     * Built by initSwitchCompat rather than found by id; they stay null until
     * setupNotificationSettings runs, so nothing may read them before onViewCreated.
     */
    protected SwitchCompat marketingSettingsSwitchView, whatsAppNotificationsSwitchView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__notifications_settings, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: customerType is null, so CORPORATE keys
        // are used and all flags are false.
        if (args != null) {
            customerType = (CustomerType) args.getSerializable(ARG_CUSTOMER_TYPE);
            isRegistrationFlow = args.getString(ARG_REGISTRATION_PHONE_NUMBER) != null;
            enabledWhatsApp = args.getBoolean(ARG_ENABLED_WHATS_APP);
            // RETAIL outside registration gives true, CORPORATE outside registration gives false,
            // and any type in registration gives true.
            enabledMarketingPreferences = isRegistrationFlow || isEnabledMarketingPreferencesSettings();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        notificationsTitle.setIconsColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
        marketingPreferencesTitle.setIconsColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));

        pushRadioButton.setCustomerType(customerType);
        pushRadioButton.setUncheckAvailable(true);
        // The row takes the click and flips its button, so each channel toggles on and off on its
        // own.
        pushRadioButtonLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Push notifications radio button click");
                pushRadioButton.setChecked(!pushRadioButton.isChecked());
            }
        });

        smsRadioButton.setCustomerType(customerType);
        smsRadioButton.setUncheckAvailable(true);
        smsRadioButtonLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("SMS notifications radio button click");
                smsRadioButton.setChecked(!smsRadioButton.isChecked());
            }
        });

        emailRadioButton.setCustomerType(customerType);
        emailRadioButton.setUncheckAvailable(true);
        emailRadioButtonLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Email notifications radio button click");
                emailRadioButton.setChecked(!emailRadioButton.isChecked());
            }
        });

        whatsAppRadioButton.setCustomerType(customerType);
        whatsAppRadioButton.setUncheckAvailable(true);
        whatsAppRadioButtonLayout.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("WhatsApp notifications radio button click");
                whatsAppRadioButton.setChecked(!whatsAppRadioButton.isChecked());
            }
        });

        // Only the marketing views are hidden; the marketing switch still exists and its state
        // still feeds the DTO.
        if (customerType == CustomerType.CORPORATE) {
            marketingPreferencesTools.setVisibility(View.GONE);
            marketingPreferencesLayout.setVisibility(View.GONE);
        }

        // With WhatsApp off, both the WhatsApp notifications block and the WhatsApp channel row
        // are hidden.
        notificationsLayout.setVisibility(enabledWhatsApp ? View.VISIBLE : View.GONE);
        whatsAppRadioButtonLayout.setVisibility(enabledWhatsApp ? View.VISIBLE : View.GONE);

        // A recreated view gets switches of its own.
        marketingSettingsSwitchView = whatsAppNotificationsSwitchView = null;
        setupNotificationSettings();
    }

    /**
     * Both switches must exist before either setChecked below, because each switch's listener
     * reads marketingSettingsSwitchView; the update*View calls come first for that reason.
     */
    private void setupNotificationSettings() {
        updateWhatsAppNotificationsView();
        updateMarketingSettingsView();
        setEnabledNotificationsSettingsTools(whatsAppNotificationsLayout, enabledWhatsApp);
        setEnabledNotificationsSettingsTools(marketingSettingsLayout, enabledMarketingPreferences);
        // On in a registration flow with WhatsApp enabled; otherwise the saved consent, defaulting
        // to false.
        whatsAppNotificationsSwitchView.setChecked(
                (isRegistrationFlow && enabledWhatsApp)
                        || prefs.getBoolean(
                        customerType == CustomerType.RETAIL ?
                                "INDIVIDUAL_CONSENT_TO_WHATSAPP" :
                                "CORPORATE_CONSENT_TO_WHATSAPP",
                        false));
        // Without a saved value the default is whether any channel consent is saved; for example,
        // no marketing key but SMS consent true starts the switch checked.
        marketingSettingsSwitchView.setChecked(
                isRegistrationFlow ||
                        prefs.getBoolean(
                                customerType == CustomerType.RETAIL ?
                                        "INDIVIDUAL_MARKETING_PREFERENCES" :
                                        "CORPORATE_MARKETING_PREFERENCES",
                                getDefaultMarketingSettingsState()));
        whatsAppRadioButton.setChecked((isRegistrationFlow && enabledWhatsApp) || getPrefsMarketingWhatsApp());
        pushRadioButton.setChecked(isRegistrationFlow || getPrefsPush());
        emailRadioButton.setChecked(isRegistrationFlow || getPrefsEmail());
        smsRadioButton.setChecked(isRegistrationFlow || getPrefsSMS());
        // CompoundButton notifies only on an actual change, so if the switches keep their state no
        // listener fires; this call applies the row enablement anyway.
        updateNotificationsState();
    }

    private boolean getPrefsMarketingWhatsApp() {
        return prefs.getBoolean(
                customerType == CustomerType.RETAIL ?
                        "INDIVIDUAL_MARKETING_CONSENT_TO_WHATSAPP" :
                        "CORPORATE_MARKETING_CONSENT_TO_WHATSAPP",
                false);
    }

    private boolean getPrefsPush() {
        return prefs.getBoolean(
                customerType == CustomerType.RETAIL ?
                        "INDIVIDUAL_CONSENT_TO_PUSH" :
                        "CORPORATE_CONSENT_TO_PUSH",
                false);
    }

    private boolean getPrefsSMS() {
        return prefs.getBoolean(
                customerType == CustomerType.RETAIL ?
                        "INDIVIDUAL_CONSENT_TO_SMS" :
                        "CORPORATE_CONSENT_TO_SMS",
                false);
    }

    private boolean getPrefsEmail() {
        return prefs.getBoolean(
                customerType == CustomerType.RETAIL ?
                        "INDIVIDUAL_CONSENT_TO_EMAIL" :
                        "CORPORATE_CONSENT_TO_EMAIL",
                false);
    }

    /**
     * True if any of the four saved channel consents is true, and false when none is stored.
     */
    private boolean getDefaultMarketingSettingsState() {
        return getPrefsEmail() || getPrefsSMS() || getPrefsPush() || getPrefsMarketingWhatsApp();
    }

    private boolean isEnabledMarketingPreferencesSettings() {
        return customerType == CustomerType.RETAIL;
    }

    @NonNull
    public NotificationSettingsDto getSelectedNotificationSettings() {
        saveLocalPreferences();
        return new NotificationSettingsDto(
                whatsAppNotificationsSwitchView.isChecked(),
                emailRadioButton.isChecked() && marketingSettingsSwitchView.isChecked(),
                pushRadioButton.isChecked() && marketingSettingsSwitchView.isChecked(),
                smsRadioButton.isChecked() && marketingSettingsSwitchView.isChecked(),
                whatsAppRadioButton.isChecked() && marketingSettingsSwitchView.isChecked()
        );
    }

    /**
     * Creates the switch only once per view. Repeated calls do nothing, so the switch is never
     * added to the layout twice.
     */
    private void updateMarketingSettingsView() {
        if (marketingSettingsSwitchView == null) {
            marketingSettingsSwitchView = initSwitchCompat();
            marketingSettingsLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("Marketing settings layout click");
                    // Toggling marketing forces the channels (WhatsApp only when enabled) to the
                    // new state, discarding individual choices.
                    marketingSettingsSwitchView.setChecked(!marketingSettingsSwitchView.isChecked());
                    // The channels read the switch after its flip, so they follow the new value;
                    // the flip has already rerun updateNotificationsState through the listener.
                    setMarketingNotificationsSelected(marketingSettingsSwitchView.isChecked());
                }
            });
            // Appended as the last child, so it sits after the layout's existing content.
            marketingSettingsLayout.addView(marketingSettingsSwitchView);
        }
    }

    /**
     * Sets the text and adds the switch only on the first call for each view.
     */
    private void updateWhatsAppNotificationsView() {
        if (whatsAppNotificationsSwitchView == null) {
            // The description is formatted with the app name.
            whatsAppNotificationsDesc.setText(getString(R.string.accountInfoActivity_whatsAppNotifications,
                    getString(R.string.app_name)));
            whatsAppNotificationsSwitchView = initSwitchCompat();
            whatsAppNotificationsLayout.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View v) {
                    Logger.INSTANCE.d("WhatsApp notifications layout click");
                    whatsAppNotificationsSwitchView.setChecked(!whatsAppNotificationsSwitchView.isChecked());
                }
            });
            // The switch goes into its own container, while the outer layout's listener does the
            // toggling because the switch itself is not clickable.
            whatsAppNotificationsSwitchContainer.addView(whatsAppNotificationsSwitchView);
        }
    }

    /**
     * Only the two switch states are stored here; the channel buttons are not written. apply()
     * commits in the background without reporting failure.
     */
    private void saveLocalPreferences() {
        prefs.edit()
                .putBoolean(
                        customerType == CustomerType.RETAIL ?
                                "INDIVIDUAL_CONSENT_TO_WHATSAPP" :
                                "CORPORATE_CONSENT_TO_WHATSAPP",
                        whatsAppNotificationsSwitchView.isChecked())
                .putBoolean(
                        customerType == CustomerType.RETAIL ?
                                "INDIVIDUAL_MARKETING_PREFERENCES" :
                                "CORPORATE_MARKETING_PREFERENCES",
                        marketingSettingsSwitchView.isChecked())
                .apply();
    }

    private SwitchCompat initSwitchCompat() {
        // Inflating with a null parent drops the root's layout_ attributes, which is why the
        // layout params are set by hand below.
        final SwitchCompat switchCompat = (SwitchCompat) View.inflate(requireContext(),
                customerType == CustomerType.RETAIL ? R.layout.view__switch_individual : R.layout.view__switch_corporate,
                null);
        // Taps go to the surrounding layout's listener, so each switch has a single toggle path.
        switchCompat.setClickable(false);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        switchCompat.setLayoutParams(params);
        // Both switches rerun this, although only the marketing switch changes the result.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> updateNotificationsState());
        return switchCompat;
    }

    private void updateNotificationsState() {
        // Only RETAIL rows change; CORPORATE rows keep their state. For example, a RETAIL customer
        // with marketing off gets four rows at alpha 0.4 and disabled.
        if (customerType == CustomerType.RETAIL) {
            setEnabledNotificationsSettingsTools(
                    pushRadioButtonLayout,
                    marketingSettingsSwitchView.isChecked() && enabledMarketingPreferences);
            setEnabledNotificationsSettingsTools(
                    emailRadioButtonLayout,
                    marketingSettingsSwitchView.isChecked() && enabledMarketingPreferences);
            setEnabledNotificationsSettingsTools(
                    smsRadioButtonLayout,
                    marketingSettingsSwitchView.isChecked() && enabledMarketingPreferences);
            setEnabledNotificationsSettingsTools(
                    whatsAppRadioButtonLayout,
                    marketingSettingsSwitchView.isChecked() && enabledMarketingPreferences);
        }
    }

    private void setEnabledNotificationsSettingsTools(@NonNull View layout, boolean enabled) {
        // A disabled row no longer runs its click listener, and the lower alpha shows that.
        layout.setAlpha(enabled ? 1.0f : 0.4f);
        layout.setEnabled(enabled);
    }

    private void setMarketingNotificationsSelected(boolean selected) {
        pushRadioButton.setChecked(selected);
        smsRadioButton.setChecked(selected);
        emailRadioButton.setChecked(selected);
        // WhatsApp stays unchecked when it is not enabled, so a hidden row never reports consent.
        whatsAppRadioButton.setChecked(selected && enabledWhatsApp);
    }
}
