/*
 * Lists the customer's past bookings inside the titled base screen and opens a booking as
 * fragments over the list. initViews builds the adapter, the list and two empty containers below
 * it. onResume reloads the history from the server each time and passes the bookings through
 * shown, a hook that subclasses override to filter. Tapping a row calls open, another hook, which
 * adds the details and action-menu fragments as one back-stack entry; a back-stack listener hides
 * the list while any entry exists. A RESULT_OK from a child screen, other than a lost-property
 * one, clears the back stack and so returns to the list.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseTitledActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryActionMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.lost_property.LostPropertyListAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.jeta.inject.Producer;

import java.util.List;

/** Past bookings from the server; a tap shows one's details and action menu. */
@Producer
public class HistoryListActivity extends BaseTitledActivity {

  protected LostPropertyListAdapter adapter;
  protected RecyclerView list;

  @Override
  protected int getTitleResId() {
    return R.string.historyListActivity_title;
  }

  @Override
  protected int getMessageResId() {
    return R.string.historyListActivity_message;
  }

  @Override
  public void initViews() {
    super.initViews();
    // Created with no items; rows arrive from the request made in onResume.
    adapter = new LostPropertyListAdapter(null, new OnListItemSelectedListener<BookingDetails>() {
      @Override
      public void onItemSelected(BookingDetails booking) {
        open(booking);
      }
    });
    list = addList(adapter);
    // Empty containers with fixed ids, added after the list, so that open can place fragments by
    // these ids.
    addList(new FrameLayout(this)).setId(R.id.historyListActivity_detailsContainer);
    addList(new FrameLayout(this)).setId(R.id.historyListActivity_menuContainer);
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // Runs after every back-stack change: with 0 entries the list returns, otherwise it hides
    // under the open booking.
    fragmentManager.addOnBackStackChangedListener(() ->
        list.setVisibility(fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloaded on every resume, so returning from a child screen shows fresh data; a failed call
    // or null bookings leave the previous rows in place.
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(customerType,
        HistoryRestService.class, service -> service.loadHistory(new CustomerTypeRequest(customerType))), result -> {
          if (result.isSuccessful() && result.value.bookings != null) {
            adapter.setItems(shown(result.value.bookings));
          }
        });
  }

  /** A cancel, hide or feedback is done: back to the list, which onResume loads again. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Excluding the lost-property request keeps the open booking after a lost-item report; any
    // other OK result clears the whole stack.
    if (resultCode == RESULT_OK && requestCode != HistoryActionMenuFragment.LOST_PROPERTY_REQUEST_CODE) {
      getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  /**
   * Identity here; subclasses narrow the list.
   */
  protected List<BookingDetails> shown(List<BookingDetails> bookings) {
    return bookings;
  }

  protected void open(BookingDetails booking) {
    // Both fragments go in one transaction and one back-stack entry, so a single back press
    // removes both and the listener shows the list again.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.historyListActivity_detailsContainer, HistoryDetailsFragment.newInstance(booking))
        .add(R.id.historyListActivity_menuContainer, HistoryActionMenuFragment.newInstance(booking))
        .addToBackStack(null)
        .commit();
  }
}
