/*
 * Lets the user edit a booking's options in a modal screen and sends the edited job back.
 * newInstance packs the customer type, the JobContext, the full instruction list and the user's
 * earlier choice into arguments. onCreate unpacks them once and registers for contacts coming back
 * from AddPassengerModalFragment. onViewCreated fills the caller, passenger count, passenger list,
 * instruction checkboxes and driver note from job, and each control writes straight back into job
 * or specialInstructions. onDone copies the note into job and returns job under JOB_CONTEXT and
 * the ticked instructions under USER_SELECTED_INSTRUCTIONS; on destroy the fragment defers to
 * ModalHost.finishIfLast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import java.util.ArrayList;

/** The booking's options: caller, passengers, instructions, driver note. */
public class OptionsModalFragment extends ChinaFragment {

  /**
   * Argument keys; JOB_CONTEXT and USER_SELECTED_INSTRUCTIONS are reused as the result extra keys
   * in onDone, so the receiver must read the result with these same strings.
   */
  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";
  private static final String ARG_JOB_CONTEXT = "JOB_CONTEXT";
  private static final String ARG_SPECIAL_INSTRUCTION_FIELDS = "SPECIAL_INSTRUCTION_FIELDS";
  private static final String ARG_USER_SELECTED_INSTRUCTIONS = "USER_SELECTED_INSTRUCTIONS";

  @Inject
  public static Provider<OptionsModalFragment> provider;

  @Inject
  protected TimeProvider timeProvider;
  @Inject
  protected ActionExecutor actionExecutor;

  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected NestedScrollView scrollView;
  @FindView
  protected LinearLayout contentLayout;
  @FindView
  protected LinearLayout callerLayout;
  @FindView
  protected ImageView callerImageView;
  @FindView
  protected TextView callerTitleTextView;
  @FindView
  protected TextView callerNameTextView;
  @FindView
  protected TextView callerPhoneTextView;
  @FindView
  protected TextView callerEmailTextView;
  @FindView
  protected LinearLayout passengersLayout;
  @FindView
  protected ImageView passengersImageView;
  @FindView
  protected TextView passengerCountTextView;
  @FindView
  protected FloatingActionButton decreasePassengerCountButton;
  @FindView
  protected FloatingActionButton increasePassengerCountButton;
  @FindView
  protected RecyclerView passengerRecyclerView;
  @FindView
  protected TextView changePassengersButton;
  @FindView
  protected LinearLayout instructionListLayout;
  @FindView
  protected LinearLayout addDriverNoteLayout;
  @FindView
  protected ImageView notesImageView;
  @FindView
  protected TextView notesTextView;
  @FindView
  protected CustomerTypeButton doneButton;

  /**
   * Vertical scroll offset, captured in onSaveInstanceState and applied by the post at the end of
   * onViewCreated; it is 0, the top, on a first show.
   */
  @Retain
  protected int scrollViewPosition;
  /**
   * The booking being edited; the screen's controls write into it directly, and onDone returns it
   * whole.
   */
  @Retain
  protected JobContext job;
  /** The instructions ticked on this screen (it starts as the user's previous choice). */
  @Retain
  protected ArrayList specialInstructions;
  /**
   * The choice as it was passed in; edits go to the copy in specialInstructions, so this list is
   * left unchanged.
   */
  @Retain
  protected ArrayList userSelectedInstructions;
  /** Every instruction the booking may take. */
  @Retain
  protected ArrayList specialInstructionFields;

  /**
   * Not retained, unlike the fields above; onCreate reads it from the arguments on every creation.
   */
  protected CustomerType customerType;

