/*
 * Confirms removing a lost item. On yes, it posts the item and booking id to the parent fragment
 * manager under RESULT_KEY, using the same bundle keys as AddLostPropertyModalFragment, and then
 * goes back. It calls no server itself. LostPropertyModalFragment drops the item from its list and
 * sends the remove request when the result arrives.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

import org.brooth.androjeta.retain.Retain;

import java.util.UUID;

/** Asks whether to remove a lost item; on yes it goes back as RESULT_KEY. */
public class RemoveLostPropertyModalFragment extends BaseConfirmModalFragment {

  /**
   * Must differ from the add modal's key, because the list fragment decides between save and
   * remove by which key answered.
   */
  public static final String RESULT_KEY = "RemoveLostPropertyModalFragment";

  @Retain
  protected UUID bookingId;
  @Retain
  protected LostPropertyDto lostProperty;

  public static RemoveLostPropertyModalFragment newInstance(CustomerType customerType, UUID bookingId,
                               LostPropertyDto lostProperty) {
    RemoveLostPropertyModalFragment fragment = new RemoveLostPropertyModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable(AddLostPropertyModalFragment.BOOKING_ID, bookingId);
    arguments.putSerializable(AddLostPropertyModalFragment.LOST_PROPERTY, lostProperty);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only on first creation. On recreation, the @Retain fields keep the item and booking id.
    if (savedInstanceState == null) {
      bookingId = (UUID) getArguments().getSerializable(AddLostPropertyModalFragment.BOOKING_ID);
      lostProperty = (LostPropertyDto) getArguments().getSerializable(AddLostPropertyModalFragment.LOST_PROPERTY);
    }
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.lostProperty_removeTitle);
  }

  @Override
  protected String getMessageText() {
    // The item's description serves as the message, so a non-null item is required here.
    return lostProperty.description;
  }

  @Override
  protected String getPositiveButtonText() {
    return getString(R.string.lostProperty_remove);
  }

  @Override
  protected void onPositiveButtonClick() {
    Bundle result = new Bundle();
    result.putSerializable(AddLostPropertyModalFragment.BOOKING_ID, bookingId);
    result.putSerializable(AddLostPropertyModalFragment.LOST_PROPERTY, lostProperty);
    // Posted before going back, so the list fragment receives it once it is started again.
    getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
    getActivity().onBackPressed();
  }
}
