/*
 * Binds the toolbar view, subscribes the activity to one event type, and fills its dependency
 * fields from a scope. applySubscribers registers the activity's handler for
 * CheckPolicyAgreementEvent on the given bus and returns the registrations to the caller. inject
 * reads ActivityScope and ClientAppScope separately, and each check fills only its own field.
 * Unlike the two activities above, this class keeps no state through a Bundle.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.view.View;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class BaseToolbarActivity_Metacode implements Metacode<BaseToolbarActivity>, FindViewMetacode<BaseToolbarActivity>, SubscriberMetacode<BaseToolbarActivity>, InjectMetacode<BaseToolbarActivity> {

	public Class<BaseToolbarActivity> getMasterClass() {
		return BaseToolbarActivity.class;
	}

	@Override
	public void applyFindViews(BaseToolbarActivity master, Activity view) {
		applyFindViews(master, view.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(BaseToolbarActivity master, View view) {
		// A missing toolbar id leaves the field null, and a view of another type throws
		// ClassCastException.
		master.toolbar = (ToolbarView) view.findViewById(R.id.toolbar);
	}

	@Override
	public SubscriptionHandler applySubscribers(EventBus eventBus, final BaseToolbarActivity master) {
		// The handler collects each registration returned by eventBus.register, keyed by event
		// class, so the caller holds everything this method subscribed.
		SubscriptionHandler subscriptionHandler = new SubscriptionHandler();
		Class eventClass0 = BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent.class;
		// The method reference is bound to this master object, so events published while the
		// registration is held reach this one activity instance.
		EventObserver<BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent> eventObserver0 = master::onCheckPolicyAgreementEvent;
		subscriptionHandler.add(BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent.class, eventBus.register(eventClass0, eventObserver0, 0));
		return subscriptionHandler;
	}

	@Override
	public void injectStatic(MetaScope<?> scope) {
	}

	@Override
	public void inject(MetaScope<?> sc, BaseToolbarActivity injected) {
		if (sc.isAssignable(ActivityScope.class)) {
			// A raw MetaScopeImpl is used here, and the cast throws if an ActivityScope is some
			// other implementation.
			ActivityScope_Metacode.MetaScopeImpl scope = (ActivityScope_Metacode.MetaScopeImpl) sc;
			injected.dialogManager = scope.com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer().getInstance();
		}
		if (sc.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) sc;
			// Stores a Class object from getEntityClass, not an activity instance.
			injected.baseActionActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
		}
	}
}
