/*
 * Edits the description of a lost item, either a new one for a booking or one passed in. It
 * returns the item to the parent fragment manager as a fragment result and calls no server.
 * onCreate reads the booking id and item from the arguments once and picks ADD when no item was
 * given, EDIT otherwise; the fields are marked @Retain. On submit, a new item gets a random id and
 * the current date. The item, booking id and action type then go out under RESULT_KEY, and the
 * screen goes back.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseSubmitModalFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

import java.util.Date;
import java.util.UUID;

/** Reports or edits a lost item; it goes back as RESULT_KEY. */
public class AddLostPropertyModalFragment extends BaseSubmitModalFragment {

  /**
   * LostPropertyModalFragment listens on this key and merges the returned item into its list.
   */
  public static final String RESULT_KEY = "AddLostPropertyModalFragment";
  /**
   * RemoveLostPropertyModalFragment uses the same keys for its arguments and its result.
   */
  public static final String LOST_PROPERTY = "LOST_PROPERTY";
  public static final String BOOKING_ID = "BOOKING_ID";
  public static final String ACTION_TYPE = "ACTION_TYPE";

  public enum ActionType {
    ADD,
    EDIT
  }

  @FindView
  protected CustomFontEditText editText;

  @Retain
  protected LostPropertyDto lostProperty;
  @Retain
  protected UUID bookingId;
  @Retain
  protected ActionType actionType;

  /** A null item reports a new one. */
  public static AddLostPropertyModalFragment newInstance(CustomerType customerType, UUID bookingId,
                              LostPropertyDto lostProperty) {
    AddLostPropertyModalFragment fragment = new AddLostPropertyModalFragment();
    Bundle arguments = customerTypeArguments(customerType);
    arguments.putSerializable(BOOKING_ID, bookingId);
    arguments.putSerializable(LOST_PROPERTY, lostProperty);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only on first creation. On recreation, the fields are left to their @Retain restore.
    if (savedInstanceState == null) {
      bookingId = (UUID) getArguments().getSerializable(BOOKING_ID);
      lostProperty = (LostPropertyDto) getArguments().getSerializable(LOST_PROPERTY);
      actionType = lostProperty == null ? ActionType.ADD : ActionType.EDIT;
    }
  }

  @Override
  public String getTitleText() {
    return getString(actionType == ActionType.ADD ? R.string.lostProperty_addTitle : R.string.lostProperty_editTitle);
  }

  @Override
  public int getContentLayoutResId() {
    return R.layout.fragment__modal_add_lost_property;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Prefilled only once. After recreation, the EditText's own saved state keeps what the user
    // typed.
    if (actionType == ActionType.EDIT && savedInstanceState == null) {
      editText.setText(lostProperty.description);
    }
  }

  @Override
  public void onPositiveButtonClick() {
    String description = editText.getText().toString().trim();
    if (StringUtils.isBlank(description)) {
      editText.setError(getString(R.string.lostProperty_descriptionError));
      return;
    }
    // EDIT keeps the passed item's id and date, so the receiving list can find the item by id and
    // replace it.
    if (actionType == ActionType.ADD) {
      lostProperty = new LostPropertyDto();
      lostProperty.id = UUID.randomUUID().toString();
      lostProperty.date = new Date();
    }
    lostProperty.description = description;
    Bundle result = new Bundle();
    result.putSerializable(LOST_PROPERTY, lostProperty);
    result.putSerializable(BOOKING_ID, bookingId);
    result.putSerializable(ACTION_TYPE, actionType);
    // Posted to the parent manager, where the list fragment registered its listener, before going
    // back to it.
    getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
    getActivity().onBackPressed();
  }
}
