/*
 * Shared frame for submit-style modals. It inflates a fixed layout, nests the subclass content
 * layout in it, and wires the title bar and the positive / negative buttons to the abstract hooks.
 * The title text comes from getTitleText, and the title icon is tinted with the customer-type
 * primary colour. The left title-bar image acts as a second cancel, and the right one is hidden.
 * startProgress and stopProgress swap the buttons for a progress bar while a request runs.
 * Destruction hands the host to ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindView;

/** Modal with a title bar, a content area and positive / negative buttons. */
public abstract class BaseSubmitModalFragment extends ChinaFragment {

  public static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";

  @FindView
  protected CustomFontTextView titleTextView;
  @FindView
  protected ConstraintLayout fragmentLayout;
  @FindView
  protected ImageView leftButtonImageView;
  @FindView
  protected ImageView titleIconImageView;
  @FindView
  protected RelativeLayout contentLayout;
  @FindView
  protected ImageView rightButtonImageView;
  @FindView
  protected SubmitGroupButtonsContainer submitGroupButtonsContainer;

  /**
   * Looked up by id in onViewCreated, so they are null before it; startProgress and stopProgress
   * must not run earlier.
   */
  protected Button positiveButton;
  protected Button negativeButton;
  protected View progressBar;

  /** Set from the CUSTOMER_TYPE argument or directly by a factory. */
  public CustomerType customerType;

  public abstract String getTitleText();

  @LayoutRes
  public abstract int getContentLayoutResId();

  public abstract void onPositiveButtonClick();

  public void onNegativeButtonClick() {
    getActivity().onBackPressed();
  }

  protected static Bundle customerTypeArguments(CustomerType customerType) {
    Bundle arguments = new Bundle();
    arguments.putSerializable(CUSTOMER_TYPE, customerType);
    return arguments;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the arguments lack the key, customerType is left untouched. That is the case for
    // TermsAndConditionsModalFragment, whose arguments hold only the settings.
    if (getArguments() != null && getArguments().containsKey(CUSTOMER_TYPE)) {
      customerType = (CustomerType) getArguments().getSerializable(CUSTOMER_TYPE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment__modal_base_submit, container, false);
    ViewGroup content = view.findViewById(R.id.baseSubmitModalFragment_contentLayout);
    // Subclass content is attached inside the frame's content container before the view is
    // returned.
    inflater.inflate(getContentLayoutResId(), content, true);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    positiveButton = view.findViewById(R.id.baseSubmitModalFragment_positiveButton);
    negativeButton = view.findViewById(R.id.baseSubmitModalFragment_negativeButton);
    progressBar = view.findViewById(R.id.baseSubmitModalFragment_progressBar);

    titleTextView.setText(getTitleText());
    titleIconImageView.setColorFilter(UiHelper.getCustomerTypePrimaryColor(customerType));
    rightButtonImageView.setVisibility(View.GONE);
    // The left image calls the same hook as the negative button, so subclass overrides of
    // onNegativeButtonClick apply to both.
    leftButtonImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onNegativeButtonClick();
      }
    });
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

  /**
   * INVISIBLE keeps the positive button's space so the layout does not shift. The negative button
   * is only disabled, so the left title-bar image and back still work during a request.
   */
  public void startProgress() {
    positiveButton.setVisibility(View.INVISIBLE);
    negativeButton.setEnabled(false);
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Reverses startProgress. Calling it without a prior start just leaves the buttons shown and the
   * bar gone.
   */
  public void stopProgress() {
    progressBar.setVisibility(View.GONE);
    negativeButton.setEnabled(true);
    positiveButton.setVisibility(View.VISIBLE);
  }

  /**
   * Forwards a failed REST result only when the host is a BaseFragmentActivity; any other host
   * drops it.
   */
  public void onCheckWsConnectionProblem(RestActionResult result) {
    if (getActivity() instanceof BaseFragmentActivity) {
      ((BaseFragmentActivity) getActivity()).onCheckWsConnectionProblem(result);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Finishes the host activity when the fragment back stack is empty and the activity is not
    // being re-created for a configuration change.
    ModalHost.finishIfLast(this);
  }
}
