/*
 * Connects an AddPassengerModalFragment to its eight views, keeps its retainContext through a
 * Bundle across a save, and injects its dependencies. View lookup can start from an Activity's
 * decor view or from a root view. Injection runs two independent passes: a ChinaAppScope supplies
 * preferences and the action executor, and a ClientAppScope supplies the class of the phone
 * country code list activity. A scope matching neither leaves those fields unchanged, and no
 * static injection is done.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddPassengerModalFragment_Metacode
        implements Metacode<AddPassengerModalFragment>, FindViewMetacode<AddPassengerModalFragment>,
        RetainMetacode<AddPassengerModalFragment>, InjectMetacode<AddPassengerModalFragment>
{
    public Class<AddPassengerModalFragment> getMasterClass() { return AddPassengerModalFragment.class; }

    public void applyFindViews(AddPassengerModalFragment instance, Activity activity) {
        applyFindViews(instance, ((Activity)activity).getWindow().getDecorView());
    }

    /**
     * Each field is set by resource id. An id absent from the tree leaves its field null, and a
     * view of another type under that id throws ClassCastException on the cast.
     */
    public void applyFindViews(AddPassengerModalFragment instance, View view) {
        instance.phoneNumberEditText = (PhoneNumberEditText)view.findViewById(R.id.addPassengerModalFragment_phoneNumberEditText);
        instance.emailEditText = (CustomFontEditText)view.findViewById(R.id.addPassengerModalFragment_emailEditText);
        instance.nameEditText = (CustomFontEditText)view.findViewById(R.id.addPassengerModalFragment_nameEditText);
        instance.importContactButton = (CustomerTypeButton)view.findViewById(R.id.addPassengerModalFragment_importContactButton);
        instance.emailImageView = (ImageView)view.findViewById(R.id.addPassengerModalFragment_emailImageView);
        instance.importContactLayout = (LinearLayout)view.findViewById(R.id.addPassengerModalFragment_importContactLayout);
        instance.phoneImageView = (ImageView)view.findViewById(R.id.addPassengerModalFragment_phoneImageView);
        instance.nameImageView = (ImageView)view.findViewById(R.id.addPassengerModalFragment_nameImageView);
    }

    public void applySaveRetains(AddPassengerModalFragment instance, Bundle b) {
        // All retained state travels as one serializable RetainContext under a class-prefixed key,
        // so anything the fragment needs restored has to live inside that object.
        b.putSerializable("AddPassengerModalFragment_retainContext", instance.retainContext);
    }

    /**
     * Gives null when the key is missing, and that null replaces whatever retainContext held.
     */
    public void applyRestoreRetains(AddPassengerModalFragment instance, Bundle b) {
        instance.retainContext = (AddPassengerModalFragment.RetainContext)b.getSerializable("AddPassengerModalFragment_retainContext");
    }

    public void inject(MetaScope<?> scope, AddPassengerModalFragment instance) {
        {
            ChinaAppScope_Metacode.MetaScopeImpl<?> s = scope.isAssignable(ChinaAppScope.class) ?
                    (ChinaAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
                instance.actionExecutor = s.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            }
        }

        {
            // This check is separate from the block above, so a scope assignable to both types
            // fills all three fields.
            ClientAppScope_Metacode.MetaScopeImpl s = scope.isAssignable(ClientAppScope.class) ?
                    (ClientAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                // Only the producer's entity class is taken, so the field receives a Class object
                // and no activity instance is created here.
                instance.phoneCountryCodeListActivity = s.com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass();
            }
        }
    }

    /**
     * Left empty because nothing static is filled for this fragment.
     */
    public void injectStatic(MetaScope<?> scope) { }
}
