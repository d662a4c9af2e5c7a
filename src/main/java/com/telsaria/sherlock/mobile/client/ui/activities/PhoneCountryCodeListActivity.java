/*
 * Loads the phone country codes through a ProfileModel that this activity observes. When the task
 * succeeds, it fills a plain list with "name code" labels. A tapped row returns its code in the
 * "COUNTRY_CODE" extra with RESULT_OK and closes the screen. The observer is registered before
 * loading starts so the result callbacks reach this activity, and the model is released when the
 * activity is destroyed.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PhoneCountryCodesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.PhoneCountryCodesResponse.CountryCode;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;

import org.brooth.jeta.inject.Producer;

import java.util.ArrayList;
import java.util.List;

/** The phone country codes (task 89); the chosen one goes back. */
@Producer
public class PhoneCountryCodeListActivity extends BaseTitledActivity implements ActiveModel.Observer {

  /**
   * Owned by this activity and released in onDestroy.
   */
  protected final ProfileModel profileModel = new ProfileModel();
  protected ListView listView;

  @Override
  protected int getTitleResId() {
    return R.string.phoneCountryCodeListActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.phoneCountryCodeListActivity_message;
  }

  @Override
  public void initViews() {
    super.initViews();
    listView = addList(new ListView(this));
    profileModel.registerObserver(this);
    profileModel.loadPhoneCountryCodes();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    profileModel.release();
  }

  @Override
  public void onTaskStarted(int taskId) {
  }

  @Override
  public void onTaskSucceeded(RestActionResult result, int taskId) {
    // Kept final because the click listener reads the tapped entry from it by position.
    final List<CountryCode> codes = ((PhoneCountryCodesResponse) result.value).countryCodes;
    List<String> labels = new ArrayList<>();
    for (CountryCode code : codes) {
      // Labels follow the order of codes, so a row's position is its index in codes. For example,
      // name "France" and code "+33" show as "France +33".
      labels.add(code.name + " " + code.code);
    }
    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    listView.setOnItemClickListener((parent, view, position, id) -> {
      setResult(RESULT_OK, new Intent().putExtra("COUNTRY_CODE", codes.get(position)));
      finish();
    });
  }

  @Override
  public void onTaskFailed(RestActionResult result, int taskId) {
    onCheckWsConnectionProblem(result);
  }
}
