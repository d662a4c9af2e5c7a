/*
 * Wires SurveyModalFragment's fifteen views, keeps its shown flag across a Bundle, and injects its
 * dependencies from up to two scopes. applyFindViews binds the widgets, and the Activity overload
 * searches from the window's decor view. inject handles ChinaAppScope and ClientAppScope in two
 * independent checks, so a scope assignable to both fills prefs, executor, actionExecutor and
 * storageBean in one call. injectStatic sets the static SurveyModalFragment.provider only for a
 * ClientAppScope, and that provider asks the scope's producer for every instance. MetaProducerImpl
 * is a producer whose getInstance builds a new fragment on each call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Metacode for {@link com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment}
 */
public class SurveyModalFragment_Metacode implements
        Metacode<SurveyModalFragment>,
        FindViewMetacode<SurveyModalFragment>,
        RetainMetacode<SurveyModalFragment>,
        InjectMetacode<SurveyModalFragment> {
    public SurveyModalFragment_Metacode() {
        // nothing to do here
    }

    public Class<SurveyModalFragment> getMasterClass() {
        return SurveyModalFragment.class;
    }

    @Override
    public void applyFindViews(SurveyModalFragment entity, Activity activity) {
        applyFindViews(entity, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SurveyModalFragment entity, View view) {
        // journeyRateRatingBar and journeyRateRatingBarFilled are two ScaleRatingBar fields bound
        // from separate ids. Any id that is not found leaves its field null.
        entity.journeyRateRatingBar = (com.willy.ratingbar.ScaleRatingBar) view.findViewById(R.id.surveyModalFragment_journeyRateRatingBar);
        entity.driverImageView = (android.widget.ImageView) view.findViewById(R.id.surveyModalFragment_driverImageView);
        entity.mapImageView = (android.widget.ImageView) view.findViewById(R.id.surveyModalFragment_mapImageView);
        entity.dividerBox = (android.view.View) view.findViewById(R.id.surveyModalFragment_dividerBox);
        entity.imageBox = (android.view.View) view.findViewById(R.id.surveyModalFragment_imageBox);
        entity.journeyRateRatingBarFilled = (com.willy.ratingbar.ScaleRatingBar) view.findViewById(R.id.surveyModalFragment_journeyRateRatingBarFilled);
        entity.priceTextView = (android.widget.TextView) view.findViewById(R.id.surveyModalFragment_priceTextView);
        entity.tipButton = (android.widget.TextView) view.findViewById(R.id.surveyModalFragment_tipButton);
        entity.tipMessageTextView = (android.widget.TextView) view.findViewById(R.id.surveyModalFragment_tipMessageTextView);
        entity.positiveButton = (com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton) view.findViewById(R.id.surveyModalFragment_positiveButton);
        entity.driverNameTextView = (android.widget.TextView) view.findViewById(R.id.surveyModalFragment_driverNameTextView);
        entity.placeholderView = (android.view.View) view.findViewById(R.id.surveyModalFragment_placeholderView);
        entity.dateTextView = (android.widget.TextView) view.findViewById(R.id.surveyModalFragment_dateTextView);
        entity.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView) view.findViewById(R.id.surveyModalFragment_toolbarView);
        entity.journeyRateTextView = (android.widget.TextView) view.findViewById(R.id.surveyModalFragment_journeyRateTextView);
    }

    @Override
    public void applySaveRetains(SurveyModalFragment entity, Bundle retainData) {
        // Only the shown flag is retained; this class saves no other state of the fragment.
        retainData.putBoolean("SurveyModalFragment_shown", entity.shown);
    }

    @Override
    public void applyRestoreRetains(SurveyModalFragment entity, Bundle retainData) {
        // getBoolean returns false for a missing key, so a Bundle without this entry sets shown to
        // false.
        entity.shown = retainData.getBoolean("SurveyModalFragment_shown");
    }

    @Override
    public void inject(MetaScope<?> metaScope, SurveyModalFragment entity) {
        // The isAssignable check guards the casts to ChinaAppScope_Metacode.MetaScopeImpl on the
        // next lines.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
            entity.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl<ChinaAppScope>) metaScope)
                    .android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            // executor and actionExecutor both call the same ActionExecutor producer. Whether they
            // end up holding one object depends on that producer's getInstance.
            entity.executor = ((ChinaAppScope_Metacode.MetaScopeImpl<ChinaAppScope>) metaScope)
                    .com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            entity.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl<ChinaAppScope>) metaScope)
                    .com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        // This check is not an else branch, so it also runs after the ChinaAppScope block when the
        // scope satisfies both.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            entity.storageBean = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                    .com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // With any other scope the static provider is left as it was.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The cast result is held in a final local so that the anonymous Provider can capture
            // it. The provider therefore keeps a reference to this scope.
            final ClientAppScope_Metacode.MetaScopeImpl finalMetaScope2 = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            SurveyModalFragment.provider = new Provider<com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment>() {
                @Override
                public com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment get() {
                    // Each get() call goes through the scope's producer, so the provider does no
                    // caching of its own.
                    return finalMetaScope2.com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * Implements ClientAppScope's producer interface for SurveyModalFragment. The scope passed to
     * the constructor is only stored in __scope__.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        /**
         * Reports SurveyModalFragment itself as the produced class, which matches what getInstance
         * returns.
         */
        public Class<? extends SurveyModalFragment> getEntityClass() {
            return SurveyModalFragment.class;
        }

        /**
         * Builds a new fragment with the no-argument constructor on every call, so each caller
         * gets a distinct instance.
         */
        public SurveyModalFragment getInstance() {
            return new SurveyModalFragment();
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
