/*
 * Wires BaseQuestionModalFragment's views, keeps its current question number across a Bundle, and
 * injects its storage bean. applyFindViews binds seven widgets, and the Activity overload starts
 * from the window's decor view. applySaveRetains and applyRestoreRetains move questionNum as an
 * int under one class-prefixed key. inject fills storageBean only when the given MetaScope is
 * assignable to ClientAppScope; for any other scope the field is left untouched.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Metacode for {@link com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.BaseQuestionModalFragment}
 */
public class BaseQuestionModalFragment_Metacode implements
        Metacode<BaseQuestionModalFragment>,
        FindViewMetacode<BaseQuestionModalFragment>,
        RetainMetacode<BaseQuestionModalFragment>,
        InjectMetacode<BaseQuestionModalFragment> {
    public BaseQuestionModalFragment_Metacode() {
        // nothing to do here
    }

    public Class<BaseQuestionModalFragment> getMasterClass() {
        return BaseQuestionModalFragment.class;
    }

    @Override
    public void applyFindViews(BaseQuestionModalFragment entity, Activity activity) {
        applyFindViews(entity, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseQuestionModalFragment entity, View view) {
        entity.counterTextView = (android.widget.TextView) view.findViewById(R.id.baseQuestionModalFragment_counterTextView);
        entity.cancelButtonImageView = (android.widget.ImageView) view.findViewById(R.id.baseQuestionModalFragment_cancelButtonImageView);
        entity.backButton = (android.widget.TextView) view.findViewById(R.id.baseQuestionModalFragment_backButton);
        entity.nextButton = (android.widget.TextView) view.findViewById(R.id.baseQuestionModalFragment_nextButton);
        // continueButton must be a BottomButton and questionContent a FrameLayout; a layout widget
        // of another class makes the cast throw ClassCastException.
        entity.continueButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton) view.findViewById(R.id.baseQuestionModalFragment_continueButton);
        entity.questionTextView = (android.widget.TextView) view.findViewById(R.id.baseQuestionModalFragment_questionTextView);
        entity.questionContent = (android.widget.FrameLayout) view.findViewById(R.id.baseQuestionModalFragment_questionContent);
    }

    @Override
    public void applySaveRetains(BaseQuestionModalFragment entity, Bundle retainData) {
        retainData.putInt("BaseQuestionModalFragment_questionNum", entity.questionNum);
    }

    @Override
    public void applyRestoreRetains(BaseQuestionModalFragment entity, Bundle retainData) {
        // getInt returns 0 for a missing key, so restoring from a Bundle without it sets
        // questionNum to 0.
        entity.questionNum = retainData.getInt("BaseQuestionModalFragment_questionNum");
    }

    @Override
    public void inject(MetaScope<?> metaScope, BaseQuestionModalFragment entity) {
        // The isAssignable check guards the cast below to ClientAppScope_Metacode.MetaScopeImpl.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The instance comes from the scope's StorageBean producer. Whether repeated
            // injections share one instance depends on that producer.
            entity.storageBean = ((ClientAppScope_Metacode.MetaScopeImpl) metaScope)
                    .com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * No static members of this class are injected, so the body is empty.
     */
    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }
}
