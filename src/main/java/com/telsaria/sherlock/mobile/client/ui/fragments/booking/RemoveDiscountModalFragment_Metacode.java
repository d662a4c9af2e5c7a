/*
 * Binds RemoveDiscountModalFragment's seven view fields from a layout, carries its job and
 * discountType across a Bundle, and fills its actionExecutor from an injection scope. Each of
 * these is a separate interface method, so the caller decides when each one runs. View binding
 * needs an inflated view hierarchy. Restoring needs a Bundle that an earlier save filled under the
 * same keys. Injection needs a scope. None of the methods reads state left by another, apart from
 * the shared Bundle keys.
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
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RemoveDiscountModalFragment_Metacode implements Metacode<RemoveDiscountModalFragment>, FindViewMetacode<RemoveDiscountModalFragment>, RetainMetacode<RemoveDiscountModalFragment>, InjectMetacode<RemoveDiscountModalFragment> {

    @Override
    public Class<RemoveDiscountModalFragment> getMasterClass() {
        return RemoveDiscountModalFragment.class;
    }

    @Override
    public void applyFindViews(RemoveDiscountModalFragment obj, Activity activity) {
        // Looks up ids in the whole window's decor view, so each id must be unique across the
        // activity window, not only within this fragment's layout.
        applyFindViews(obj, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(RemoveDiscountModalFragment obj, View view) {
        // findViewById returns null for an id that is absent from the hierarchy, so that field
        // stays null instead of failing. A view of another type under the id throws
        // ClassCastException at the cast.
        obj.removeButtonTextView = (TextView) view.findViewById(R.id.removeDiscountModalFragment_removeButtonTextView);
        obj.discountTextView = (TextView) view.findViewById(R.id.removeDiscountModalFragment_discountTextView);
        obj.baseLayout = (RelativeLayout) view.findViewById(R.id.removeDiscountModalFragment_baseLayout);
        obj.percentImageView = (ImageView) view.findViewById(R.id.removeDiscountModalFragment_percentImageView);
        obj.removeButtonLayout = (RelativeLayout) view.findViewById(R.id.removeDiscountModalFragment_removeButtonLayout);
        obj.toolbarView = (ToolbarView) view.findViewById(R.id.removeDiscountModalFragment_toolbarView);
        obj.messageTextView = (TextView) view.findViewById(R.id.removeDiscountModalFragment_messageTextView);
    }

    @Override
    public void applySaveRetains(RemoveDiscountModalFragment obj, Bundle savedInstanceState) {
        // Each key is prefixed with the class name so it does not clash with other entries in the
        // same Bundle; applyRestoreRetains must read these exact strings.
        savedInstanceState.putSerializable("RemoveDiscountModalFragment_job", obj.job);
        savedInstanceState.putSerializable("RemoveDiscountModalFragment_discountType", obj.discountType);
    }

    @Override
    public void applyRestoreRetains(RemoveDiscountModalFragment obj, Bundle savedInstanceState) {
        // A key missing from the Bundle yields null, which overwrites whatever job held before.
        obj.job = (JobContext) savedInstanceState.getSerializable("RemoveDiscountModalFragment_job");
        obj.discountType = (DiscountType) savedInstanceState.getSerializable("RemoveDiscountModalFragment_discountType");
    }

    @Override
    public void inject(MetaScope<?> scope, RemoveDiscountModalFragment instance) {
        // If the scope is not a ChinaAppScope, actionExecutor is left untouched. If it is, the
        // cast assumes the concrete type ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
