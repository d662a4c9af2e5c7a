/*
 * Registers an individual customer from a name and an optional email, for the phone number passed
 * in the intent as INDIVIDUAL_LOGIN_PHONE. After validation, it loads initial settings (task 100).
 * Those settings decide the next step: a terms screen (request 73), then a notification-settings
 * screen (request 89), or direct registration. A successful registration (task 25) opens the
 * recovery-password screen with request 39, and RESULT_OK from that screen ends this activity with
 * result 118. The settings loaded in task 100 are written back into this activity's own intent
 * under INITIAL_SETTINGS, so the task 25 handler can read them later.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.content.Intent;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.RegistrationResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.ui.activities.NotificationsSettingsActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class RegisterIndividualActivity extends BaseLoginIndividualActivity implements ActiveModel.Observer {

    @FindView
    protected FloatingActionButton profileAddFloatingActionButton;
    @FindView
    protected ImageView circleImageView;
    @FindView
    protected ImageView profileImageView;
    @FindView
    protected CustomFontEditText nameEditText;
    @FindView
    protected CustomFontEditText emailEditText;

    /**
     * The notification-settings screen started for request 89 is this class, supplied by
     * injection.
     */
    @Inject
    protected Class<? extends NotificationsSettingsActivity> notificationsSettingsActivityClass;

    @Override
    public void initViews() {
        // The layout is set before super.initViews(), and continueButton is used only after it.
        setContentView(R.layout.activity__register_individual);
        super.initViews();
        // The IME "done" action on the email field starts registration; returning true consumes
        // the event, and other actions fall through.
        emailEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                performRegistration();
                return true;
            }
            return false;
        });
        continueButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // When the email field lacks focus, the first press only moves focus there (for
                // example, from the name field). A press while the email field is focused
                // registers.
                if (emailEditText.isFocused()) {
                    Logger.INSTANCE.d("Continue button click: perform registration");
                    performRegistration();
                } else {
                    Logger.INSTANCE.d("Continue button click: request focus");
                    emailEditText.requestFocus();
                }
            }
        });
        profileImageView.setImageBitmap(UiHelper.getCircleBitmap(R.drawable.ic_profile_individual));
    }

    @Override
    public void onTaskStarted(int taskId) {
        switch (taskId) {
            // initial settings request
            case 100:
                return;
        }
        super.onTaskStarted(taskId);
    }

    @Override
    public void onTaskSucceeded(RestActionResult result, int taskId) {
        switch (taskId) {
            // registration request
            case 25:
                RegistrationResponse registrationResponse = (RegistrationResponse) result.value;
                if (registrationResponse.status == ResponseStatus.OK) {
                    Logger.INSTANCE.i("On registration result: load initial settings");
                    // The settings stored on the intent during task 100 are passed to
                    // onPolicyAgreementAccepted, which opens the recovery-password screen.
                    onPolicyAgreementAccepted((InitialSettingsDto) getIntent().getSerializableExtra("INITIAL_SETTINGS"));
                } else {
                    // A non-OK registration dismisses the progress dialog and shows the server's
                    // error message.
                    dismissProgressDialog();
                    showMessageFragment(registrationResponse.errorMessage);
                }
                return;
            // initial settings request
            case 100:
                dismissProgressDialog();
                InitialSettingsResponse response = (InitialSettingsResponse) result.value;
                // An OK status with null settings counts as a failure and shows errorMessage.
                if (response.status == ResponseStatus.OK && response.initialSettings != null) {
                    getIntent().putExtra("INITIAL_SETTINGS", response.initialSettings);
                    InitialSettingsDto initialSettings = response.initialSettings;
                    if (initialSettings.requestConsentToNotifications) {
                        if (initialSettings.requirePolicyAgreement) {
                            // The base-class flag is set before the terms screen opens. Its
                            // RESULT_OK with settings leads on to notification settings in
                            // onActivityResult.
                            requirePolicyAgreement = true;
                            Intent intent = new Intent(RegisterIndividualActivity.this, baseActionActivityClass);
                            intent.putExtra("FRAGMENT_CONTENT_TAG", "TERMS_AND_CONDITIONS_FRAGMENT");
                            intent.putExtra("INITIAL_SETTINGS", response.initialSettings);
                            startActivityForResult(intent, 73);
                        } else {
                            startNotificationSettingsActivity(initialSettings.enableWhatsapp);
                        }
                    } else {
                        // No notification consent is needed, so registration runs at once with
                        // null notification settings.
                        startRegistration(nameEditText.getText().toString(),
                                emailEditText.getText().toString(),
                                getIntent().getStringExtra("INDIVIDUAL_LOGIN_PHONE"),
                                null);
                    }
                } else {
                    showMessageFragment(response.errorMessage);
                }
                return;
        }
        super.onTaskSucceeded(result, taskId);
    }

    private void startNotificationSettingsActivity(boolean enableWhatsapp) {
        Logger.INSTANCE.i("startNotificationsSettingsActivity");
        // The phone, the WhatsApp flag and CustomerType.RETAIL are passed along; the result
        // returns under request 89.
        Intent intent = new Intent(RegisterIndividualActivity.this, notificationsSettingsActivityClass);
        intent.putExtra("INDIVIDUAL_LOGIN_PHONE", getIntent().getStringExtra("INDIVIDUAL_LOGIN_PHONE"));
        intent.putExtra("ENABLED_WHATSAPP_NOTIFICATIONS", enableWhatsapp);
        intent.putExtra("CUSTOMER_TYPE", CustomerType.RETAIL);
        startActivityForResult(intent, 89);
        ActivityAnimationUtils.startActivityInLeft(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out-to-right transition is applied after super.finish().
        ActivityAnimationUtils.finishActivityOutRight(this);
    }

    public void performRegistration() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        delegator.hideKeyboard(emailEditText);
        if (!validateInformation()) {
            return;
        }
        // Only the phone is sent here. Name and email are read from the fields again when
        // registration finally runs.
        loginModel.loadInitialSettings(getIntent().getStringExtra("INDIVIDUAL_LOGIN_PHONE"));
    }

    public boolean validateInformation() {
        // The name must not be blank. The email is optional but, if non-blank, must match
        // EMAIL_ADDRESS: "" passes and "abc" fails with an error animation.
        if (StringUtils.isBlank(nameEditText.getText().toString())) {
            UiHelper.startErrorEditTextAnimation(nameEditText, nameEditText);
            nameEditText.setError(true, true);
            return false;
        }
        String email = emailEditText.getText().toString();
        if (StringUtils.isNotBlank(email) &&
                !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            UiHelper.startErrorEditTextAnimation(emailEditText, emailEditText);
            emailEditText.setError(true, true);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.INSTANCE.i("onActivityResult (requestCode = %d; resultCode = %d)", requestCode, resultCode);
        switch (requestCode) {
            case 39:
                if (resultCode == RESULT_OK) {
                    Logger.INSTANCE.i("On recovery password result: back with result - SUCCESS_REGISTRATION");
                    setResult(118);
                    finish();
                    return;
                }
                // any other result falls through and reaches the default handling
            case 73:
                // Request 73 continues only with RESULT_OK and result data. Missing data, or
                // settings absent from the data, falls back to the base handling.
                if (data == null || resultCode != RESULT_OK) {
                    break;
                }
                InitialSettingsDto initialSettingsDto = (InitialSettingsDto) data.getSerializableExtra("INITIAL_SETTINGS");
                if (initialSettingsDto != null) {
                    startNotificationSettingsActivity(initialSettingsDto.enableWhatsapp);
                    return;
                }
                break;
            case 89:
                // Request 89 needs RESULT_OK and data; otherwise the base handling runs.
                if (data == null || resultCode != RESULT_OK) {
                    break;
                }
                Logger.INSTANCE.i("startRegistrationActivity");
                NotificationSettingsDto notificationSettings = (NotificationSettingsDto) data.getSerializableExtra("NOTIFICATION_SETTINGS");
                // The phone for registration comes from the notification screen's result, not from
                // this activity's intent.
                String individualLoginPhone = data.getStringExtra("INDIVIDUAL_LOGIN_PHONE");

                startRegistration(nameEditText.getText().toString(),
                        emailEditText.getText().toString(),
                        individualLoginPhone,
                        notificationSettings);
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startRegistration(String name, String email, String individualLoginPhone, NotificationSettingsDto notificationsSettings) {
        // The request runs asynchronously; its outcome returns through onTaskSucceeded as task 25.
        loginModel.registration(name, email, individualLoginPhone, notificationsSettings);
    }

    @Override
    public void onPolicyAgreementAccepted(InitialSettingsDto initialSettings) {
        super.onPolicyAgreementAccepted(initialSettings);
        // The customer type, the phone and the settings are passed on. A RESULT_OK under request
        // 39 makes this activity return 118 to its caller.
        Intent emailConfirmationIntent = new Intent(RegisterIndividualActivity.this, recoveryPasswordActivityClass);
        emailConfirmationIntent.putExtra("CUSTOMER_TYPE", getCustomerType());
        emailConfirmationIntent.putExtra("INDIVIDUAL_LOGIN_PHONE", getIntent().getStringExtra("INDIVIDUAL_LOGIN_PHONE"));
        emailConfirmationIntent.putExtra("INITIAL_SETTINGS", initialSettings);
        startActivityForResult(emailConfirmationIntent, 39);
        ActivityAnimationUtils.startActivityInLeft(this);
    }
}
