/*
 * Binds the map address-search activity's view fields, keeps its jobDate across state saves, and
 * fills its dependency fields from a scope. Window lookups go through the decor view, as in the
 * Activity overload of applyFindViews. Save and restore use one shared bundle key. inject checks
 * ChinaAppScope and ClientAppScope independently, so a scope of both types fills all five injected
 * fields and a scope of neither fills none.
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
import com.telsaria.sherlock.mobile.client.ui.views.MapAddressBarView;
import com.telsaria.sherlock.mobile.client.ui.views.PositionPinView;

import java.util.Date;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseSearchAddressOnMapActivity_Metacode implements Metacode<BaseSearchAddressOnMapActivity>, FindViewMetacode<BaseSearchAddressOnMapActivity>, RetainMetacode<BaseSearchAddressOnMapActivity>, InjectMetacode<BaseSearchAddressOnMapActivity> {

	public Class<BaseSearchAddressOnMapActivity> getMasterClass() {
		return BaseSearchAddressOnMapActivity.class;
	}

	@Override
	public void applyFindViews(BaseSearchAddressOnMapActivity master, Activity view) {
		applyFindViews(master, view.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(BaseSearchAddressOnMapActivity master, View view) {
		// These ids carry no activity prefix, so any view in the window with the same id matches.
		// A missing id leaves its field null, and a view of the wrong type throws
		// ClassCastException.
		master.bottomLayout = (ConstraintLayout) view.findViewById(R.id.bottomLayout);
		master.pickupCircuitLockTextView = (TextView) view.findViewById(R.id.pickupCircuitLockTextView);
		master.confirmAddressLayout = (LinearLayout) view.findViewById(R.id.confirmAddressLayout);
		master.currentPositionPin = (PositionPinView) view.findViewById(R.id.currentPositionPin);
		master.myLocationButton = (LinearLayout) view.findViewById(R.id.myLocationButton);
		master.myLocationButtonLayout = (LinearLayout) view.findViewById(R.id.myLocationButtonLayout);
		master.mapAddressBarView = (MapAddressBarView) view.findViewById(R.id.mapAddressBarView);
		master.pickupCircuitLockLayout = (LinearLayout) view.findViewById(R.id.pickupCircuitLockLayout);
		master.pickupCircuitTriangleImageView = (ImageView) view.findViewById(R.id.pickupCircuitTriangleImageView);
	}

	@Override
	public void applySaveRetains(BaseSearchAddressOnMapActivity master, Bundle bundle) {
		// Date is Serializable, so it is stored as is. A null jobDate is saved as a null entry.
		bundle.putSerializable("BaseSearchAddressOnMapActivity_jobDate", master.jobDate);
	}

	@Override
	public void applyRestoreRetains(BaseSearchAddressOnMapActivity master, Bundle bundle) {
		// If the key is absent, the cast of null succeeds and jobDate becomes null, replacing
		// whatever value the field held before the restore.
		master.jobDate = (Date) bundle.getSerializable("BaseSearchAddressOnMapActivity_jobDate");
	}

	@Override
	public void injectStatic(MetaScope<?> scope) {
	}

	@Override
	public void inject(MetaScope<?> sc, BaseSearchAddressOnMapActivity injected) {
		// The cast below succeeds only when the scope is the concrete
		// ChinaAppScope_Metacode.MetaScopeImpl. A scope that passes isAssignable but has another
		// class throws here.
		if (sc.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) sc;
			injected.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			injected.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
			injected.encryptedPrefsProvider = scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
		}
		if (sc.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) sc;
			// Only the Class object is stored, while storageBean on the next line receives an
			// instance through getInstance.
			injected.selectAddressActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass();
			injected.storageBean = scope.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
		}
	}
}
