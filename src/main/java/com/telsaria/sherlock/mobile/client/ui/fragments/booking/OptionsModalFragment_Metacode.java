/*
 * Serves OptionsModalFragment in four roles. It binds its 21 views, saves and restores five fields
 * through a Bundle, fills timeProvider and actionExecutor from a ChinaAppScope, and sets the
 * static OptionsModalFragment.provider from a ClientAppScope. The static provider holds no
 * fragment; each get() asks the captured scope's producer for one. MetaProducerImpl is a producer
 * whose getInstance builds a new fragment every time. Instance and static injection are separate
 * calls, and provider keeps its earlier value until injectStatic runs with a ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class OptionsModalFragment_Metacode implements Metacode<OptionsModalFragment>,
        FindViewMetacode<OptionsModalFragment>, RetainMetacode<OptionsModalFragment>,
        InjectMetacode<OptionsModalFragment> {

    public Class<OptionsModalFragment> getMasterClass() {
        return OptionsModalFragment.class;
    }

    @Override
    public void applyFindViews(OptionsModalFragment target, Activity source) {
        // Uses the decor view, so the lookups cover the whole window and not just this fragment's
        // view; the same id elsewhere in the window could be matched instead.
        applyFindViews(target, source.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(OptionsModalFragment target, View source) {
        target.callerNameTextView = (TextView) source.findViewById(R.id.optionsModalFragment_callerNameTextView);
        target.callerTitleTextView = (TextView) source.findViewById(R.id.optionsModalFragment_callerTitleTextView);
        target.contentLayout = (LinearLayout) source.findViewById(R.id.optionsModalFragment_contentLayout);
        target.callerPhoneTextView = (TextView) source.findViewById(R.id.optionsModalFragment_callerPhoneTextView);
        target.passengersImageView = (ImageView) source.findViewById(R.id.optionsModalFragment_passengersImageView);
        target.doneButton = (CustomerTypeButton) source.findViewById(R.id.optionsModalFragment_doneButton);
        target.changePassengersButton = (TextView) source.findViewById(R.id.optionsModalFragment_changePassengersButton);
        target.callerImageView = (ImageView) source.findViewById(R.id.optionsModalFragment_callerImageView);
        target.passengerRecyclerView = (RecyclerView) source.findViewById(R.id.optionsModalFragment_passengerRecyclerView);
        target.passengerCountTextView = (TextView) source.findViewById(R.id.optionsModalFragment_passengerCountTextView);
        target.increasePassengerCountButton = (FloatingActionButton) source.findViewById(R.id.optionsModalFragment_increasePassengerCountButton);
        target.passengersLayout = (LinearLayout) source.findViewById(R.id.optionsModalFragment_passengersLayout);
        target.callerLayout = (LinearLayout) source.findViewById(R.id.optionsModalFragment_callerLayout);
        target.instructionListLayout = (LinearLayout) source.findViewById(R.id.optionsModalFragment_instructionListLayout);
        target.scrollView = (NestedScrollView) source.findViewById(R.id.optionsModalFragment_scrollView);
        target.callerEmailTextView = (TextView) source.findViewById(R.id.optionsModalFragment_callerEmailTextView);
        target.notesImageView = (ImageView) source.findViewById(R.id.optionsModalFragment_notesImageView);
        target.decreasePassengerCountButton = (FloatingActionButton) source.findViewById(R.id.optionsModalFragment_decreasePassengerCountButton);
        target.addDriverNoteLayout = (LinearLayout) source.findViewById(R.id.optionsModalFragment_addDriverNoteLayout);
        target.notesTextView = (TextView) source.findViewById(R.id.optionsModalFragment_notesTextView);
        target.toolbarView = (ToolbarView) source.findViewById(R.id.optionsModalFragment_toolbarView);
    }

    @Override
    public void applySaveRetains(OptionsModalFragment source, Bundle target) {
        target.putInt("OptionsModalFragment_scrollViewPosition", source.scrollViewPosition);
        target.putSerializable("OptionsModalFragment_job", source.job);
        target.putSerializable("OptionsModalFragment_specialInstructions", source.specialInstructions);
        target.putSerializable("OptionsModalFragment_userSelectedInstructions", source.userSelectedInstructions);
        target.putSerializable("OptionsModalFragment_specialInstructionFields", source.specialInstructionFields);
    }

    @Override
    public void applyRestoreRetains(OptionsModalFragment target, Bundle source) {
        target.scrollViewPosition = source.getInt("OptionsModalFragment_scrollViewPosition");
        target.job = (JobContext) source.getSerializable("OptionsModalFragment_job");
        target.specialInstructions = (ArrayList) source.getSerializable("OptionsModalFragment_specialInstructions");
        target.userSelectedInstructions = (ArrayList) source.getSerializable("OptionsModalFragment_userSelectedInstructions");
        target.specialInstructionFields = (ArrayList) source.getSerializable("OptionsModalFragment_specialInstructionFields");
    }

    @Override
    public void inject(MetaScope<?> scope, OptionsModalFragment target) {
        // --- field : timeProvider, type: com.telsaria.china.app.TimeProvider
        if(scope.isAssignable(ChinaAppScope.class)) target.timeProvider = ((ChinaAppScope_Metacode.MetaScopeImpl<?>)scope).com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
        // --- field : actionExecutor, type: com.telsaria.china.actions.ActionExecutor
        if(scope.isAssignable(ChinaAppScope.class)) target.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl<?>)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }

    @Override
    public void injectStatic(MetaScope<?> s) {
        // --- static : field provider
        if (s.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) s;

            OptionsModalFragment.provider = new Provider<OptionsModalFragment>() {
                @Override
                public OptionsModalFragment get() {
                    return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }

    }

    /**
     * Producer for OptionsModalFragment within a ClientAppScope. It stores the scope it receives
     * but does not use it to build the fragment.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public Class<? extends OptionsModalFragment> getEntityClass() {
            return OptionsModalFragment.class;
        }

        /**
         * Always reports true, marking this producer as usable.
         */
        public boolean isImplemented() {
            return true;
        }

        /**
         * Creates a new fragment on each call, with no arguments and no injected fields.
         */
        public OptionsModalFragment getInstance() {
            return new OptionsModalFragment();
        }
    }

}
