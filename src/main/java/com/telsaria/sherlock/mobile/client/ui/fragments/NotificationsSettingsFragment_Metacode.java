/*
 * Connects a NotificationsSettingsFragment to its layout views and to objects supplied by the
 * dependency scopes. applyFindViews looks up each view by resource ID and writes it directly into
 * a field of the fragment. inject takes shared preferences, an action executor and an activity
 * class from whichever scopes the given MetaScope matches. Both methods only assign fields, so the
 * fragment can rely on those fields only after the matching method has run against the right view
 * hierarchy or scope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class NotificationsSettingsFragment_Metacode implements Metacode<NotificationsSettingsFragment>, FindViewMetacode<NotificationsSettingsFragment>, InjectMetacode<NotificationsSettingsFragment> {
    @Override
    public Class<NotificationsSettingsFragment> getMasterClass() {
        return NotificationsSettingsFragment.class;
    }

    @Override
    public void applyFindViews(NotificationsSettingsFragment target, Activity activity) {
        // Uses the window's decor view as the search root, so the lookup covers the whole activity
        // window rather than only the fragment's own view.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(NotificationsSettingsFragment target, View source) {
        // Each lookup stands alone. An ID absent from source returns null, which passes the cast
        // and leaves that field null. A view of another class throws ClassCastException here, and
        // the assignments after it do not run.
        target.marketingSettingsDesc = (CustomFontTextView) source.findViewById(R.id.notificationsSettingsFragment_marketingSettingsDesc);
        // The radio-button layout fields and notificationsLayout are assigned without a cast, so
        // the layout may use any View subclass under those IDs.
        target.pushRadioButtonLayout = source.findViewById(R.id.notificationsSettingsFragment_pushRadioButtonLayout);
        target.whatsAppRadioButton = (CustomFontRadioButton) source.findViewById(R.id.notificationsSettingsFragment_whatsAppRadioButton);
        target.marketingPreferencesTitle = (CustomFontTextView) source.findViewById(R.id.notificationsSettingsFragment_marketingPreferencesTitle);
        target.pushRadioButton = (CustomFontRadioButton) source.findViewById(R.id.notificationsSettingsFragment_pushRadioButton);
        target.marketingSettingsLayout = (LinearLayout) source.findViewById(R.id.notificationsSettingsFragment_marketingSettingsLayout);
        target.emailRadioButtonLayout = source.findViewById(R.id.notificationsSettingsFragment_emailRadioButtonLayout);
        target.whatsAppNotificationsDesc = (CustomFontTextView) source.findViewById(R.id.notificationsSettingsFragment_whatsAppNotificationsDesc);
        target.contentContainer = (LinearLayout) source.findViewById(R.id.notificationsSettingsFragment_contentContainer);
        target.whatsAppNotificationsSwitchContainer = (LinearLayout) source.findViewById(R.id.notificationsSettingsFragment_whatsAppNotificationsSwitchContainer);
        target.notificationsLayout = source.findViewById(R.id.notificationsSettingsFragment_notificationsLayout);
        target.smsRadioButtonLayout = source.findViewById(R.id.notificationsSettingsFragment_smsRadioButtonLayout);
        target.whatsAppNotificationsLayout = (LinearLayout) source.findViewById(R.id.notificationsSettingsFragment_whatsAppNotificationsLayout);
        target.smsRadioButton = (CustomFontRadioButton) source.findViewById(R.id.notificationsSettingsFragment_smsRadioButton);
        target.notificationsTitle = (CustomFontTextView) source.findViewById(R.id.notificationsSettingsFragment_notificationsTitle);
        target.marketingPreferencesLayout = source.findViewById(R.id.notificationsSettingsFragment_marketingPreferencesLayout);
        target.marketingPreferencesTools = (LinearLayout) source.findViewById(R.id.notificationsSettingsFragment_marketingPreferencesTools);
        target.emailRadioButton = (CustomFontRadioButton) source.findViewById(R.id.notificationsSettingsFragment_emailRadioButton);
        target.whatsAppRadioButtonLayout = source.findViewById(R.id.notificationsSettingsFragment_whatsAppRadioButtonLayout);
    }

    @Override
    public void injectStatic(MetaScope<?> meta) {
    }

    @Override
    public void inject(MetaScope<?> meta, NotificationsSettingsFragment target) {
        // The two scope checks are separate ifs, not else-if, so a scope assignable to both
        // ChinaAppScope and ClientAppScope fills all three fields. A scope that matches neither
        // leaves the target unchanged.
        if(meta.isAssignable(ChinaAppScope.class)) {
            // The cast requires a scope assignable to ChinaAppScope to also be a
            // ChinaAppScope_Metacode.MetaScopeImpl; any other implementation throws
            // ClassCastException here.
            ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) meta;
            // Both values come from getInstance on the scope's producers, so whether they are
            // shared with other objects is decided by those producers, not here.
            target.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }

        if(meta.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) meta;
            // Only a Class object is stored, not an instance. It comes from the scope's producer
            // rather than being named here, so the scope decides which class the fragment
            // receives.
            target.registerIndividualActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
}
