/*
 * Shared frame for modal pickers. It inflates a fixed layout and nests the subclass's content
 * layout inside it. It then wires the toolbar title, an optional message, an optional ASAP row and
 * the OK / Cancel buttons. The title, ASAP label and message travel in the Bundle built by
 * arguments(); they are copied to fields on first creation and applied in onViewCreated. Results
 * go to the host activity: ASAP and sendResult set RESULT_OK and then press back, while Cancel
 * presses back without a result. Destruction hands the host to ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/** A picker modal: title, message, the subclass's picker, ASAP, OK / Cancel. */
public abstract class BaseNumberPickerModalFragment extends ChinaFragment {

  public static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";
  /** Result extra: true when the ASAP choice was taken instead of a picked value. */
  public static final String ASAP = "ASAP";

  @FindView
  protected AppCompatButton positiveButton;
  @FindView
  protected View buttonsDivider;
  @FindView
  protected RelativeLayout asapLayout;
  @FindView
  protected AppCompatButton negativeButton;
  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected LinearLayout buttonsLayout;
  @FindView
  protected TextView asapTextView;
  @FindView
  protected TextView messageTextView;

  /**
   * -1 means no title, so onViewCreated leaves the toolbar title as the layout sets it.
   */
  @Retain
  protected int titleId = -1;
  /**
   * -1 means no ASAP choice: the ASAP row is hidden and gets no click listener.
   */
  @Retain
  protected int asapButtonTextId = -1;
  @Retain
  protected String message;

  protected CustomerType customerType;

  @LayoutRes
  protected abstract int getContentLayoutResId();

  protected abstract void onPositiveButtonClick();

  /**
   * Presses back without calling setResult, so the caller sees any result set earlier, or
   * RESULT_CANCELED if there was none.
   */
  protected void onNegativeButtonClick() {
    getActivity().onBackPressed();
  }

  protected void onAsapButtonClick() {
    sendResult(new Intent().putExtra(ASAP, true));
  }

  /**
   * Sets the result on the host activity rather than on the fragment, then presses back.
   * Subclasses can call this from onPositiveButtonClick with the picked value.
   */
  protected void sendResult(Intent data) {
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().onBackPressed();
  }

  /**
   * Pass -1 for either id, or null for message, to drop that part. For example, arguments(type,
   * -1, -1, null) yields a bare picker with only OK / Cancel.
   */
  protected static Bundle arguments(CustomerType customerType, int titleId, int asapButtonTextId, String message) {
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    arguments.putInt("TITLE_ID", titleId);
    arguments.putInt("ASAP_BUTTON_TEXT_ID", asapButtonTextId);
    arguments.putString("MESSAGE", message);
    return arguments;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are required; a fragment created without them fails on the next line, so build it
    // with arguments().
    Bundle arguments = getArguments();
    customerType = (CustomerType) arguments.getSerializable(CUSTOMER_TYPE);
    // Only a first creation copies these values from the arguments; on re-creation the @Retain
    // fields keep what they hold.
    if (savedInstanceState == null) {
      titleId = arguments.getInt("TITLE_ID", -1);
      asapButtonTextId = arguments.getInt("ASAP_BUTTON_TEXT_ID", -1);
      message = arguments.getString("MESSAGE");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment__modal_base_number_picker, container, false);
    ViewGroup content = view.findViewById(R.id.baseNumberPickerModalFragment_contentLayout);
    // The subclass layout is attached inside the content container of the shared frame, so
    // getContentLayoutResId must return a valid layout.
    inflater.inflate(getContentLayoutResId(), content, true);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (titleId != -1) {
      toolbarView.setTitle(getString(titleId));
    }
    messageTextView.setText(message);
    messageTextView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    if (asapButtonTextId != -1) {
      asapTextView.setText(asapButtonTextId);
      asapLayout.setOnClickListener(new OnOneClickAdapter() {
        @Override
        public void onOneClick(View v) {
          onAsapButtonClick();
        }
      });
    } else {
      asapLayout.setVisibility(View.GONE);
    }
    positiveButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onPositiveButtonClick();
      }
    });
    negativeButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onNegativeButtonClick();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Finishes the host activity when its fragment back stack is empty and the destroy is not part
    // of a configuration change.
    ModalHost.finishIfLast(this);
  }
}
