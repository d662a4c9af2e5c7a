/*
 * Binds three views of LoginActivity by resource id through the Jeta FindViewMetacode interface;
 * unlike the other activities, it has no inject step and no producer.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LoginActivity_Metacode implements
        Metacode<LoginActivity>,
        FindViewMetacode<LoginActivity> {

    @Override
    public Class<LoginActivity> getMasterClass() {
        return LoginActivity.class;
    }

    @Override
    public void applyFindViews(LoginActivity master, Activity context) {
        // Searches from the window's decor view, so views anywhere in the window are found, but
        // only after the content view has been set.
        applyFindViews(master, context.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LoginActivity master, View context) {
        // A missing id leaves the field null, and a view whose class does not match the cast
        // throws ClassCastException; the toolbar uses the shared generic id.
        master.contentLayout = (RelativeLayout)context.findViewById(R.id.loginActivity_contentLayout);
        master.continueButton = (BottomButton)context.findViewById(R.id.loginActivity_continueButton);
        master.toolbarView = (ToolbarView)context.findViewById(R.id.toolbar);
    }

}
