/*
 * Connects AccountInfoActivity to its layout and its dependencies through the Jeta metacode
 * interfaces. applyFindViews finds twenty-three views by resource id, including custom views and a
 * DilatingDotsProgressBar, and writes them into the activity's fields. inject takes preferences,
 * an encrypted preferences provider, an event bus and an action executor from a ChinaAppScope, and
 * the notification settings screen class from a ClientAppScope. The nested MetaProducerImpl lets a
 * ClientAppScope return this activity's class or a new instance. Views must be found after the
 * content view is set, or each field is left null.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AccountInfoActivity_Metacode implements
        Metacode<AccountInfoActivity>,
        FindViewMetacode<AccountInfoActivity>,
        InjectMetacode<AccountInfoActivity> {

    /**
     * Producer that ClientAppScope uses for this activity; it keeps the scope in a public field
     * and always reports itself as implemented.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        @Override
        public Class<? extends AccountInfoActivity> getEntityClass() {
            return AccountInfoActivity.class;
        }

        @Override
        public AccountInfoActivity getInstance() {
            // Creates a new instance on each call with the no-argument constructor.
            return new AccountInfoActivity();
        }

    }

    @Override
    public Class<AccountInfoActivity> getMasterClass() {
        return AccountInfoActivity.class;
    }

    @Override
    public void applyFindViews(AccountInfoActivity master, Activity context) {
        // Uses the decor view as the search root, which covers the whole window, including the
        // toolbar.
        applyFindViews(master, context.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AccountInfoActivity master, View context) {
        // Each cast must match the view class declared in the layout: a mismatch throws
        // ClassCastException immediately, and an absent id leaves the field null.
        master.showPassengerLocationLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_showPassengerLocationLayout);
        master.showPassengerLocationDesc = (CustomFontTextView)context.findViewById(R.id.accountInfoActivity_showPassengerLocationDesc);
        master.settingsLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_settingsLayout);
        master.accountInfoLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_accountInfoLayout);
        master.nameTextView = (TextView)context.findViewById(R.id.accountInfoActivity_nameTextView);
        master.profileImageView = (ImageView)context.findViewById(R.id.accountInfoActivity_profileImageView);
        master.changePasswordImageView = (ImageView)context.findViewById(R.id.accountInfoActivity_changePasswordImageView);
        master.activitySubHeader = (TextView)context.findViewById(R.id.accountInfoActivity_activitySubHeader);
        master.phoneTextView = (TextView)context.findViewById(R.id.accountInfoActivity_phoneTextView);
        // The toolbar is found by a shared id rather than an activity-prefixed one, so only the
        // first view with that id under the root is bound.
        master.toolbarView = (ToolbarView)context.findViewById(R.id.toolbar);
        master.changePasswordLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_changePasswordLayout);
        master.changeSettingsImageView = (ImageView)context.findViewById(R.id.accountInfoActivity_changeSettingsImageView);
        master.cityProfileHeaderView = (CityProfileHeaderView2)context.findViewById(R.id.accountInfoActivity_cityProfileHeaderView);
        master.notificationsLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_notificationsLayout);
        master.activityHeader = (TextView)context.findViewById(R.id.accountInfoActivity_activityHeader);
        master.editProfileTextView = (TextView)context.findViewById(R.id.accountInfoActivity_editProfileTextView);
        master.destinationUnknownLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_destinationUnknownLayout);
        // The logout control is the project's BottomButton, not a plain Button, so the layout must
        // declare that exact class or a subclass.
        master.logoutButton = (BottomButton)context.findViewById(R.id.accountInfoActivity_logoutButton);
        master.profileLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_profileLayout);
        master.emailTextView = (TextView)context.findViewById(R.id.accountInfoActivity_emailTextView);
        master.deleteAccountLayout = (LinearLayout)context.findViewById(R.id.accountInfoActivity_deleteAccountLayout);
        master.destinationUnknownDesc = (CustomFontTextView)context.findViewById(R.id.accountInfoActivity_destinationUnknownDesc);
        // The progress bar comes from an external library, so the layout must use the same view
        // class for the cast to succeed.
        master.accountNameProgressBar = (DilatingDotsProgressBar)context.findViewById(R.id.accountInfoActivity_accountNameProgressBar);
    }

    @Override
    public void inject(MetaScope<?> scope, AccountInfoActivity entity) {
        // The two scope checks are independent, so one scope can fill both groups, and a scope
        // matching neither leaves all five fields unset.
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast succeeds only when the scope object is this MetaScopeImpl class or a
            // subclass.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            // Each of these four values comes from its own producer's getInstance, so whether it
            // is shared with other screens depends on that producer.
            entity.prefs = impl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            entity.encryptedPrefsProvider = impl.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            entity.bus = impl.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
            entity.actionExecutor = impl.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl impl = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            // Only the Class object is injected, so the settings screen is not constructed here.
            entity.notificationsSettingsActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

}
