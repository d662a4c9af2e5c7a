/*
 * Adds an airline row to the arrival-details base screen, which gets its layout from
 * getContentLayout and its title from getTitleResId. The job being built lives in the base's
 * retainContext. initViews shows the job's airline if one is already set, and a tap on the row
 * opens the airline list in the action host for a result. On RESULT_OK the chosen airline is
 * stored in the job and its name is shown.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseArrivalDetailsActivity;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/** Details of the flight to be picked up from. */
@Producer
public class FlightDetailsActivity extends BaseArrivalDetailsActivity {

  /**
   * Request code for the airline list; onActivityResult matches it before reading the AIRLINE
   * extra.
   */
  private static final int AIRLINE_REQUEST = 3;

  @FindView
  protected ConstraintLayout airlineLayout;
  @FindView
  protected ImageView airlineImageView;
  @FindView
  protected TextView airlineTextView;
  @FindView
  protected AppCompatImageView airlineArrowImageView;

  @Override
  protected int getContentLayout() {
    return R.layout.activity__flight_details;
  }

  @Override
  protected int getTitleResId() {
    return R.string.flightDetailsActivity_title;
  }

  @Override
  public void initViews() {
    super.initViews();
    airlineLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Intent intent = new Intent(FlightDetailsActivity.this, baseActionActivityClass);
        intent.putExtra("FRAGMENT_CONTENT_TAG", "AIRLINES_FRAGMENT");
        intent.putExtra("CUSTOMER_TYPE", customerType);
        startActivityForResult(intent, AIRLINE_REQUEST);
      }
    });
    // An airline already in the job is shown; without one the text keeps its layout value.
    if (retainContext.job.airline != null) {
      airlineTextView.setText(retainContext.job.airline.name);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == AIRLINE_REQUEST && resultCode == RESULT_OK) {
      // The airline is written into the shared job, so it stays with the job after this screen.
      retainContext.job.airline = (Airline) data.getSerializableExtra("AIRLINE");
      airlineTextView.setText(retainContext.job.airline.name);
    }
  }
}
