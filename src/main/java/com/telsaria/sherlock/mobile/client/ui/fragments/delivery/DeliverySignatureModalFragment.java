/*
 * Shows the delivery confirmation screen of one stop: its name, address, status and comment, plus
 * a date and a time. The stop and the customer type come from the arguments in onCreate, and the
 * text fields are filled from the stop when one is given. The date and time are taken when the
 * view is created and formatted with the device's date and time settings. They therefore show the
 * moment the screen was opened, not a value stored on the stop.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.delivery;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.util.Date;

/** The delivery confirmation of a stop, with the signature. */
public class DeliverySignatureModalFragment extends ChinaFragment {

  @Inject
  public static Provider<DeliverySignatureModalFragment> provider;

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected CustomFontTextView nameTextView;
  @FindView
  protected CustomFontTextView addressTextView;
  @FindView
  protected CustomFontTextView statusTextView;
  @FindView
  protected CustomFontTextView commentTextView;
  @FindView
  protected CustomFontTextView dateTextView;
  @FindView
  protected CustomFontTextView timeTextView;
  @FindView
  protected AppCompatImageView signatureImageView;
  @FindView
  protected FullscreenProgressLayout fullscreenProgressLayout;

  @Retain
  protected Stop stop;

  @Inject
  protected ActionExecutor actionExecutor;

  protected CustomerType customerType;

  public static DeliverySignatureModalFragment newInstance(CustomerType customerType, Stop stop) {
    DeliverySignatureModalFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putSerializable("CUSTOMER_TYPE", customerType);
    arguments.putSerializable("DELIVERY_STOP", stop);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both are read from the arguments on every creation, so the argument stop replaces any value
    // the @Retain field held.
    customerType = (CustomerType) getArguments().getSerializable("CUSTOMER_TYPE");
    stop = (Stop) getArguments().getSerializable("DELIVERY_STOP");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_delivery_signature, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbarView.setTitle(R.string.deliverySignatureModalFragment_title);
    // The close button behaves like the system back key.
    toolbarView.addLeftButton(R.drawable.ic_modal_close, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        getActivity().onBackPressed();
      }
    });
    // With no stop, the four text fields keep whatever the layout gives them.
    if (stop != null) {
      nameTextView.setText(stop.name);
      addressTextView.setText(stop.address);
      statusTextView.setText(stop.status);
      commentTextView.setText(stop.comment);
    }
    // One Date feeds both fields, so the date and the time come from the same instant.
    Date now = new Date();
    dateTextView.setText(DateFormat.getDateFormat(getActivity()).format(now));
    timeTextView.setText(DateFormat.getTimeFormat(getActivity()).format(now));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy, so the fragment's own teardown is done before
    // ModalHost.finishIfLast receives it.
    ModalHost.finishIfLast(this);
  }
}
