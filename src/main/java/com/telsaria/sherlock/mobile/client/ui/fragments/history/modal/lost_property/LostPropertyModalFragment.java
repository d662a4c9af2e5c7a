/*
 * Manages the lost items of one booking. It shows a booking summary and lists items filtered by an
 * in-progress/finished switch. It opens the add, edit and remove modals in its own container.
 * Those modals answer through fragment results on the parent manager. The listeners registered in
 * onCreate update properties, send a save or remove request, and refresh the activity result and
 * the list. updateList filters properties into the adapter. Each change sets RESULT_OK with the
 * booking and the full list under LOST_PROPERTIES.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

import java.util.ArrayList;
import java.util.List;

/** The lost items of a booking; returned as LOST_PROPERTIES. */
public class LostPropertyModalFragment extends ChinaFragment {

  /**
   * Has the same value as the key in CancelBookingModalFragment and serves both as the argument
   * key and as the result extra.
   */
  private static final String BOOKING_HISTORY_ITEM = "BOOKING_HISTORY_ITEM";

  @FindView
  protected View switcherBox;

  @FindView
  protected ImageView dropoffTypeImageView, backButtonImageView, addButtonImageView;

  @FindView
  protected TextView pickupTextView, finishedButton, dropoffTextView, jobDateTextView, dropoffTypeTextView,
            inProgressButton;

  @FindView
  protected ProgressWheel listProgressBar;

  /**
   * Holds the full list across both tabs. It is changed locally as soon as a modal answers,
   * without waiting for the server.
   */
  @Retain
  protected ArrayList<LostPropertyDto> properties;
  @Retain
  protected BookingDetails bookingDetails;
  /**
   * True shows items not yet finished; false shows finished ones.
   */
  @Retain
  protected boolean inProgressMode;

  /**
   * Built again in every onCreate rather than retained. It starts empty and is filled by
   * updateList.
   */
  protected LostPropertyAdapter adapter;
  protected TextView emptyTextView;

