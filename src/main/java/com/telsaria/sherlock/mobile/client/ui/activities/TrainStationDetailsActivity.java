/*
 * Reuses the arrival details base activity with the shared arrival details layout, changing only
 * the title to the train station one.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity;

import org.brooth.jeta.inject.Producer;

/** Details of a train to be picked up from. */
@Producer
public class TrainStationDetailsActivity extends BaseArrivalDetailsActivity {

  @Override
  protected int getContentLayout() {
    return R.layout.activity__arrival_details;
  }

  @Override
  protected int getTitleResId() {
    return R.string.trainStationDetailsActivity_title;
  }
}
