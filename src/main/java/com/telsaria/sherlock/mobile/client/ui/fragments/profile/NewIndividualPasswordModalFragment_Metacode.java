/*
 * Binds the six views of NewIndividualPasswordModalFragment by view id: the two password inputs,
 * their TextInputLayouts and their icons. Unlike the other profile fragments' binders here, it has
 * no inject step, since the fragment declares no injected fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class NewIndividualPasswordModalFragment_Metacode implements Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment>, FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment> {

    @Override
    public java.lang.Class<com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment> getMasterClass() {
        return NewIndividualPasswordModalFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment target, android.app.Activity source) {
        // Resolves against the activity's decor view, so the ids are searched across the whole
        // window.
        applyFindViews(target, source.getWindow().getDecorView());
    }

    /**
     * The fragment's onViewCreated dereferences both icons and both inputs, so binding has to
     * happen before it runs.
     */
    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.profile.NewIndividualPasswordModalFragment target, android.view.View source) {
        // Each lookup is independent, so the assignment order does not matter. A missing id leaves
        // the field null, and a view of another class throws ClassCastException.
        target.newPasswordEditText = (android.widget.EditText) source.findViewById(R.id.newIndividualPasswordModalFragment_newPasswordEditText);
        target.confirmPasswordLayout = (com.google.android.material.textfield.TextInputLayout) source.findViewById(R.id.newIndividualPasswordModalFragment_confirmPasswordLayout);
        target.newPasswordImageView = (android.widget.ImageView) source.findViewById(R.id.newIndividualPasswordModalFragment_newPasswordImageView);
        target.confirmPasswordImageView = (android.widget.ImageView) source.findViewById(R.id.newIndividualPasswordModalFragment_confirmPasswordImageView);
        target.newPasswordLayout = (com.google.android.material.textfield.TextInputLayout) source.findViewById(R.id.newIndividualPasswordModalFragment_newPasswordLayout);
        target.confirmPasswordEditText = (android.widget.EditText) source.findViewById(R.id.newIndividualPasswordModalFragment_confirmPasswordEditText);
    }
}
