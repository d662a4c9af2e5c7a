/*
 * Wires MyAddressesActivity to the Jeta framework: it binds the address screen's view fields from
 * the window, supplies a producer that ClientAppScope uses to create or describe the activity, and
 * injects the details-activity class it needs. Views must be bound after the layout is set,
 * because otherwise each lookup returns null.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressesActivity_Metacode implements Metacode<MyAddressesActivity>,
    FindViewMetacode<MyAddressesActivity>, InjectMetacode<MyAddressesActivity> {
  public Class<MyAddressesActivity> getMasterClass() {
    return MyAddressesActivity.class;
  }

  @Override
  public void applyFindViews(MyAddressesActivity master, Activity activity) {
    // Delegates to the View overload using the window's root, so binding depends on setContentView
    // having run first.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(MyAddressesActivity master, View view) {
    // A missing id leaves the field null, and a view of the wrong type makes the cast throw
    // ClassCastException.
    master.toolbarView = (ToolbarView)view.findViewById(R.id.toolbar);
    master.emptyLayout = (ProfileRecyclerEmptyLayout)view.findViewById(R.id.myAddressesActivity_emptyLayout);
    master.contentScrollView = (NestedScrollView)view.findViewById(R.id.myAddressesActivity_contentScrollView);
    master.contentContainer = (LinearLayout)view.findViewById(R.id.myAddressesActivity_contentContainer);
    master.myAddressesTitleTextView = (CustomFontTextView)view.findViewById(R.id.myAddressesActivity_myAddressesTitleTextView);
    master.myAddressesRecycler = (RecyclerView)view.findViewById(R.id.myAddressesActivity_myAddressesRecycler);
    master.globalAddressesRecycler = (RecyclerView)view.findViewById(R.id.myAddressesActivity_globalAddressesRecycler);
    master.progressBar = (ProgressWheel)view.findViewById(R.id.myAddressesActivity_progressBar);
    master.progressContainer = (LinearLayout)view.findViewById(R.id.myAddressesActivity_progressContainer);
    master.myAddressesLayout = (LinearLayout)view.findViewById(R.id.myAddressesActivity_myAddressesLayout);
    master.cityProfileHeaderView = (CityProfileHeaderView2)view.findViewById(R.id.myAddressesActivity_cityProfileHeaderView);
    master.globalAddressesLayout = (LinearLayout)view.findViewById(R.id.myAddressesActivity_globalAddressesLayout);
  }

  /**
   * Producer registered with ClientAppScope for this activity; isImplemented always reports true.
   */
  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

    @Override
    public Class<? extends MyAddressesActivity> getEntityClass() {
      return MyAddressesActivity.class;
    }

    @Override
    public MyAddressesActivity getInstance() {
      // Returns a new instance on every call with no caching.
      return new MyAddressesActivity();
    }
  }

  @Override
  public void inject(MetaScope<?> metaScope, MyAddressesActivity master) {
    // Only a scope assignable to ClientAppScope fills myAddressDetailsActivity; any other scope
    // leaves the field as it was.
    if (metaScope.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl<?> scope = (ClientAppScope_Metacode.MetaScopeImpl<?>) metaScope;
      // Stores the Class object rather than an instance of the details activity.
      master.myAddressDetailsActivity = scope.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  /**
   * There are no static fields to inject, so this is empty.
   */
  @Override
  public void injectStatic(MetaScope<?> metaScope) {
  }
}