  /**
   * The raw ArrayLists go in with putSerializable, so their elements must be Serializable for the
   * arguments to be saved; either list may be null, which onCreate handles.
   */
  public static OptionsModalFragment newInstance(CustomerType customerType, JobContext job,
                          ArrayList specialInstructionFields, ArrayList userSelectedInstructions) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    args.putSerializable(ARG_JOB_CONTEXT, job);
    args.putSerializable(ARG_SPECIAL_INSTRUCTION_FIELDS, specialInstructionFields);
    args.putSerializable(ARG_USER_SELECTED_INSTRUCTIONS, userSelectedInstructions);
    OptionsModalFragment fragment = new OptionsModalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    customerType = (CustomerType) args.getSerializable(ARG_CUSTOMER_TYPE);
    // When job already holds a value, the arguments are skipped, so edits kept in the retained
    // fields are not overwritten by the original values.
    if (job == null) {
      job = (JobContext) args.getSerializable(ARG_JOB_CONTEXT);
      specialInstructionFields = (ArrayList) args.getSerializable(ARG_SPECIAL_INSTRUCTION_FIELDS);
      userSelectedInstructions = (ArrayList) args.getSerializable(ARG_USER_SELECTED_INSTRUCTIONS);
      // A copy, so ticking and unticking change only specialInstructions; a null earlier choice
      // starts with nothing ticked.
      specialInstructions = userSelectedInstructions != null ? new ArrayList(userSelectedInstructions) : new ArrayList();
    }
    // Covers a null JOB_CONTEXT argument, so the rest of the class can dereference job without
    // checks.
    if (job == null) {
      job = new JobContext();
    }
    // Registered on the parent fragment manager under AddPassengerModalFragment.RESULT_KEY and
    // bound to this fragment's lifecycle; the Contact under RESULT_CONTACT goes to addPassenger,
    // which handles the case where the view does not exist yet.
    getParentFragmentManager().setFragmentResultListener(AddPassengerModalFragment.RESULT_KEY, this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        addPassenger((Contact) result.getSerializable(AddPassengerModalFragment.RESULT_CONTACT));
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__modal_options, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ModalNavigation.addCloseButton(this, toolbarView);
    // One colour from the customer type tints the three section icons, and the done button is
    // styled from the same type.
    int color = UiHelper.getCustomerTypePrimaryColor(customerType);
    callerImageView.setColorFilter(color);
    passengersImageView.setColorFilter(color);
    notesImageView.setColorFilter(color);
    doneButton.setCustomerType(customerType);

    updateCaller();
    // updatePassengerCount clamps job.passengerCount before it is shown, so an out-of-range count
    // coming in with the job is corrected here.
    updatePassengerCount();
    updatePassengers();
    updateInstructions();
    // The note is copied back into job only in onSaveInstanceState and onDone; until then the
    // edited text lives only in the view.
    notesTextView.setText(job.driverNote);

    decreasePassengerCountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The count may drop below 1 for a moment; updatePassengerCount clamps it back and
        // disables this button at 1.
        job.passengerCount--;
        updatePassengerCount();
      }
    });
    increasePassengerCountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // updatePassengerCount caps this at the service maximum and disables the button once it is
        // reached.
        job.passengerCount++;
        updatePassengerCount();
      }
    });
    // The added contact comes back through the listener registered in onCreate, not through this
    // click handler.
    changePassengersButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        ModalNavigation.open(OptionsModalFragment.this, AddPassengerModalFragment.newInstance(customerType));
      }
    });
    addDriverNoteLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Focusing the note field lets the whole row act as the tap target for typing a note.
        notesTextView.requestFocus();
      }
    });
    doneButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        onDone();
      }
    });
    // Posted so the scroll runs after layout, when the content has its height; scrolling earlier
    // could not reach the saved offset.
    scrollView.post(new Runnable() {
      @Override
      public void run() {
        scrollView.scrollTo(0, scrollViewPosition);
      }
    });
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // The views can be null here when the view has been destroyed, so each read is guarded; the
    // values go into retained fields before super saves.
    if (scrollView != null) {
      scrollViewPosition = scrollView.getScrollY();
    }
    if (notesTextView != null) {
      // Keeps the typed note across recreation, because onViewCreated restores the text from
      // job.driverNote.
      job.driverNote = notesTextView.getText().toString();
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * Hides the whole caller section when job has no caller; otherwise shows name, phone and email
   * as stored, where a null field gives empty text.
   */
  protected void updateCaller() {
    Contact caller = job.caller;
    callerLayout.setVisibility(caller != null ? View.VISIBLE : View.GONE);
    if (caller != null) {
      callerNameTextView.setText(caller.name);
      callerPhoneTextView.setText(caller.phone);
      callerEmailTextView.setText(caller.email);
    }
  }

  /**
   * Clamps job.passengerCount into the range 1 to max and writes the clamped value back into job.
   * max is the service's maxPassengers when a service is set and that value is positive, otherwise
   * Integer.MAX_VALUE, meaning no upper limit. Example: maxPassengers 4 and a count of 6 give 4
   * with increase disabled; a count of 0 gives 1 with decrease disabled.
   */
  protected void updatePassengerCount() {
    int max = job.service != null && job.service.maxPassengers > 0 ? job.service.maxPassengers : Integer.MAX_VALUE;
    job.passengerCount = Math.max(1, Math.min(max, job.passengerCount));
    passengerCountTextView.setText(String.valueOf(job.passengerCount));
    decreasePassengerCountButton.setEnabled(job.passengerCount > 1);
    increasePassengerCountButton.setEnabled(job.passengerCount < max);
  }

  protected void updatePassengers() {
    // A new layout manager and adapter are built on each call, so after addPassenger the list is
    // redrawn with the new contact preselected; tapping a row changes only job.passenger, never
    // job.passengers.
    passengerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    passengerRecyclerView.setAdapter(new AvailablePassengerAdapter(job.passengers, job.passenger, customerType,
        new OnListItemSelectedListener<Contact>() {
          @Override
          public void onItemSelected(Contact passenger) {
            job.passenger = passenger;
          }
        }));
  }

  /**
   * Appends the contact and makes it the chosen passenger, creating the list if job has none.
   * Duplicates are not checked, so adding the same contact twice lists it twice. The list is
   * redrawn only when the view exists; otherwise onViewCreated draws it later from job.
   */
  protected void addPassenger(Contact passenger) {
    Logger.INSTANCE.d("Passenger added");
    if (job.passengers == null) {
      job.passengers = new ArrayList<>();
    }
    job.passengers.add(passenger);
    job.passenger = passenger;
    if (passengerRecyclerView != null) {
      updatePassengers();
    }
  }

  /**
   * Rebuilds the checkboxes from scratch: one per entry of specialInstructionFields, labelled with
   * String.valueOf of the entry and ticked when specialInstructions contains it by equals. With a
   * null field list the section stays empty.
   */
  @SuppressWarnings("unchecked")
  protected void updateInstructions() {
    instructionListLayout.removeAllViews();
    if (specialInstructionFields == null) {
      return;
    }
    for (final Object instruction : specialInstructionFields) {
      CheckBox checkBox = new CheckBox(getContext());
      checkBox.setText(String.valueOf(instruction));
      // setChecked runs before the listener is attached, so the initial ticks do not add entries
      // to specialInstructions a second time.
      checkBox.setChecked(specialInstructions.contains(instruction));
      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          if (checked) {
            // Adding on check and removing on uncheck keeps specialInstructions in step with the
            // boxes; remove(Object) drops the first equal entry.
            specialInstructions.add(instruction);
          } else {
            specialInstructions.remove(instruction);
          }
        }
      });
      instructionListLayout.addView(checkBox);
    }
  }

  /**
   * Reads the note text first because typing does not update job. The ticked list, not the
   * original choice, goes under USER_SELECTED_INSTRUCTIONS.
   */
  protected void onDone() {
    job.driverNote = notesTextView.getText().toString();
    Intent data = new Intent();
    data.putExtra(ARG_JOB_CONTEXT, job);
    data.putExtra(ARG_USER_SELECTED_INSTRUCTIONS, specialInstructions);
    ModalNavigation.backWithResult(this, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
