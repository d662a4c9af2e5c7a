/*
 * Lists the meeting points handed in with an address, filters them by the search text and returns
 * the choice; it stands alone rather than extending BaseAddressListModalFragment and borrows only
 * its matches method. Arguments fill the @Retain fields on first creation, the adapter starts with
 * every meeting point, and each search edit swaps in the matching subset. Choosing a row, or the
 * no-meeting-point row when shown, sets RESULT_OK with the parent under ADDRESS and the choice, or
 * null, under MEETING_POINT, then finishes the activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;

import java.util.ArrayList;
import java.util.List;

/** Meeting points of an address; the chosen one goes back as MEETING_POINT. */
public class MeetingPointListModalFragment extends ChinaFragment {

  private static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ADDRESS = "ADDRESS";
  private static final String MEETING_POINTS = "MEETING_POINTS";
  private static final String MEETING_POINT_REQUIRED = "MEETING_POINT_REQUIRED";

  public static Provider<MeetingPointListModalFragment> provider;

  @FindView
  protected SearchToolbarView searchToolbarView;

  @FindView
  protected LinearLayout noMeetingPointLayout;

  @FindView
  protected TextView noMeetingPointTextView;

  @Retain
  protected CustomerType selectedCustomerType;
  @Retain
  protected Address parentAddress;
  /**
   * The full list; the adapter keeps its own filtered copy, so searching never shrinks this one.
   */
  @Retain
  protected ArrayList<Address> meetingPoints;

  protected AddressAdapter<Address> adapter;

  public static MeetingPointListModalFragment newInstance(CustomerType customerType, Address address,
                              ArrayList<Address> meetingPoints, boolean isMeetingPointRequired) {
    MeetingPointListModalFragment fragment = new MeetingPointListModalFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    arguments.putSerializable(ADDRESS, address);
    arguments.putSerializable(MEETING_POINTS, meetingPoints);
    arguments.putBoolean(MEETING_POINT_REQUIRED, isMeetingPointRequired);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the @Retain fields keep their values instead of being read again.
    if (savedInstanceState == null) {
      selectedCustomerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE);
      parentAddress = (Address) getArguments().getSerializable(ADDRESS);
      meetingPoints = (ArrayList<Address>) getArguments().getSerializable(MEETING_POINTS);
    }
    // A missing list becomes an empty one, so the adapter and the search loop have something to
    // walk.
    if (meetingPoints == null) {
      meetingPoints = new ArrayList<>();
    }
    // Built with the full list, so every meeting point shows before any search text is typed.
    adapter = new AddressAdapter<>(meetingPoints, R.drawable.ic_address_meeting_point, new OnListItemSelectedListener<Address>() {
      @Override
      public void onItemSelected(Address meetingPoint) {
        returnResult(meetingPoint);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__meeting_point_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title is the parent's label, its favourite name when it has one, or a generic title when
    // there is no parent.
    searchToolbarView.setTitle(parentAddress != null ? AddressAdapter.getLabel(parentAddress) : getString(R.string.address_meetingPointsTitle));
    searchToolbarView.addLeftButton(R.drawable.ic_address_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().onBackPressed();
      }
    });
    searchToolbarView.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        // Same rule as the other pick lists: blank text keeps all points, otherwise a
        // case-insensitive match of the trimmed text against each label.
        List<Address> shown = new ArrayList<>();
        for (Address meetingPoint : meetingPoints) {
          if (BaseAddressListModalFragment.matches(AddressAdapter.getLabel(meetingPoint), s.toString())) {
            shown.add(meetingPoint);
          }
        }
        adapter.setItems(shown);
      }
    });
    // Coloured for the customer type chosen when the list opened.
    noMeetingPointTextView.setTextColor(UiHelper.getCustomerTypePrimaryColor(selectedCustomerType));
    // Not retained, so it is read from the arguments on each view creation.
    boolean required = getArguments().getBoolean(MEETING_POINT_REQUIRED);
    // When a meeting point is required the skip row is hidden, and the user has to pick one or go
    // back.
    noMeetingPointLayout.setVisibility(required ? View.GONE : View.VISIBLE);
    noMeetingPointLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Null tells the caller that no meeting point was chosen, while the address still comes
        // back.
        returnResult(null);
      }
    });
    RecyclerView recyclerView = view.findViewById(R.id.meetingPointListModalFragment_recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  protected void returnResult(Address meetingPoint) {
    Intent data = new Intent();
    // The parent address goes back in both cases, so the caller gets it even when no meeting point
    // is chosen.
    data.putExtra(ADDRESS, parentAddress);
    data.putExtra("MEETING_POINT", meetingPoint);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
