/*
 * Prepares SelectServiceModalFragment for use: it binds the service list layout and scroll view,
 * carries job and the distant-region restriction flag across a Bundle, and supplies dependencies
 * from injection scopes. inject fills the instance fields actionExecutor and factory, while
 * injectStatic installs a class-wide provider that creates fragments on demand. Both the factory
 * and the provider hold the cast scope and only ask its producers when they are called, so the
 * scope must still be usable at that later time. MetaProducerImpl is the ClientAppScope producer
 * that builds these fragments.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.Date;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectServiceModalFragment_Metacode implements Metacode<SelectServiceModalFragment>, FindViewMetacode<SelectServiceModalFragment>, RetainMetacode<SelectServiceModalFragment>, InjectMetacode<SelectServiceModalFragment> {

    @Override
    public Class<SelectServiceModalFragment> getMasterClass() {
        return SelectServiceModalFragment.class;
    }

    @Override
    public void applyFindViews(SelectServiceModalFragment obj, Activity activity) {
        applyFindViews(obj, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SelectServiceModalFragment obj, View view) {
        obj.serviceListLayout = (LinearLayout) view.findViewById(R.id.selectServiceModalFragment_serviceListLayout);
        obj.nestedScrollView = (NestedScrollView) view.findViewById(R.id.selectServiceModalFragment_nestedScrollView);
    }

    @Override
    public void applySaveRetains(SelectServiceModalFragment obj, Bundle savedInstanceState) {
        savedInstanceState.putSerializable("SelectServiceModalFragment_job", obj.job);
        // Stored as a primitive boolean, so there is no null case.
        savedInstanceState.putBoolean("SelectServiceModalFragment_distantRegionRestrictionsEnabled", obj.distantRegionRestrictionsEnabled);
    }

    @Override
    public void applyRestoreRetains(SelectServiceModalFragment obj, Bundle savedInstanceState) {
        obj.job = (JobContext) savedInstanceState.getSerializable("SelectServiceModalFragment_job");
        // getBoolean defaults to false, so restoring from a Bundle saved without this key turns
        // the restriction off.
        obj.distantRegionRestrictionsEnabled = savedInstanceState.getBoolean("SelectServiceModalFragment_distantRegionRestrictionsEnabled");
    }

    @Override
    public void inject(MetaScope<?> scope, SelectServiceModalFragment instance) {
        // The two scope checks are independent. A scope that matches both ChinaAppScope and
        // ClientAppScope sets both fields, and a scope that matches neither sets none.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // Each call to getCalculatePriceAction passes its five arguments unchanged to the
            // scope's CalculatePriceAction producer. The action is therefore built per call from
            // the caller's job, customer type, service, flag and date, not at injection time.
            instance.factory = new SelectServiceModalFragment.MetaFactory() {
                @Override
                public CalculatePriceAction getCalculatePriceAction(JobContext jobContext, CustomerType customerType, JobService jobService, boolean distantRegionRestrictionsEnabled, Date originalStartDate) {
                    return scopeImpl.com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer().getInstance(jobContext, customerType, jobService, distantRegionRestrictionsEnabled, originalStartDate);
                }
            };
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // This is a static field, so one ClientAppScope serves every instance of the class,
            // and a later injectStatic with another ClientAppScope replaces it.
            SelectServiceModalFragment.provider = new Provider<SelectServiceModalFragment>() {
                @Override
                public SelectServiceModalFragment get() {
                    // Each get() asks the scope's producer again instead of caching a fragment.
                    return scopeImpl.com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends SelectServiceModalFragment> getEntityClass() {
            return SelectServiceModalFragment.class;
        }

        @Override
        public SelectServiceModalFragment getInstance() {
            // Returns a new fragment on every call. Its view, retained and injected fields stay
            // unset until the other methods run on it.
            return new SelectServiceModalFragment();
        }

        @Override
        public boolean isImplemented() {
            // Tells the caller that this producer can build instances.
            return true;
        }
    }
}
