/*
 * Connects CustomerServiceActivity to its layout views and its dependencies through the Jeta
 * metacode interfaces. applyFindViews looks up each view by resource id and stores it straight
 * into a field of the activity. inject fills preferences from a ChinaAppScope and three screen
 * classes from a ClientAppScope. The nested MetaProducerImpl lets a ClientAppScope hand out the
 * activity's class or a new instance. The activity's fields are written directly from this class,
 * so they cannot be private, and views should be looked up only after the content view is set, or
 * every lookup returns null.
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
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CustomerServiceActivity_Metacode implements
        Metacode<CustomerServiceActivity>,
        FindViewMetacode<CustomerServiceActivity>,
        InjectMetacode<CustomerServiceActivity> {

    /**
     * Producer that ClientAppScope uses for this activity: isImplemented always reports true, and
     * the scope passed in is kept in a public field.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        @Override
        public Class<? extends CustomerServiceActivity> getEntityClass() {
            return CustomerServiceActivity.class;
        }

        @Override
        public CustomerServiceActivity getInstance() {
            // Builds a new object with the no-argument constructor on every call, so callers never
            // share one instance.
            return new CustomerServiceActivity();
        }

    }

    @Override
    public Class<CustomerServiceActivity> getMasterClass() {
        return CustomerServiceActivity.class;
    }

    @Override
    public void applyFindViews(CustomerServiceActivity master, Activity context) {
        // Delegates to the View overload with the window's decor view, the root of the whole
        // window, so an id placed anywhere in the window can be found.
        applyFindViews(master, context.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CustomerServiceActivity master, View context) {
        // Each lookup is cast to the field's type: an id missing from the hierarchy leaves the
        // field null, while an id bound to a view of another type throws ClassCastException here.
        master.licenseLayout = (LinearLayout)context.findViewById(R.id.customerServiceActivity_licenseLayout);
        master.licenseImageView = (ImageView)context.findViewById(R.id.customerServiceActivity_licenseImageView);
        master.cityProfileHeaderView = (CityProfileHeaderView2)context.findViewById(R.id.customerServiceActivity_cityProfileHeaderView);
        master.appVersionTextView = (TextView)context.findViewById(R.id.customerServiceActivity_appVersionTextView);
        master.lostPropertyImageView = (ImageView)context.findViewById(R.id.customerServiceActivity_lostPropertyImageView);
        // The toolbar uses a shared id rather than an activity-prefixed one, so if the hierarchy
        // holds several views with that id, findViewById returns the first one it reaches.
        master.toolbarView = (ToolbarView)context.findViewById(R.id.toolbar);
        master.contactsImageView = (ImageView)context.findViewById(R.id.customerServiceActivity_contactsImageView);
        master.privacyPolicyLayout = (LinearLayout)context.findViewById(R.id.customerServiceActivity_privacyPolicyLayout);
        master.lostPropertyLayout = (LinearLayout)context.findViewById(R.id.customerServiceActivity_lostPropertyLayout);
        master.contactsLayout = (LinearLayout)context.findViewById(R.id.customerServiceActivity_contactsLayout);
        master.termsAndConditionsImageView = (ImageView)context.findViewById(R.id.customerServiceActivity_termsAndConditionsImageView);
        master.termsAndConditionsLayout = (LinearLayout)context.findViewById(R.id.customerServiceActivity_termsAndConditionsLayout);
        master.privacyPolicyImageView = (ImageView)context.findViewById(R.id.customerServiceActivity_privacyPolicyImageView);
    }

    @Override
    public void inject(MetaScope<?> scope, CustomerServiceActivity entity) {
        // The two scope checks are separate ifs, not else-if: a scope assignable to both types
        // fills both groups of fields, and a scope matching neither leaves all four injected
        // fields unset.
        if (scope.isAssignable(ChinaAppScope.class)) {
            // isAssignable guards this cast, but it succeeds only if the scope object really is
            // this MetaScopeImpl class or a subclass.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            entity.prefs = impl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl impl = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            // Only Class objects are taken, through getEntityClass, so no activity is constructed
            // during injection.
            entity.customerServiceContactsActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_ClientAppScope_MetaProducer().getEntityClass();
            entity.customerServiceLicensesActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_ClientAppScope_MetaProducer().getEntityClass();
            entity.lostPropertyActivityClass = impl.com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

}
