/*
 * Loads the customer's discounts once in initViews. When the response is successful and holds at
 * least one discount, they are shown in a RecyclerView that takes the place of the layout's second
 * child. The request goes through ActionExecutor as a CustomerRestAction calling loadDiscounts
 * with the current customerType. A failed or empty result leaves the inflated layout unchanged and
 * shows no message.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile.discount;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountAdapter;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

import java.util.ArrayList;

/** The customer's discounts. */
@Producer
public class ProfileDiscountListActivity extends BaseFragmentActivity {

  @FindView
  protected ToolbarView toolbarView;

  @Inject
  protected SharedPreferences prefs;
  @Inject
  protected ActionExecutor actionExecutor;

  @Override
  public void initViews() {
    setContentView(R.layout.activity__profile_discount_list);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_navigation_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        finish();
      }
    });
    toolbarView.setTitle(R.string.profileDiscountListActivity_title);
    actionExecutor.execute(new CustomerRestAction<>(customerType, ProfileRestService.class,
        service -> service.loadDiscounts(new CustomerTypeRequest(customerType))), result -> {
          if (result.isSuccessful() && result.value.discounts != null && !result.value.discounts.isEmpty()) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the map's keys as a list, in the map's own iteration order,
            // together with the map itself.
            list.setAdapter(new DiscountAdapter<>(new ArrayList<>(result.value.discounts.keySet()), result.value.discounts,
                customerType, null));
            // The toolbar's parent must hold a child at index 1. That child is removed, and the
            // list is appended after the last remaining child.
            ViewGroup root = (ViewGroup) toolbarView.getParent();
            root.removeViewAt(1);
            root.addView(list);
          }
        });
  }
}