  public static LostPropertyModalFragment newInstance(BookingDetails bookingDetails) {
    LostPropertyModalFragment fragment = new LostPropertyModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable(BOOKING_HISTORY_ITEM, bookingDetails);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation. The list is copied so local edits leave
    // bookingDetails.lostProperties untouched, a null list becomes empty, and the in-progress tab
    // is shown first.
    if (savedInstanceState == null) {
      bookingDetails = (BookingDetails) getArguments().getSerializable(BOOKING_HISTORY_ITEM);
      properties = bookingDetails.lostProperties != null
          ? new ArrayList<>(bookingDetails.lostProperties) : new ArrayList<LostPropertyDto>();
      inProgressMode = true;
    }
    // Only unfinished items open for editing; a tap on a finished item does nothing.
    adapter = new LostPropertyAdapter(null, new OnListItemSelectedListener<LostPropertyDto>() {
      @Override
      public void onItemSelected(LostPropertyDto item) {
        if (!item.finished) {
          open(AddLostPropertyModalFragment.newInstance(bookingDetails.customerType, bookingDetails.id, item));
        }
      }
    }, new SwipeToRemoveAdapter.OnItemRemoveListener<LostPropertyDto>() {
      @Override
      public void onItemRemove(LostPropertyDto item) {
        open(RemoveLostPropertyModalFragment.newInstance(bookingDetails.customerType, bookingDetails.id, item));
      }
    });
    // Registered with this fragment as the lifecycle owner, so a result posted while it is
    // replaced on the back stack is delivered once it is started again. The key matches what the
    // add modal sets.
    getParentFragmentManager().setFragmentResultListener(AddLostPropertyModalFragment.RESULT_KEY, this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        LostPropertyDto item = (LostPropertyDto) result.getSerializable(AddLostPropertyModalFragment.LOST_PROPERTY);
        // Matching is by id. An edited item replaces its entry in place, and a new item with a
        // fresh random id is appended.
        int index = indexOf(item);
        if (index >= 0) {
          properties.set(index, item);
        } else {
          properties.add(item);
        }
        // The local list is updated first and then sent. A server failure is only shown; the local
        // change is kept.
        send(item, true);
        onPropertiesChanged();
      }
    });
    // The remove modal's result uses the add modal's LOST_PROPERTY key for the item.
    getParentFragmentManager().setFragmentResultListener(RemoveLostPropertyModalFragment.RESULT_KEY, this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        LostPropertyDto item = (LostPropertyDto) result.getSerializable(AddLostPropertyModalFragment.LOST_PROPERTY);
        int index = indexOf(item);
        // If the item is not found, the list is left as is, but the remove request is still sent.
        if (index >= 0) {
          properties.remove(index);
        }
        send(item, false);
        onPropertiesChanged();
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_lost_property, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    jobDateTextView.setText(HistoryDetailsFragment.formatDate(bookingDetails.date));
    pickupTextView.setText(bookingDetails.pickupAddress);
    // A blank drop-off address switches the label to the as-directed text.
    boolean asDirected = StringUtils.isBlank(bookingDetails.dropoffAddress);
    dropoffTypeTextView.setText(asDirected ? R.string.history_asDirected : R.string.history_dropoff);
    dropoffTextView.setText(bookingDetails.dropoffAddress);
    listProgressBar.setVisibility(View.GONE);
    emptyTextView = view.findViewById(R.id.lostPropertyModalFragment_emptyTextView);
    RecyclerView recyclerView = view.findViewById(R.id.lostPropertyModalFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    backButtonImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().onBackPressed();
      }
    });
    addButtonImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        open(AddLostPropertyModalFragment.newInstance(bookingDetails.customerType, bookingDetails.id, null));
      }
    });
    OnOneClickAdapter switcherListener = new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The tapped button sets the mode: the in-progress button gives true and the finished
        // button gives false.
        inProgressMode = v == inProgressButton;
        updateList();
      }
    };
    inProgressButton.setOnClickListener(switcherListener);
    finishedButton.setOnClickListener(switcherListener);
    // First fill of the list, showing the retained tab.
    updateList();
  }

  protected void updateList() {
    inProgressButton.setSelected(inProgressMode);
    finishedButton.setSelected(!inProgressMode);
    // The selected tab is drawn at full opacity and the other at half.
    inProgressButton.setAlpha(inProgressMode ? 1f : 0.5f);
    finishedButton.setAlpha(inProgressMode ? 0.5f : 1f);
    List<LostPropertyDto> shown = new ArrayList<>();
    for (LostPropertyDto item : properties) {
      // Keeps items whose finished flag is the opposite of inProgressMode. For example,
      // inProgressMode true keeps items with finished false.
      if (item.finished != inProgressMode) {
        shown.add(item);
      }
    }
    adapter.setItems(shown);
    emptyTextView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
  }

  protected void onPropertiesChanged() {
    // Set on every change so that leaving at any moment returns the latest full list. Only the
    // list extra carries the changes; bookingDetails itself is not updated.
    getActivity().setResult(Activity.RESULT_OK, new Intent()
        .putExtra(BOOKING_HISTORY_ITEM, bookingDetails)
        .putExtra("LOST_PROPERTIES", properties));
    // Results arrive while a child modal has replaced this fragment and its view is gone. In that
    // case, onViewCreated rebuilds the list when the view returns.
    if (getView() != null) {
      updateList();
    }
  }

  protected void send(LostPropertyDto item, final boolean save) {
    final BookingRequest request = new BookingRequest(bookingDetails.customerType, String.valueOf(bookingDetails.id));
    request.lostProperty = item;
    // save selects saveLostProperty, otherwise removeLostProperty. The callback only shows a
    // failure, through a host that must be a BaseFragmentActivity.
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new CustomerRestAction<>(bookingDetails.customerType,
        HistoryRestService.class, service -> save ? service.saveLostProperty(request) : service.removeLostProperty(request)),
        result -> ((BaseFragmentActivity) getActivity()).showFailure(result));
  }

  private int indexOf(LostPropertyDto item) {
    for (int i = 0; i < properties.size(); i++) {
      // Entries without an id never match, so an item whose id is missing from the list is
      // appended on save.
      if (properties.get(i).id != null && properties.get(i).id.equals(item.id)) {
        return i;
      }
    }
    return -1;
  }

  /** Opens a modal over this one in the same host; back returns here. */
  protected void open(Fragment fragment) {
    // replace with getId() puts the new modal in this fragment's own container. addToBackStack
    // lets the child's back press restore this fragment with a new view. The animations slide the
    // modal in upward and out to the bottom on pop.
    getParentFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom)
        .replace(getId(), fragment)
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
