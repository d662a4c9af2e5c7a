/*
 * Lets the user edit the values of a booking's references and sends them back. onCreate takes the
 * list from the arguments unless the retained field already holds one, and onViewCreated inflates
 * one row per reference with its name and an editable value. readValues copies the edited texts
 * back into the list by position, both when done is tapped, before the list is returned under
 * REFERENCES, and when state is saved.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.ReferenceDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

import java.util.ArrayList;

/** The booking's references; done returns them as REFERENCES. */
public class ReferencesModalFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_REFERENCES = "REFERENCES";

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected LinearLayout referenceListLayout;
  @FindView
  protected CustomerTypeButton doneButton;

  /**
   * Non-null after onCreate; row i of referenceListLayout edits references.get(i), an order
   * readValues depends on.
   */
  @Retain
  protected ArrayList<ReferenceDto> references;

  public static ReferencesModalFragment newInstance(CustomerType customerType, ArrayList<ReferenceDto> references) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_REFERENCES, references);
    ReferencesModalFragment fragment = new ReferencesModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A list already held in the field, with values read in onSaveInstanceState, takes precedence
    // over the original arguments.
    if (references == null) {
      references = (ArrayList<ReferenceDto>) getArguments().getSerializable(ARG_REFERENCES);
    }
    // A null argument becomes an empty list, so no rows are shown and done returns an empty list.
    if (references == null) {
      references = new ArrayList<>();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_references, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ModalNavigation.addCloseButton(this, toolbarView);
    // The customer type has no field here, so it is read from the arguments each time the view is
    // built.
    doneButton.setCustomerType((CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE));
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Rows must be added in list order, and referenceListLayout must hold nothing else, since
    // readValues matches children to references by index.
    for (ReferenceDto reference : references) {
      View row = inflater.inflate(R.layout.item__reference, referenceListLayout, false);
      ((TextView) row.findViewById(R.id.referenceItem_nameTextView)).setText(reference.name);
      ((EditText) row.findViewById(R.id.referenceItem_valueEditText)).setText(reference.value);
      referenceListLayout.addView(row);
    }
    doneButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Reads the edits first because the EditTexts are not bound to the list.
        readValues();
        ModalNavigation.backWithResult(ReferencesModalFragment.this, new Intent().putExtra(ARG_REFERENCES, references));
      }
    });
  }

  /**
   * Writes each row's trimmed text into the reference at the same index, stopping at the shorter
   * of the list and the row count. Example: a typed value of "  AB12 " is stored as "AB12", and an
   * emptied field stores an empty string rather than null.
   */
  protected void readValues() {
    for (int i = 0; i < references.size() && i < referenceListLayout.getChildCount(); i++) {
      EditText valueEditText = referenceListLayout.getChildAt(i).findViewById(R.id.referenceItem_valueEditText);
      references.get(i).value = valueEditText.getText().toString().trim();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // Skipped when the view is gone; the list then keeps the values read last.
    if (referenceListLayout != null) {
      readValues();
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
