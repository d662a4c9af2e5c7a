/*
 * Binds an AddDiscountModalFragment to its layout views, saves and restores its discount type and
 * job through a Bundle, and fills its dependencies from meta scopes. Views are looked up by
 * resource id, starting from either an Activity's decor view or a given root view, and are
 * assigned straight into the fragment's fields. Instance injection fills actionExecutor only when
 * the scope is assignable to ChinaAppScope. Static injection installs a class-wide provider only
 * when the scope is assignable to ClientAppScope, and that provider builds fragments through the
 * scope's producer.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddDiscountModalFragment_Metacode
        implements Metacode<AddDiscountModalFragment>, FindViewMetacode<AddDiscountModalFragment>,
        RetainMetacode<AddDiscountModalFragment>, InjectMetacode<AddDiscountModalFragment>
{
    public Class<AddDiscountModalFragment> getMasterClass() { return AddDiscountModalFragment.class; }

    /**
     * Searching from the window's decor view covers the whole window, so a view with a matching id
     * outside the fragment's own layout can be found instead.
     */
    public void applyFindViews(AddDiscountModalFragment instance, Activity activity) {
        applyFindViews(instance, ((Activity)activity).getWindow().getDecorView());
    }

    /**
     * findViewById returns null when an id is absent from the tree, so that field stays null. A
     * view of another class under the same id makes the cast throw ClassCastException.
     */
    public void applyFindViews(AddDiscountModalFragment instance, View view) {
        instance.errorTextView = (TextView)view.findViewById(R.id.addDiscountModalFragment_errorTextView);
        instance.percentImageView = (ImageView)view.findViewById(R.id.addDiscountModalFragment_percentImageView);
        instance.baseLayout = (RelativeLayout)view.findViewById(R.id.addDiscountModalFragment_baseLayout);
        instance.discountEditText = (CustomFontEditText)view.findViewById(R.id.addDiscountModalFragment_discountEditText);
    }

    /**
     * Each key carries the fragment class name as a prefix, so it won't collide with other entries
     * in the same Bundle. applyRestoreRetains must read back exactly these keys, and a null field
     * is stored as null.
     */
    public void applySaveRetains(AddDiscountModalFragment instance, Bundle b) {
        b.putSerializable("AddDiscountModalFragment_discountType", instance.discountType);
        b.putSerializable("AddDiscountModalFragment_job", instance.job);
    }

    /**
     * A key missing from the Bundle yields null, and that null overwrites whatever the field held.
     */
    public void applyRestoreRetains(AddDiscountModalFragment instance, Bundle b) {
        instance.discountType = (DiscountType)b.getSerializable("AddDiscountModalFragment_discountType");
        instance.job = (JobContext)b.getSerializable("AddDiscountModalFragment_job");
    }

    public void inject(MetaScope<?> scope, AddDiscountModalFragment instance) {
        {
            // A scope that isn't assignable to ChinaAppScope makes s null, so actionExecutor is
            // left untouched rather than the call failing.
            ChinaAppScope_Metacode.MetaScopeImpl<?> s = scope.isAssignable(ChinaAppScope.class) ?
                    (ChinaAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                instance.actionExecutor = s.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            }
        }
    }

    public void injectStatic(MetaScope<?> scope) {
        {
            ClientAppScope_Metacode.MetaScopeImpl s = scope.isAssignable(ClientAppScope.class) ?
                    (ClientAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                // The anonymous provider captures the scope and asks its producer on every get
                // call. No fragment is created until get is called, and a later call here with
                // another ClientAppScope replaces this shared static provider.
                AddDiscountModalFragment.provider = new Provider<AddDiscountModalFragment>() {
                    public AddDiscountModalFragment get() {
                        return s.com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_ClientAppScope_MetaProducer().getInstance();
                    }
                };
            }
        }
    }

    /**
     * Producer tied to a ClientAppScope. It stores the scope, but getInstance uses only the no-arg
     * constructor, so each call returns a fresh fragment with no caching.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public Class<? extends AddDiscountModalFragment> getEntityClass() { return AddDiscountModalFragment.class; }

        public boolean isImplemented() { return true; }

        public AddDiscountModalFragment getInstance() {
            return new AddDiscountModalFragment();
        }
    }
}
