/*
 * Wires up JobDateTimePickerModalFragment in three independent ways. It binds the time picker and
 * number picker, saves and restores currentDate, minDate and isNegativeButtonAvailable through a
 * Bundle, and sets the prefs field from a dependency scope. Each Bundle key carries the fragment's
 * class name as a prefix, and save and restore must list the same keys for the state to survive.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;

import java.util.Date;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class JobDateTimePickerModalFragment_Metacode implements Metacode<JobDateTimePickerModalFragment>, FindViewMetacode<JobDateTimePickerModalFragment>, RetainMetacode<JobDateTimePickerModalFragment>, InjectMetacode<JobDateTimePickerModalFragment> {
    public Class<JobDateTimePickerModalFragment> getMasterClass() {
        return JobDateTimePickerModalFragment.class;
    }

    public void applyFindViews(JobDateTimePickerModalFragment target, Activity source) {
        applyFindViews(target, source.getWindow().getDecorView());
    }

    /**
     * If the fragment's layout lacks either id, that field becomes null instead of failing here.
     */
    public void applyFindViews(JobDateTimePickerModalFragment target, View source) {
        target.timePicker = (TimePicker)source.findViewById(R.id.jobDateTimePickerModalFragment_timePicker);
        target.numberPicker = (NumberPicker)source.findViewById(R.id.jobDateTimePickerModalFragment_numberPicker);
    }

    public void applySaveRetains(JobDateTimePickerModalFragment source, Bundle target) {
        target.putSerializable("JobDateTimePickerModalFragment_currentDate", source.currentDate);
        target.putSerializable("JobDateTimePickerModalFragment_minDate", source.minDate);
        target.putBoolean("JobDateTimePickerModalFragment_isNegativeButtonAvailable", source.isNegativeButtonAvailable);
    }

    /**
     * Both dates come back null when their keys are absent, and isNegativeButtonAvailable comes
     * back false. A value of another Serializable type under a date key throws ClassCastException.
     */
    public void applyRestoreRetains(JobDateTimePickerModalFragment target, Bundle source) {
        target.currentDate = (Date) source.getSerializable("JobDateTimePickerModalFragment_currentDate");
        target.minDate = (Date) source.getSerializable("JobDateTimePickerModalFragment_minDate");
        target.isNegativeButtonAvailable = source.getBoolean("JobDateTimePickerModalFragment_isNegativeButtonAvailable");
    }

    /**
     * prefs is set only when the scope is assignable to ChinaAppScope, through a cast to
     * ChinaAppScope_Metacode.MetaScopeImpl; any other scope leaves the field unchanged.
     */
    public void inject(MetaScope<?> scope, JobDateTimePickerModalFragment target) {
        // --- field : prefs, type: android.content.SharedPreferences
        if(scope.isAssignable(ChinaAppScope.class)) target.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl<?>)scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
    }

    public void injectStatic(MetaScope<?> scope) {
        // --- static : no static injects
    }

}
