/*
 * Binds the views and injected preferences of ChangeIndividualPasswordModalFragment.
 * applyFindViews copies four widgets from an inflated view tree into the fragment's fields, and
 * inject fills its two preference fields from a meta scope. The Activity overload of
 * applyFindViews only forwards to the View overload. inject does nothing unless the scope is a
 * ChinaAppScope, so either step can run on its own.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class ChangeIndividualPasswordModalFragment_Metacode implements Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment>, FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment>, InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment> {

    @Override
    public java.lang.Class<com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment> getMasterClass() {
        return ChangeIndividualPasswordModalFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment target, android.app.Activity source) {
        // Searches from the window's decor view, so a matching view anywhere in the activity
        // window is found, not only one inside the fragment's own layout.
        applyFindViews(target, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment target, android.view.View source) {
        // Each lookup is cast to the field's type. An id absent from the tree leaves the field
        // null, while a view of another type throws ClassCastException.
        target.forgotPasswordTextView = (android.widget.TextView) source.findViewById(R.id.changeIndividualPasswordModalFragment_forgotPasswordTextView);
        target.currentPasswordEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) source.findViewById(R.id.changeIndividualPasswordModalFragment_currentPasswordEditText);
        target.forgotPasswordProgressBar = (com.pnikosis.materialishprogress.ProgressWheel) source.findViewById(R.id.changeIndividualPasswordModalFragment_forgotPasswordProgressBar);
        target.resendAfterTextView = (android.widget.TextView) source.findViewById(R.id.changeIndividualPasswordModalFragment_resendAfterTextView);
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> source, com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment target) {
        // Any other scope leaves both preference fields untouched.
        if (source.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            // The cast relies on the scope being ChinaAppScope's MetaScopeImpl, because the
            // producer methods used below exist only on that type.
            com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) source;
            target.encryptedPrefsProvider = scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            target.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Nothing static is filled for this fragment.
     */
    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> source) {
    }
}
