/*
 * Connects CustomerServiceContactsActivity to its layout views and to its preferences through the
 * Jeta metacode interfaces. applyFindViews finds eleven views by resource id and assigns them
 * directly to the activity's fields. inject sets prefs only when the scope is a ChinaAppScope. The
 * nested MetaProducerImpl lets a ClientAppScope supply this activity's class or a new instance.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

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
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CustomerServiceContactsActivity_Metacode implements
        Metacode<CustomerServiceContactsActivity>,
        FindViewMetacode<CustomerServiceContactsActivity>,
        InjectMetacode<CustomerServiceContactsActivity> {

    /**
     * Producer that ClientAppScope uses for this activity; it stores the given scope publicly and
     * reports itself as implemented.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        @Override
        public Class<? extends CustomerServiceContactsActivity> getEntityClass() {
            return CustomerServiceContactsActivity.class;
        }

        @Override
        public CustomerServiceContactsActivity getInstance() {
            // A fresh object is returned on each call.
            return new CustomerServiceContactsActivity();
        }

    }

    @Override
    public Class<CustomerServiceContactsActivity> getMasterClass() {
        return CustomerServiceContactsActivity.class;
    }

    @Override
    public void applyFindViews(CustomerServiceContactsActivity master, Activity context) {
        // Searches from the decor view so that views anywhere in the window, including the
        // toolbar, are reachable.
        applyFindViews(master, context.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CustomerServiceContactsActivity master, View context) {
        // Views are matched by id only; a missing id leaves the field null, and a view of the
        // wrong type raises ClassCastException on the cast.
        master.phoneImageView = (ImageView)context.findViewById(R.id.customerServiceContactsActivity_phoneImageView);
        master.websiteLayout = (LinearLayout)context.findViewById(R.id.customerServiceContactsActivity_websiteLayout);
        // The generic toolbar id is shared across screens, so this binds the first matching view
        // found under the given root.
        master.toolbarView = (ToolbarView)context.findViewById(R.id.toolbar);
        master.phoneLayout = (LinearLayout)context.findViewById(R.id.customerServiceContactsActivity_phoneLayout);
        master.websiteImageView = (ImageView)context.findViewById(R.id.customerServiceContactsActivity_websiteImageView);
        master.websiteTextView = (TextView)context.findViewById(R.id.customerServiceContactsActivity_websiteTextView);
        master.emailImageView = (ImageView)context.findViewById(R.id.customerServiceContactsActivity_emailImageView);
        master.phoneTextView = (TextView)context.findViewById(R.id.customerServiceContactsActivity_phoneTextView);
        master.logoImageView = (ImageView)context.findViewById(R.id.customerServiceContactsActivity_logoImageView);
        master.emailLayout = (LinearLayout)context.findViewById(R.id.customerServiceContactsActivity_emailLayout);
        master.emailTextView = (TextView)context.findViewById(R.id.customerServiceContactsActivity_emailTextView);
    }

    @Override
    public void inject(MetaScope<?> scope, CustomerServiceContactsActivity entity) {
        // Only a ChinaAppScope supplies anything here; for any other scope, prefs stays at
        // whatever value it already had.
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast relies on the scope being this MetaScopeImpl class; isAssignable alone does
            // not guarantee that.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            entity.prefs = impl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

}
