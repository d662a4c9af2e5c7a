/*
 * Template for confirmation screens. Subclasses supply texts through overridable getters and may
 * override the button actions, while this class inflates one shared layout and fills it. onCreate
 * reads the customer type from arguments built by customerTypeArguments. onViewCreated sets each
 * text view, hides any whose getter returned null, tints the title icon and positive button for
 * the customer type, and sends clicks to onPositiveButtonClick and onNegativeButtonClick. By
 * default the positive button sets RESULT_OK before going back and the negative one only goes
 * back. onDestroy passes the fragment to ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.ui.FindView;

/** A confirmation; a null text hides its view. */
public abstract class BaseConfirmModalFragment extends ChinaFragment {

  /**
   * The key shared by customerTypeArguments and onCreate; a subclass's newInstance must build its
   * arguments with one or the other for the tint to apply.
   */
  public static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";

  @FindView
  protected CustomerTypeButton positiveButton;
  @FindView
  protected FrameLayout additionalContentLayout;
  @FindView
  protected TextView titleTextView;
  @FindView
  protected TextView messageTextView;
  @FindView
  protected TextView headerTextView;
  @FindView
  protected TextView negativeButtonTextView;
  @FindView
  protected ImageView titleIconImageView;

  protected CustomerType customerType;

  protected static Bundle customerTypeArguments(CustomerType customerType) {
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    return arguments;
  }

  /**
   * The only required override; message and header default to null and so are hidden unless a
   * subclass overrides them.
   */
  protected abstract String getTitleText();

  protected String getMessageText() {
    return null;
  }

  protected String getHeaderText() {
    return null;
  }

  protected int getIconResId() {
    return R.drawable.ic_modal_title;
  }

  protected String getPositiveButtonText() {
    return getString(R.string.modal_ok);
  }

  protected String getNegativeButtonText() {
    return getString(R.string.modal_cancel);
  }

  /**
   * The result is set before going back, so the caller sees RESULT_OK; the negative path leaves
   * the result unset.
   */
  protected void onPositiveButtonClick() {
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().onBackPressed();
  }

  protected void onNegativeButtonClick() {
    getActivity().onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, customerType stays null and is passed as null to the button and to the
    // colour lookup.
    if (getArguments() != null) {
      customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_base_confirm, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setText(headerTextView, getHeaderText());
    setText(titleTextView, getTitleText());
    setText(messageTextView, getMessageText());
    setText(negativeButtonTextView, getNegativeButtonText());
    // The positive button is a CustomerTypeButton passed as a TextView, so a null text hides it
    // the same way as the other views.
    setText(positiveButton, getPositiveButtonText());
    positiveButton.setCustomerType(customerType);
    titleIconImageView.setImageResource(getIconResId());
    titleIconImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    positiveButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onPositiveButtonClick();
      }
    });
    negativeButtonTextView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onNegativeButtonClick();
      }
    });
  }

  /**
   * Text and visibility are set together, so null hides the view and any non-null text, even an
   * empty one, shows it.
   */
  private static void setText(TextView textView, String text) {
    textView.setText(text);
    textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
