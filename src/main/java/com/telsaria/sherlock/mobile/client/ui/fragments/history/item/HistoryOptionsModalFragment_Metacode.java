/*
 * Binds the view fields of HistoryOptionsModalFragment, injects its action executor, and saves and
 * restores its bookingDetails through a Bundle. applyFindViews resolves eighteen widgets,
 * including two FloatingActionButton controls and a ToolbarView. applySaveRetains and
 * applyRestoreRetains write and read the same key, so they must stay in step. inject handles only
 * ChinaAppScope, and unlike the other fragments here, injectStatic installs no provider and no
 * producer class is defined.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryOptionsModalFragment_Metacode implements Metacode<HistoryOptionsModalFragment>, FindViewMetacode<HistoryOptionsModalFragment>, RetainMetacode<HistoryOptionsModalFragment>, InjectMetacode<HistoryOptionsModalFragment> {
  public Class<HistoryOptionsModalFragment> getMasterClass() { return HistoryOptionsModalFragment.class; }

  public void applyFindViews(final HistoryOptionsModalFragment object, final Activity activity) {
    // Searching from the decor view finds these ids anywhere in the activity's window.
    applyFindViews(object, activity.getWindow().getDecorView());
  }

  public void applyFindViews(final HistoryOptionsModalFragment object, final View view) {
    // FloatingActionButton comes from the Material Components library; the layout elements with
    // these ids must be of that class or the cast fails.
    object.increasePassengerCountButton = ((FloatingActionButton) view.findViewById(R.id.historyOptionsModalFragment_increasePassengerCountButton));
    object.driverNoteLayout = ((LinearLayout) view.findViewById(R.id.historyOptionsModalFragment_driverNoteLayout));
    object.callerLayout = ((LinearLayout) view.findViewById(R.id.historyOptionsModalFragment_callerLayout));
    object.callerImageView = ((ImageView) view.findViewById(R.id.historyOptionsModalFragment_callerImageView));
    object.callerTitleTextView = ((TextView) view.findViewById(R.id.historyOptionsModalFragment_callerTitleTextView));
    object.callerPhoneTextView = ((TextView) view.findViewById(R.id.historyOptionsModalFragment_callerPhoneTextView));
    object.passengerListLayout = ((LinearLayout) view.findViewById(R.id.historyOptionsModalFragment_passengerListLayout));
    object.toolbarView = ((ToolbarView) view.findViewById(R.id.historyOptionsModalFragment_toolbarView));
    object.passengersImageView = ((ImageView) view.findViewById(R.id.historyOptionsModalFragment_passengersImageView));
    object.notesImageView = ((ImageView) view.findViewById(R.id.historyOptionsModalFragment_notesImageView));
    object.passengersLayout = ((LinearLayout) view.findViewById(R.id.historyOptionsModalFragment_passengersLayout));
    object.callerNameTextView = ((TextView) view.findViewById(R.id.historyOptionsModalFragment_callerNameTextView));
    object.decreasePassengerCountButton = ((FloatingActionButton) view.findViewById(R.id.historyOptionsModalFragment_decreasePassengerCountButton));
    object.notesTextView = ((TextView) view.findViewById(R.id.historyOptionsModalFragment_notesTextView));
    object.callerEmailTextView = ((TextView) view.findViewById(R.id.historyOptionsModalFragment_callerEmailTextView));
    object.passengerCountTextView = ((TextView) view.findViewById(R.id.historyOptionsModalFragment_passengerCountTextView));
    object.passengerCountLayout = ((LinearLayout) view.findViewById(R.id.historyOptionsModalFragment_passengerCountLayout));
    object.instructionListLayout = ((LinearLayout) view.findViewById(R.id.historyOptionsModalFragment_instructionListLayout));
  }

  public void applySaveRetains(final HistoryOptionsModalFragment object, final Bundle bundle) {
    // The key joins the class name and the field name, and restore must use exactly the same
    // string. The value is stored as a Serializable, and a null bookingDetails is stored as null.
    bundle.putSerializable("HistoryOptionsModalFragment_bookingDetails", object.bookingDetails);
  }

  public void applyRestoreRetains(final HistoryOptionsModalFragment object, final Bundle bundle) {
    // If the bundle lacks this key, getSerializable returns null and bookingDetails is overwritten
    // with null, so restore should only be given a bundle that save filled.
    object.bookingDetails = (BookingDetails) bundle.getSerializable("HistoryOptionsModalFragment_bookingDetails");
  }

  public void inject(final MetaScope<?> scope, final HistoryOptionsModalFragment object) {
    if (scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> __scope__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      // actionExecutor is the only injected field; a scope that does not match ChinaAppScope
      // leaves it unset.
      object.actionExecutor = __scope__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public void injectStatic(final MetaScope<?> scope) {
  }
}
