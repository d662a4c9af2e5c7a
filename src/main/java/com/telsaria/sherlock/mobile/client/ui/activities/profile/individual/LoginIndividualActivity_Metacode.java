/*
 * Binds LoginIndividualActivity's @FindView fields to views by resource id, and provides a
 * producer that ClientAppScope uses to obtain instances of that activity. The activity overload
 * searches the window's decor view, so it must run after the content view has been set. Fields
 * whose id is not in the tree stay null, because findViewById returns null when nothing matches.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.individual;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

/**
 * Links the view bindings and the producer to LoginIndividualActivity through getMasterClass.
 */
@SuppressWarnings("all")
public class LoginIndividualActivity_Metacode implements org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity>, org.brooth.androjeta.ui.FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity> {

    @Override
    public Class<com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity.class;
    }

    @Override
    public void applyFindViews(LoginIndividualActivity instance, Activity activity) {
        // Delegates to the View overload, using the whole window's decor view as the root to
        // search.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LoginIndividualActivity instance, View view) {
        // Each @FindView field in the activity gets its own assignment here, all with ids prefixed
        // loginIndividualActivity_.
        instance.centerImageLayout = view.findViewById(R.id.loginIndividualActivity_centerImageLayout);

        instance.scrollView = view.findViewById(R.id.loginIndividualActivity_scrollView);

        instance.centerImageView = view.findViewById(R.id.loginIndividualActivity_centerImageView);

        instance.headerTextView = view.findViewById(R.id.loginIndividualActivity_headerTextView);

        instance.circleImageView = view.findViewById(R.id.loginIndividualActivity_circleImageView);

        instance.parentLayout = view.findViewById(R.id.loginIndividualActivity_parentLayout);

        instance.subHeaderTextView = view.findViewById(R.id.loginIndividualActivity_subHeaderTextView);

        instance.topLayout = view.findViewById(R.id.loginIndividualActivity_topLayout);
    }

    /**
     * Keeps the scope it is given; getInstance does not use it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public Class<? extends com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity> getEntityClass() {
            return com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity.class;
        }

        @Override
        public com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity getInstance() {
            // Builds a new activity object on every call; nothing is cached or shared between
            // calls.
            return new com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity();
        }

        @Override
        public boolean isImplemented() {
            // Tells the scope that this producer can create instances.
            return true;
        }
    }
}
