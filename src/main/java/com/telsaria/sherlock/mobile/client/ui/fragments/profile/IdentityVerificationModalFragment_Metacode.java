/*
 * Wires IdentityVerificationModalFragment to its layout and its dependencies. applyFindViews
 * fetches the password input, the forgot-password link, its progress wheel and the resend-after
 * label. inject supplies the SharedPreferences and the encrypted preferences provider when the
 * scope is a ChinaAppScope. Both steps only write fields of the target and read nothing from it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class IdentityVerificationModalFragment_Metacode implements Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment>, FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment>, InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment> {

    @Override
    public java.lang.Class<com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment> getMasterClass() {
        return IdentityVerificationModalFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment target, android.app.Activity source) {
        // Delegates with the window's decor view, so views are searched across the whole activity
        // window.
        applyFindViews(target, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment target, android.view.View source) {
        // A view id absent from source leaves the field null, and a view of a different class
        // makes the cast throw ClassCastException.
        target.currentPasswordEditText = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText) source.findViewById(R.id.identityVerificationModalFragment_currentPasswordEditText);
        target.forgotPasswordTextView = (android.widget.TextView) source.findViewById(R.id.identityVerificationModalFragment_forgotPasswordTextView);
        target.forgotPasswordProgressBar = (com.pnikosis.materialishprogress.ProgressWheel) source.findViewById(R.id.identityVerificationModalFragment_forgotPasswordProgressBar);
        target.resendAfterTextView = (android.widget.TextView) source.findViewById(R.id.identityVerificationModalFragment_resendAfterTextView);
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> source, com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment target) {
        // For any other scope the call returns with both fields unchanged.
        if (source.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) source;
            // Each field gets whatever the scope's producer returns from getInstance at the moment
            // inject runs.
            target.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.encryptedPrefsProvider = scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * No static state is filled for this fragment.
     */
    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> source) {
    }
}
