/*
 * Prepares a BaseAddressListModalFragment by binding its search toolbar from the layout and by
 * injecting collaborators from two scopes. inject fills a time provider from ChinaAppScope. It
 * fills location utilities and two detail-activity classes from ClientAppScope. Each scope check
 * runs independently, so the fields that get set depend on which scopes the given MetaScope is
 * assignable to.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseAddressListModalFragment_Metacode implements Metacode<BaseAddressListModalFragment>, FindViewMetacode<BaseAddressListModalFragment>, InjectMetacode<BaseAddressListModalFragment> {
    @Override
    public Class<BaseAddressListModalFragment> getMasterClass() {
        return BaseAddressListModalFragment.class;
    }

    @Override
    public void applyFindViews(BaseAddressListModalFragment target, Activity activity) {
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseAddressListModalFragment target, View source) {
        // R.id.search_toolbar carries no fragment prefix, and
        // MeetingPointListModalFragment_Metacode binds the same ID. The toolbar must be a
        // SearchToolbarView, or the cast throws ClassCastException.
        target.searchToolbarView = (SearchToolbarView) source.findViewById(R.id.search_toolbar);
    }

    @Override
    public void injectStatic(MetaScope<?> meta) {
    }

    @Override
    public void inject(MetaScope<?> meta, BaseAddressListModalFragment target) {
        // A scope matching neither check leaves all four injected fields unset. A scope matching
        // both sets all four.
        if(meta.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) meta;
            target.timeProvider = scope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
        }

        if(meta.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) meta;
            // The locationUtils value comes from getInstance, while the two activity fields
            // receive only Class objects from getEntityClass, with no activity instances created.
            target.locationUtils = scope.com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer().getInstance();
            target.trainStationDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            target.flightDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
}
