/*
 * Standalone modal that shows a message with an optional icon and title and a button tinted by
 * customer type. The button closes the modal by popping its fragment manager's back stack.
 * newInstance packs every value into arguments, onCreate copies them to @Retain fields on first
 * creation only, and onViewCreated applies them. Destruction hands the host to
 * ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/** A message with an optional icon and title; its button closes it. */
public class MessageModalFragment extends ChinaFragment {

  private static final String ICON_RES_ID = "ICON_RES_ID";
  private static final String TITLE = "TITLE";
  private static final String MESSAGE = "MESSAGE";
  private static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";

  @FindView
  protected TextView titleTextView;
  @FindView
  protected TextView messageTextView;
  @FindView
  protected ImageView titleIconImageView;
  @FindView
  protected CustomerTypeButton positiveButton;

  @Retain
  protected CustomerType customerType;
  @Retain
  protected int iconResId;
  @Retain
  protected String message;
  @Retain
  protected String title;

  public static MessageModalFragment newInstance(int iconResId, String title, String message, CustomerType customerType) {
    MessageModalFragment fragment = new MessageModalFragment();
    Bundle arguments = new Bundle();
    arguments.putInt(ICON_RES_ID, iconResId);
    arguments.putString(TITLE, title);
    arguments.putString(MESSAGE, message);
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Icon 0 and a null title hide both views, leaving only the message and the button.
   */
  public static MessageModalFragment newInstance(String message, CustomerType customerType) {
    return newInstance(0, null, message, customerType);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a first creation reads the arguments; on re-creation the @Retain fields keep their
    // values. A missing ICON_RES_ID reads as 0, which means no icon.
    if (savedInstanceState == null) {
      iconResId = getArguments().getInt(ICON_RES_ID);
      title = getArguments().getString(TITLE);
      message = getArguments().getString(MESSAGE);
      customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_message, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // 0 is the no-icon value; any other value is set as the image resource.
    if (iconResId != 0) {
      titleIconImageView.setImageResource(iconResId);
    } else {
      titleIconImageView.setVisibility(View.GONE);
    }
    titleTextView.setText(title);
    titleTextView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    // The message view stays visible even when message is null, unlike the title.
    messageTextView.setText(message);
    positiveButton.setCustomerType(customerType);
    positiveButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Popped directly, so it also closes over screens whose back is ignored.
        getParentFragmentManager().popBackStack();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Once a pop leaves the back stack empty, this finishes the host activity, unless the destroy
    // comes from a configuration change.
    ModalHost.finishIfLast(this);
  }
}
