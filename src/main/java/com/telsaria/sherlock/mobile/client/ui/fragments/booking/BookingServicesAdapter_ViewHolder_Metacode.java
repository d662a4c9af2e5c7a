/*
 * Binds the eleven views of a BookingServicesAdapter.ViewHolder to its fields by resource id and
 * fills its actionExecutor field from a dependency scope. Callers pass either an item View or an
 * Activity; the Activity path switches to the window's decor view and then runs the same lookups.
 * View binding and injection touch different fields, so they can run in either order.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingServicesAdapter_ViewHolder_Metacode implements Metacode<BookingServicesAdapter.ViewHolder>, FindViewMetacode<BookingServicesAdapter.ViewHolder>, InjectMetacode<BookingServicesAdapter.ViewHolder> {
    /**
     * Names the class whose fields this helper fills.
     */
    public Class<BookingServicesAdapter.ViewHolder> getMasterClass() {
        return BookingServicesAdapter.ViewHolder.class;
    }

    /**
     * Searches the whole window hierarchy, so an id that appears more than once there resolves to
     * the first match findViewById finds.
     */
    public void applyFindViews(BookingServicesAdapter.ViewHolder target, Activity source) {
        applyFindViews(target, source.getWindow().getDecorView());
    }

    /**
     * Each lookup searches only source and its descendants. An id that is not found leaves its
     * field null, and a view of another type at that id throws ClassCastException at the cast.
     */
    public void applyFindViews(BookingServicesAdapter.ViewHolder target, View source) {
        target.serviceCircleImageView = (ImageView)source.findViewById(R.id.viewHolder_serviceCircleImageView);
        target.pricePrefixTextView = (TextView)source.findViewById(R.id.viewHolder_pricePrefixTextView);
        target.priceStartGuideline = (Guideline)source.findViewById(R.id.viewHolder_priceStartGuideline);
        target.priceTextView = (CustomFontTextView)source.findViewById(R.id.viewHolder_priceTextView);
        target.serviceImageLayout = (ConstraintLayout)source.findViewById(R.id.viewHolder_serviceImageLayout);
        target.serviceNameWithoutPriceTextView = (TextView)source.findViewById(R.id.viewHolder_serviceNameWithoutPriceTextView);
        target.serviceImageView = (ServiceImageView)source.findViewById(R.id.viewHolder_serviceImageView);
        target.priceArrowRightImageView = (ImageView)source.findViewById(R.id.viewHolder_priceArrowRightImageView);
        target.serviceNameTextView = (TextView)source.findViewById(R.id.viewHolder_serviceNameTextView);
        target.extPriceTextView = (TextView)source.findViewById(R.id.viewHolder_extPriceTextView);
        target.priceProgressBar = (DilatingDotsProgressBar)source.findViewById(R.id.viewHolder_priceProgressBar);
    }

    /**
     * actionExecutor is set only when scope.isAssignable reports ChinaAppScope; any other scope
     * leaves the field as it was. The cast assumes such a scope is a
     * ChinaAppScope_Metacode.MetaScopeImpl, and getInstance is called again on every inject.
     */
    public void inject(MetaScope<?> scope, BookingServicesAdapter.ViewHolder target) {
        // --- field : actionExecutor, type: com.telsaria.china.actions.ActionExecutor
        if(scope.isAssignable(ChinaAppScope.class)) target.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl<?>)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }

    /**
     * There is nothing static to fill, so calling this has no effect.
     */
    public void injectStatic(MetaScope<?> scope) {
        // --- static : no static injects
    }

}
