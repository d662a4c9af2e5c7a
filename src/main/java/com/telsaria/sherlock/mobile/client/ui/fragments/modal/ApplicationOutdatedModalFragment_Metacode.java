/*
 * Binds, saves and injects the state of an ApplicationOutdatedModalFragment. applyFindViews fills
 * three view fields from the layout. applySaveRetains and applyRestoreRetains copy customerType
 * and url into and out of a Bundle under the same two keys, so the pair must stay in step. inject
 * supplies the preferences when the scope allows it. Each method writes directly into the
 * fragment's fields, which therefore cannot be private.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ApplicationOutdatedModalFragment_Metacode implements Metacode<ApplicationOutdatedModalFragment>, FindViewMetacode<ApplicationOutdatedModalFragment>, RetainMetacode<ApplicationOutdatedModalFragment>, InjectMetacode<ApplicationOutdatedModalFragment> {

    public Class<ApplicationOutdatedModalFragment> getMasterClass() {
        return ApplicationOutdatedModalFragment.class;
    }

    /**
     * Searching from the decor view covers the whole window, not just one fragment's subtree.
     */
    public void applyFindViews(final ApplicationOutdatedModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(final ApplicationOutdatedModalFragment master, View view) {
        master.placeholderImageView = (CircleImageWithCityBackgroundView)view.findViewById(R.id.applicationOutdatedModalFragment_placeholderImageView);
        master.versionTextView = (TextView)view.findViewById(R.id.applicationOutdatedModalFragment_versionTextView);
        master.positiveButton = (BottomButton)view.findViewById(R.id.applicationOutdatedModalFragment_positiveButton);
    }

    /**
     * Each key carries the class name as a prefix, so it does not clash with other entries in the
     * same Bundle.
     */
    public void applySaveRetains(final ApplicationOutdatedModalFragment master, Bundle outState) {
        outState.putSerializable("ApplicationOutdatedModalFragment_customerType", master.customerType);
        outState.putString("ApplicationOutdatedModalFragment_url", master.url);
    }

    /**
     * A key absent from the Bundle comes back as null, which leaves customerType or url null after
     * restore.
     */
    public void applyRestoreRetains(final ApplicationOutdatedModalFragment master, Bundle savedInstanceState) {
        master.customerType = (CustomerType)savedInstanceState.getSerializable("ApplicationOutdatedModalFragment_customerType");
        master.url = savedInstanceState.getString("ApplicationOutdatedModalFragment_url");
    }

    public void inject(MetaScope<?> scope, final ApplicationOutdatedModalFragment master) {
        // prefs is set only when the scope is assignable to ChinaAppScope; otherwise the field
        // keeps whatever value it had. The cast requires such a scope to be a
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void injectStatic(MetaScope<?> scope) {
    }
}
