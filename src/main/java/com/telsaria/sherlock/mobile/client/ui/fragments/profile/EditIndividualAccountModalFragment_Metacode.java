/*
 * Fills the fields of EditIndividualAccountModalFragment. applyFindViews looks up the email and
 * name inputs, with their TextInputLayout wrappers, by view id. inject sets the plain and
 * encrypted preference sources from a ChinaAppScope. The two steps share no state and can be
 * called in either order, and the Activity overload of applyFindViews reduces to the View one.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;

public class EditIndividualAccountModalFragment_Metacode implements Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment>, FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment>, InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment> {

    @Override
    public java.lang.Class<com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment> getMasterClass() {
        return EditIndividualAccountModalFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment target, android.app.Activity source) {
        // Uses the decor view as the root, so the lookup spans the whole window rather than one
        // fragment's layout.
        applyFindViews(target, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment target, android.view.View source) {
        // A missing id yields a null field, and a view whose class does not match the cast throws
        // ClassCastException at binding time.
        target.emailEditText = (android.widget.EditText) source.findViewById(R.id.editIndividualAccountModalFragment_emailEditText);
        target.emailLayout = (com.google.android.material.textfield.TextInputLayout) source.findViewById(R.id.editIndividualAccountModalFragment_emailLayout);
        target.nameEditText = (android.widget.EditText) source.findViewById(R.id.editIndividualAccountModalFragment_nameEditText);
        target.nameLayout = (com.google.android.material.textfield.TextInputLayout) source.findViewById(R.id.editIndividualAccountModalFragment_nameLayout);
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> source, com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment target) {
        if (source.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            // The cast assumes the ChinaAppScope passed in is its MetaScopeImpl, since the
            // producer methods used below exist only on that type.
            com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl<?>) source;
            target.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.encryptedPrefsProvider = scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * No static fields are set for this fragment.
     */
    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> source) {
    }
}
