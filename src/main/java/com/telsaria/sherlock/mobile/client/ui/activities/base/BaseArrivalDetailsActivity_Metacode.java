/*
 * Binds the arrival-details activity's view fields, keeps its retainContext across state saves,
 * and fills its dependency fields from a scope. The Activity overload of applyFindViews hands the
 * window's decor view to the View overload, so all lookups run against the whole window.
 * applySaveRetains and applyRestoreRetains share one bundle key and must stay paired. inject tests
 * each scope type on its own: a scope matching both types fills both groups of fields, and one
 * matching neither leaves every field as it was.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseArrivalDetailsActivity_Metacode implements Metacode<BaseArrivalDetailsActivity>, FindViewMetacode<BaseArrivalDetailsActivity>, RetainMetacode<BaseArrivalDetailsActivity>, InjectMetacode<BaseArrivalDetailsActivity> {

	public Class<BaseArrivalDetailsActivity> getMasterClass() {
		return BaseArrivalDetailsActivity.class;
	}

	@Override
	public void applyFindViews(BaseArrivalDetailsActivity master, Activity view) {
		// The decor view is the root of the window's hierarchy, so views added through
		// setContentView are reachable from it; if this runs before the content view is set, the
		// lookups below find nothing and store null.
		applyFindViews(master, view.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(BaseArrivalDetailsActivity master, View view) {
		// When an id is absent from the hierarchy, findViewById returns null and the cast of null
		// succeeds, so the field silently becomes null. A view with the id but of another type
		// throws ClassCastException here instead.
		master.arrivalFromImageView = (ImageView) view.findViewById(R.id.arrivalDetailsActivity_arrivalFromImageView);
		// The toolbar uses the shared id R.id.toolbar rather than an arrivalDetailsActivity_ id.
		// If the window holds several views with this id, the first match found in the traversal
		// is stored.
		master.toolbarView = (ToolbarView) view.findViewById(R.id.toolbar);
		master.prebookAdditionalInfoLayout = (LinearLayout) view.findViewById(R.id.arrivalDetailsActivity_prebookAdditionalInfoLayout);
		master.dateTitleTextView = (TextView) view.findViewById(R.id.arrivalDetailsActivity_dateTitleTextView);
		master.confirmButton = (BottomButton) view.findViewById(R.id.arrivalDetailsActivity_confirmButton);
		master.dateTextView = (TextView) view.findViewById(R.id.arrivalDetailsActivity_dateTextView);
		master.dateLayout = (ConstraintLayout) view.findViewById(R.id.arrivalDetailsActivity_dateLayout);
		// Divider fields are plain View, so no cast is made and any view type with this id is
		// accepted.
		master.numberDivider = view.findViewById(R.id.arrivalDetailsActivity_numberDivider);
		master.arrivalDivider = view.findViewById(R.id.arrivalDetailsActivity_arrivalDivider);
		master.numberLayout = (ConstraintLayout) view.findViewById(R.id.arrivalDetailsActivity_numberLayout);
		master.arrivalFromLayout = (ConstraintLayout) view.findViewById(R.id.arrivalDetailsActivity_arrivalFromLayout);
		master.dateArrowImageView = (ImageView) view.findViewById(R.id.arrivalDetailsActivity_dateArrowImageView);
		master.dateImageView = (ImageView) view.findViewById(R.id.arrivalDetailsActivity_dateImageView);
		master.numberEditText = (CustomFontEditText) view.findViewById(R.id.arrivalDetailsActivity_numberEditText);
		master.dateDivider = view.findViewById(R.id.arrivalDetailsActivity_dateDivider);
		master.numberProgressBar = (ProgressWheel) view.findViewById(R.id.arrivalDetailsActivity_numberProgressBar);
		master.arrivalFromEditText = (CustomFontEditText) view.findViewById(R.id.arrivalDetailsActivity_arrivalFromEditText);
		master.delayTextView = (TextView) view.findViewById(R.id.arrivalDetailsActivity_delayTextView);
		master.numberImageView = (ImageView) view.findViewById(R.id.arrivalDetailsActivity_numberImageView);
		master.delayLayout = (ConstraintLayout) view.findViewById(R.id.arrivalDetailsActivity_delayLayout);
		master.delayImageView = (ImageView) view.findViewById(R.id.arrivalDetailsActivity_delayImageView);
	}

	@Override
	public void applySaveRetains(BaseArrivalDetailsActivity master, Bundle bundle) {
		// A null retainContext is written as a null entry under this key. Prefixing the key with
		// the class name keeps it apart from other entries in the same bundle.
		bundle.putSerializable("BaseArrivalDetailsActivity_retainContext", master.retainContext);
	}

	@Override
	public void applyRestoreRetains(BaseArrivalDetailsActivity master, Bundle bundle) {
		// The key must match the one written in applySaveRetains. If the bundle lacks the key,
		// getSerializable returns null and the field is overwritten with null rather than left
		// unchanged.
		master.retainContext = (BaseArrivalDetailsActivity.RetainContext) bundle.getSerializable("BaseArrivalDetailsActivity_retainContext");
	}

	/**
	 * Empty because no static fields are filled for this class.
	 */
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}

	@Override
	public void inject(MetaScope<?> sc, BaseArrivalDetailsActivity injected) {
		if (sc.isAssignable(ChinaAppScope.class)) {
			// isAssignable only tests the scope's type, while this cast needs the concrete
			// ChinaAppScope_Metacode.MetaScopeImpl; any other implementation of a ChinaAppScope
			// throws ClassCastException.
			ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) sc;
			injected.timeProvider = scope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
			injected.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
			injected.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
		}
		if (sc.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) sc;
			// getEntityClass stores a Class object, not an instance. Note that
			// searchAddressActivityClass is filled from the SelectAddressActivity producer.
			injected.bookingDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
			injected.searchAddressActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass();
		}
	}
}
