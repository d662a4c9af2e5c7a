/*
 * Hosts a NotificationsSettingsFragment and returns the user's choice to the calling activity.
 * initFragments builds the fragment from the inherited customerType, the phone number extra and a
 * WhatsApp flag. initViews sets the layout, wires the back and confirm buttons, and relabels the
 * confirm button when a phone number was passed in. Confirming puts the fragment's selected
 * settings, plus the phone number if present, into a RESULT_OK intent. Every exit goes through the
 * overridden finish.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.NotificationsSettingsFragment;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Marked as a producer so ClientAppScope can create it; its injected and bound fields are filled
 * by NotificationsSettingsActivity_Metacode.
 */
@Producer
public class NotificationsSettingsActivity extends BaseFragmentActivity {
    /**
     * Filled from ChinaAppScope by the inject method; initFragments reads it, so injection must
     * happen before that call.
     */
    @Inject
    protected SharedPreferences prefs;

    @FindView
    protected ToolbarView toolbarView;

    @FindView
    protected BottomButton confirmButton;

    /**
     * Set only in initFragments; the confirm handler checks it for null and, if it is null,
     * finishes without setting a result.
     */
    private NotificationsSettingsFragment notificationsSettingsFragment;

    @Override
    public void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // An ENABLED_WHATSAPP_NOTIFICATIONS extra, when present, wins; otherwise the flag is true
        // only if both prefs are true. For example, ENABLE_WHATSAPP true with CALLER_SETTINGS_USED
        // missing gives false.
        notificationsSettingsFragment = NotificationsSettingsFragment
                .newInstance(
                        customerType,
                        intent.getStringExtra("INDIVIDUAL_LOGIN_PHONE"),
                        intent.getBooleanExtra("ENABLED_WHATSAPP_NOTIFICATIONS",
                                prefs.getBoolean("ENABLE_WHATSAPP", false) &&
                                    prefs.getBoolean("CALLER_SETTINGS_USED", false)));
        fragmentManager
                .beginTransaction()
                .add(R.id.notifications_settings_fragment, notificationsSettingsFragment)
                .commit();
    }

    @Override
    public void initViews() {
        Logger.INSTANCE.d("initViews()");
        // The layout is set before super.initViews and before toolbarView and confirmButton are
        // used, because those fields are found in this layout.
        setContentView(R.layout.activity__notifications_settings);
        super.initViews();
        Intent intent = getIntent();
        // Captured as final for the click handler; null when the caller passed no phone, which
        // decides both the extra in the result and the button relabel.
        final String registrationPhoneNumber = intent.getStringExtra("INDIVIDUAL_LOGIN_PHONE");
        // Back only finishes without calling setResult, so the caller receives RESULT_CANCELED.
        toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("toolbar: back");
                onActivityClosed();
            }
        });
        InsetsExtensionsKt.applyTopInsetsAsPadding(toolbarView);
        InsetsExtensionsKt.applyBottomInsetsAsPadding(confirmButton);
        confirmButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                // Only a created fragment produces a RESULT_OK intent; finish runs in both
                // branches.
                if (notificationsSettingsFragment != null) {
                    Intent intent = new Intent();
                    intent.putExtra("NOTIFICATION_SETTINGS", notificationsSettingsFragment.getSelectedNotificationSettings());
                    if (registrationPhoneNumber != null) {
                        intent.putExtra("INDIVIDUAL_LOGIN_PHONE", registrationPhoneNumber);
                    }
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        // The continue-style title and icon appear only in the phone number flow; otherwise the
        // button keeps its layout defaults.
        if (registrationPhoneNumber != null) {
            updateConfirmButtonView();
        }
    }

    public void updateConfirmButtonView() {
        confirmButton.setTitle(R.string.loginIndividualActivity_continueButton);
        confirmButton.setIcon(R.drawable.ic_arrow_bottom_button, R.color.individual_bottom_button_icon_color);
    }

    private void onActivityClosed() {
        finish();
    }

    /**
     * Both the back and confirm paths end here, so the log line and the exit animation apply to
     * each; the animation call follows super.finish.
     */
    @Override
    public void finish() {
        Logger.INSTANCE.d("finish");
        super.finish();
        ActivityAnimationUtils.finishActivityOutRight(this);
    }
}
