/*
 * Binds RecoveryPasswordActivity's annotated view fields to views found by resource id, and
 * provides a producer of that activity for ClientAppScope. The Activity overload searches from the
 * window's decor view, so the content view must already be set. Any id missing from the tree
 * leaves its field null, as findViewById returns.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

/**
 * getMasterClass ties these bindings and the producer to RecoveryPasswordActivity.
 */
@SuppressWarnings("all")
public class RecoveryPasswordActivity_Metacode implements org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity>, org.brooth.androjeta.ui.FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity> {

    @Override
    public Class<com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity.class;
    }

    @Override
    public void applyFindViews(RecoveryPasswordActivity instance, Activity activity) {
        // The whole window is searched by handing its decor view to the View overload.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(RecoveryPasswordActivity instance, View view) {
        // The six fields are filled one by one from ids prefixed recoveryPasswordActivity_; a view
        // not found leaves its field null.
        instance.circleImageView = view.findViewById(R.id.recoveryPasswordActivity_circleImageView);

        instance.centerImageView = view.findViewById(R.id.recoveryPasswordActivity_centerImageView);

        instance.resendTextView = view.findViewById(R.id.recoveryPasswordActivity_resendTextView);

        instance.passwordView = view.findViewById(R.id.recoveryPasswordActivity_passwordView);

        instance.phoneTextView = view.findViewById(R.id.recoveryPasswordActivity_phoneTextView);

        instance.resendAfterSecondsTextView = view.findViewById(R.id.recoveryPasswordActivity_resendAfterSecondsTextView);
    }

    /**
     * The scope is held in a public field but is not read by the methods below.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public Class<? extends com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity> getEntityClass() {
            return com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity.class;
        }

        @Override
        public com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity getInstance() {
            // Returns a fresh instance on each call.
            return new com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity();
        }

        @Override
        public boolean isImplemented() {
            // Signals that this producer is usable.
            return true;
        }
    }
}
