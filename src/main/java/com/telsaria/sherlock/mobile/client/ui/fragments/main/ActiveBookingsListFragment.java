/*
 * Hosts a swipe-to-remove list of active bookings. On first creation the list comes from the
 * arguments; @Retain keeps it across recreation, and the adapter built by the injected MetaFactory
 * receives it when the view is created. Swipe removals delete items from the current list.
 * onUpdateActiveJobEvent swaps in a fresh copy and pushes it to the adapter if the view exists.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/** The user's active bookings; UpdateActiveJobsEvent replaces the list. */
public class ActiveBookingsListFragment extends ChinaFragment {

  private static final String ARG_ACTIVE_BOOKINGS_LIST = "ACTIVE_BOOKINGS_LIST";
  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";

  /**
   * Lets injection supply the adapter, so the fragment never constructs ActiveBookingsListAdapter
   * itself.
   */
  public interface MetaFactory {
    ActiveBookingsListAdapter getActiveBookingsListAdapter(List<BookingListDto> bookings,
                                SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto> onItemDeleteListener,
                                OnListItemSelectedListener<BookingListDto> onListItemSelectedListener);
  }

  @Inject
  protected MetaFactory factory;

  /**
   * Holds the list shown and edited by swipes; from onCreate on it is never null.
   */
  @Retain
  protected ArrayList<BookingListDto> activeBookings;
  @Retain
  protected CustomerType customerType;

  /** Not kept across recreation (it holds the activity). */
  protected OnListItemSelectedListener<BookingListDto> onListItemSelectedListener;
  protected ActiveBookingsListAdapter adapter;

  public static ActiveBookingsListFragment newInstance(ArrayList<BookingListDto> activeBookings, CustomerType customerType,
                             OnListItemSelectedListener<BookingListDto> onListItemSelectedListener) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_ACTIVE_BOOKINGS_LIST, activeBookings);
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    ActiveBookingsListFragment fragment = new ActiveBookingsListFragment();
    fragment.setArguments(args);
    // Assigned directly, outside the arguments Bundle.
    fragment.onListItemSelectedListener = onListItemSelectedListener;
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments are read only when no list is present yet, so a list already changed by swipes
    // or updates is not reset to the original one.
    if (activeBookings == null && getArguments() != null) {
      activeBookings = (ArrayList<BookingListDto>) getArguments().getSerializable(ARG_ACTIVE_BOOKINGS_LIST);
      customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
    }
    // Missing arguments and a null list both fall back to an empty list.
    if (activeBookings == null) {
      activeBookings = new ArrayList<>();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__active_bookings_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recyclerView = view.findViewById(R.id.activeBookingsListFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The removal callback reads the activeBookings field when it fires, so after an update it
    // removes from the new list, not from the one passed here.
    adapter = factory.getActiveBookingsListAdapter(activeBookings, new SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto>() {
      @Override
      public void onItemRemove(BookingListDto item) {
        activeBookings.remove(item);
      }
    }, onListItemSelectedListener);
    recyclerView.setAdapter(adapter);
    adapter.attachSwipeToRemove(recyclerView);
  }

  public void onUpdateActiveJobEvent(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
    Logger.INSTANCE.d("Update active jobs event");
    // Copies the event's list so swipe removals never change event.bookings; null means there are
    // no active bookings.
    activeBookings = event.bookings != null ? new ArrayList<>(event.bookings) : new ArrayList<BookingListDto>();
    // Before onViewCreated there is no adapter, and the stored list is picked up once the view is
    // created.
    if (adapter != null) {
      adapter.setItems(activeBookings);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
