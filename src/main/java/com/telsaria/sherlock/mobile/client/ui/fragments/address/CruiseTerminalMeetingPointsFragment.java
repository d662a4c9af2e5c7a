/*
 * Reuses TerminalsFragment for a list of meeting points, changing only the title and the row icon.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import java.util.List;

/** The meeting points of a cruise terminal given by the caller. */
public class CruiseTerminalMeetingPointsFragment extends TerminalsFragment {

  public static CruiseTerminalMeetingPointsFragment newInstance(CustomerType customerType, AddressSearchType addressSearchType,
                                 List<Address> terminals, String parentAddressName) {
    CruiseTerminalMeetingPointsFragment fragment = new CruiseTerminalMeetingPointsFragment();
    // Passes the customer type, search type, given addresses and parent name through
    // TerminalsFragment's arguments helper.
    fragment.setArguments(arguments(customerType, addressSearchType, terminals, parentAddressName));
    return fragment;
  }

  @Override
  protected int getTitleResId() {
    return R.string.address_meetingPointsTitle;
  }

  @Override
  protected int getIconResId() {
    // The same meeting point drawable that MeetingPointListModalFragment uses for its rows.
    return R.drawable.ic_address_meeting_point;
  }
}
