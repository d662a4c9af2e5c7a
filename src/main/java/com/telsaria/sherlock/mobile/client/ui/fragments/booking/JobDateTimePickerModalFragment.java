/*
 * Picks a job date from a 30-day wheel plus a time picker, and never returns a moment before
 * minDate. onCreate settles minDate, which defaults to now, and currentDate, which is raised to
 * minDate if it is earlier. onViewCreated labels the wheel from minDate's day and sets both
 * pickers from currentDate. getPickedDate rebuilds a date from the wheel's day offset and the
 * picked time. onSaveInstanceState stores the current pick in currentDate so a recreated view
 * shows it again. The positive button sends it as DATE.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseNumberPickerModalFragment;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

import java.util.Calendar;
import java.util.Date;

/** Picks the job's date and time (returned as DATE) or ASAP. */
public class JobDateTimePickerModalFragment extends BaseNumberPickerModalFragment {

  /**
   * Wheel indices run from 0 to 29, counted from minDate's day.
   */
  private static final int DAYS = 30;

  @FindView
  protected TimePicker timePicker;
  @FindView
  protected NumberPicker numberPicker;

  @Retain
  protected Date currentDate;
  @Retain
  protected Date minDate;
  @Retain
  protected boolean isNegativeButtonAvailable;

  @Inject
  protected SharedPreferences prefs;

  public static JobDateTimePickerModalFragment newInstance(CustomerType customerType, int titleResId, String message,
                               int asapButtonTextId, Date requestDate, Date minDate,
                               boolean isNegativeButtonAvailable) {
    JobDateTimePickerModalFragment fragment = new JobDateTimePickerModalFragment();
    Bundle arguments = arguments(customerType, titleResId, asapButtonTextId, message);
    arguments.putSerializable("DATE", requestDate);
    arguments.putSerializable("MIN_DATE", minDate);
    arguments.putBoolean("IS_NEGATIVE_DIALOG_BUTTON_AVAILABLE", isNegativeButtonAvailable);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read only on first creation. After that the retained fields stay as they are.
    // The negative button defaults to available.
    if (savedInstanceState == null) {
      currentDate = (Date) getArguments().getSerializable("DATE");
      minDate = (Date) getArguments().getSerializable("MIN_DATE");
      isNegativeButtonAvailable = getArguments().getBoolean("IS_NEGATIVE_DIALOG_BUTTON_AVAILABLE", true);
    }
    // Without a minimum, the moment of creation is used.
    if (minDate == null) {
      minDate = new Date();
    }
    // A missing request date, or one before the minimum, starts the pickers at the minimum. For
    // example, a request for yesterday becomes minDate.
    if (currentDate == null || currentDate.before(minDate)) {
      currentDate = minDate;
    }
  }

  @Override
  protected int getContentLayoutResId() {
    return R.layout.fragment__modal_job_date_time_picker;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Hides the negative button together with its divider.
    if (!isNegativeButtonAvailable) {
      negativeButton.setVisibility(View.GONE);
      buttonsDivider.setVisibility(View.GONE);
    }
    String[] days = new String[DAYS];
    // Index 0 always uses the "today" string. Each later entry is minDate's day plus i, formatted
    // with weekday and date.
    Calendar day = dayNoon(minDate);
    for (int i = 0; i < DAYS; i++) {
      days[i] = i == 0 ? getString(R.string.jobDateTimePickerModalFragment_today)
          : DateUtils.formatDateTime(getActivity(), day.getTimeInMillis(),
          DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
      day.add(Calendar.DAY_OF_MONTH, 1);
    }
    numberPicker.setMinValue(0);
    numberPicker.setMaxValue(DAYS - 1);
    numberPicker.setDisplayedValues(days);
    numberPicker.setWrapSelectorWheel(false);

    Calendar current = Calendar.getInstance();
    current.setTime(currentDate);
    // Both dates are moved to noon before subtracting, so a one-hour daylight-saving shift cannot
    // change the whole-day result. For example, minDate at 9:00 on day D and currentDate at 8:00
    // on D+2 are 48 hours apart noon to noon, giving index 2.
    long dayIndex = (dayNoon(currentDate).getTimeInMillis() - dayNoon(minDate).getTimeInMillis()) / DateUtils.DAY_IN_MILLIS;
    // Dates past the range land on the last day; the time still comes from currentDate.
    numberPicker.setValue((int) Math.min(dayIndex, DAYS - 1));
    timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
    timePicker.setHour(current.get(Calendar.HOUR_OF_DAY));
    timePicker.setMinute(current.get(Calendar.MINUTE));
  }

  /**
   * The same calendar day at 12:00:00.000 in the default time zone.
   */
  private static Calendar dayNoon(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 12);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar;
  }

  /**
   * Adds the wheel offset to the noon of minDate's day, then sets the picked hour and minute. For
   * example, with the minimum at 14:30 today, wheel 0 and time 10:00, the result 10:00 today is
   * before the minimum, so minDate is returned.
   */
  private Date getPickedDate() {
    Calendar picked = dayNoon(minDate);
    picked.add(Calendar.DAY_OF_MONTH, numberPicker.getValue());
    picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
    picked.set(Calendar.MINUTE, timePicker.getMinute());
    Date date = picked.getTime();
    return date.before(minDate) ? minDate : date;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Without a view the pickers cannot be read, so currentDate keeps its previous value.
    if (numberPicker != null) {
      currentDate = getPickedDate();
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onPositiveButtonClick() {
    // Sends the clamped pick under DATE through the base class.
    sendResult(new Intent().putExtra("DATE", getPickedDate()));
  }
}
