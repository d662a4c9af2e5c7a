/*
 * Binds four views of the flight details screen into fields of a FlightDetailsActivity, and lets
 * ClientAppScope name and create that activity through MetaProducerImpl. Unlike the other
 * activities here, it handles no saved state, injection or events, only view lookups.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FlightDetailsActivity_Metacode implements Metacode<FlightDetailsActivity>, FindViewMetacode<FlightDetailsActivity> {

  @Override
  public Class<FlightDetailsActivity> getMasterClass() {
    return FlightDetailsActivity.class;
  }

  @Override
  public void applyFindViews(FlightDetailsActivity master, Activity activity) {
    // Looking up from the decor view means the content layout must already be set, or every field
    // receives null.
    applyFindViews(master, activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(FlightDetailsActivity master, View view) {
    // The four lookups are independent, so their order does not matter. Each cast must match the
    // type of the view under that id in the layout, or a ClassCastException is thrown.
    master.airlineTextView = (android.widget.TextView) view.findViewById(R.id.flightDetailsActivity_airlineTextView);
    master.airlineLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(R.id.flightDetailsActivity_airlineLayout);
    master.airlineImageView = (android.widget.ImageView) view.findViewById(R.id.flightDetailsActivity_airlineImageView);
    master.airlineArrowImageView = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.flightDetailsActivity_airlineArrowImageView);
  }

  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer {

    public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public Class<? extends FlightDetailsActivity> getEntityClass() {
      return FlightDetailsActivity.class;
    }

    @Override
    public FlightDetailsActivity getInstance() {
      // Returns a fresh instance on every call.
      return new FlightDetailsActivity();
    }

    @Override
    public boolean isImplemented() {
      return true;
    }

  }
}
