/*
 * The home screen, built on the map search base, from whose pickup address it drives the booking
 * flow. Pickup now clears the time and goes on; pickup later opens a time picker, and its result
 * swaps the buttons for a confirm row. goOnFromPickup either asks for a destination or goes
 * straight to openBookingDetails, which assembles a JobContext and lets the job choose the next
 * screen. Active bookings arrive as events from a monitoring service started once per retained
 * instance. Rating prompts chain through askForRating and the survey's fragment result. Most child
 * screens are opened through actionIntent, which snapshots the screen first, and onActivityResult
 * dispatches on their request codes.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.CustomerRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.model.ActiveModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.CustomerTypeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ApplicationVersionResponse;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseSearchAddressOnMapActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/** The main screen: pickup map, booking buttons, active bookings and drawer. */
@Producer
public class MainActivity extends BaseSearchAddressOnMapActivity {

  /**
   * Request codes matched in onActivityResult's switch; the menu's request code comes from
   * NavigationMenuFragment.
   */
  private static final int JOB_TIME_REQUEST = 1;
  private static final int FAVOURITE_REQUEST = 2;
  private static final int ACTIVE_BOOKING_REQUEST = 3;
  private static final int DESTINATION_REQUEST = 5;

  @FindView
  protected DrawerLayout drawerLayout;
  @FindView
  protected NavigationView navigationView;
  @FindView
  protected ToolbarView toolbarView;
  @FindView
  protected LinearLayout pickupButtonsLayout;
  @FindView
  protected LinearLayout pickupNowLayout;
  @FindView
  protected LinearLayout pickupLaterLayout;
  @FindView
  protected LinearLayout confirmPickupLayout;
  @FindView
  protected CustomerTypeTextView confirmPickupTextView;
  @FindView
  protected ImageView confirmPickupDateImageView;
  @FindView
  protected CustomerTypeTextView confirmPickupDateTextView;
  @FindView
  protected LinearLayout favoriteAddressButton;
  @FindView
  protected LinearLayout favoriteBookingButton;
  @FindView
  protected LinearLayout followYourDriverButton;
  @FindView
  protected LinearLayout activeBookingsCountLayout;
  @FindView
  protected TextView activeBookingsCountTextView;

  @Inject
  protected TimeProvider timeProvider;
  @Inject
  protected LocationUtils locationUtils;
  @Inject
  protected Class<? extends BookingDetailsActivity> bookingDetailsActivityClass;
  @Inject
  protected Class<? extends HistoryItemActivity> historyItemActivityClass;
  @Inject
  protected Class<? extends HistoryListActivity> historyListActivityClass;
  @Inject
  protected Class<? extends WelcomeActivity> welcomeActivityClass;
  @Inject
  protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;
  @Inject
  protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
  @Inject
  protected Class<? extends ShipTerminalDetailsActivity> shipTerminalDetailsActivityClass;
  @Inject
  protected Class<? extends ProfileDiscountListActivity> profileDiscountListActivityClass;

  /**
   * Latest list from UpdateActiveJobsEvent, retained; it is null until the first event and then
   * counts as zero bookings.
   */
  @Retain
  protected ArrayList<BookingListDto> activeBookings;
  /**
   * Ids of completed, unrated bookings. Null means the set is not built yet, which is what makes
   * updateViews call askForRating.
   */
  @Retain
  protected HashSet<String> unratedBookingSet;
  /**
   * Destination from the destination screen, kept until openBookingDetails consumes and clears it.
   */
  @Retain
  protected Address dropAddress;
  /**
   * Retained, so the monitoring service is started once and not again after a recreation.
   */
  @Retain
  protected boolean monitorActiveJobsServiceInited;

  /**
   * Used for the version check; released in onDestroy.
   */
  protected final LoginModel loginModel = new LoginModel();

  @Override
  public void initFragments() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // After a recreation the fragment manager has already restored the menu.
    if (fragmentManager.findFragmentById(R.id.mainActivity_navigationMenuContainer) == null) {
      fragmentManager
          .beginTransaction()
          .add(R.id.mainActivity_navigationMenuContainer, NavigationMenuFragment.provider.get())
          .commit();
    }
  }

  @Override
  public void initViews() {
    // Falls back to the profile's type when the launching intent gave none; this runs before the
    // layout and the base setup.
    if (customerType == null) {
      customerType = ProfileUtils.getProfileCustomerType();
    }
    setContentView(R.layout.activity__main);
    super.initViews();
    toolbarView.addLeftButton(R.drawable.ic_main_menu, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
      }
    });
    toolbarView.addRightButton(R.drawable.ic_main_history, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivity(new Intent(MainActivity.this, historyListActivityClass).putExtra("CUSTOMER_TYPE", customerType));
      }
    });
    pickupNowLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Pickup now click");
        // A null date means an immediate pickup.
        jobDate = null;
        goOnFromPickup();
      }
    });
    pickupLaterLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Logger.INSTANCE.d("Pickup later click");
        Date now = timeProvider.now();
        Intent intent = actionIntent("JOB_TIME_FRAGMENT");
        intent.putExtra("DIALOG_TITLE", R.string.mainActivity_pickupLaterTitle);
        // The picker opens at the time chosen earlier if there is one, else at now; now is also
        // the earliest time allowed.
        intent.putExtra("DATE", jobDate == null ? now : jobDate);
        intent.putExtra("MIN_DATE", now);
        startActivityForResult(intent, JOB_TIME_REQUEST);
      }
    });
    confirmPickupLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        goOnFromPickup();
      }
    });
    confirmPickupDateImageView.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Clearing the date switches back to the pickup buttons.
        jobDate = null;
        updatePickupViews();
      }
    });
    favoriteAddressButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivityForResult(actionIntent("MAIN_FAVORITE_ADDRESSES_FRAGMENT"), FAVOURITE_REQUEST);
      }
    });
    favoriteBookingButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        startActivityForResult(actionIntent("FAVORITE_BOOKINGS_FRAGMENT"), FAVOURITE_REQUEST);
      }
    });
    activeBookingsCountLayout.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        Intent intent = actionIntent("ACTIVE_BOOKINGS_FRAGMENT");
        intent.putExtra("ACTIVE_BOOKINGS_LIST", activeBookings);
        startActivityForResult(intent, ACTIVE_BOOKING_REQUEST);
      }
    });
    followYourDriverButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Follows the first active booking; the button is visible only when the count is above
        // zero.
        openHistoryItem(activeBookings.get(0));
      }
    });
    confirmPickupTextView.setCustomerType(customerType);
    confirmPickupDateTextView.setCustomerType(customerType);
    if (!monitorActiveJobsServiceInited) {
      monitorActiveJobsServiceInited = true;
      new BaseSearchAddressOnMapSubscriptionService().start();
    }
    loginModel.registerObserver(new ActiveModel.Observer() {
      @Override
      public void onTaskStarted(int taskId) {
      }

      @Override
      public void onTaskSucceeded(RestActionResult result, int taskId) {
        // A response flagged outdated opens the outdated-application screen; other outcomes are
        // ignored.
        if (((ApplicationVersionResponse) result.value).outdated) {
          startActivity(actionIntent("APPLICATION_OUTDATED_FRAGMENT"));
        }
      }

      @Override
      public void onTaskFailed(RestActionResult result, int taskId) {
      }
    });
    // Runs on each initViews; the observer is registered first, so it is in place when the check
    // finishes.
    loginModel.checkApplicationVersion();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the observer registered in initViews.
    loginModel.release();
  }

  @Override
  public void updateViews() {
    super.updateViews();
    updatePickupViews();
    updateActiveBookingsViews();
    // Registered on every updateViews; a listener set for the same key replaces the previous one
    // and is tied to this activity's lifecycle.
    getSupportFragmentManager().setFragmentResultListener(SurveyModalFragment.RESULT_KEY, this, (key, result) -> {
      BookingDetails booking = (BookingDetails) result.getSerializable("BOOKING_HISTORY_ITEM");
      // The booking leaves the set before the rating is sent, so askForRating, run after the call,
      // moves on to another unrated booking even if the call failed.
      unratedBookingSet.remove(booking.id.toString());
      BookingRequest request = new BookingRequest(booking.customerType, String.valueOf(booking.id));
      request.rating = result.getInt(SurveyModalFragment.RATING);
      actionExecutor.execute(new CustomerRestAction<>(booking.customerType, HistoryRestService.class,
          service -> service.rateBooking(request)), rated -> askForRating());
    });
    // Only while no set exists; later prompts come from the survey listener's chain.
    if (unratedBookingSet == null) {
      askForRating();
    }
  }

  /** The survey asks to rate a booking of unratedBookingSet. */
  protected void askForRating() {
    // Loads the history, builds the unrated set on the first load only, and shows the survey for
    // the first listed booking still in the set; with none left, nothing is shown.
    actionExecutor.execute(new CustomerRestAction<>(customerType, HistoryRestService.class,
        service -> service.loadHistory(new CustomerTypeRequest(customerType))), result -> {
          if (!result.isSuccessful() || result.value.bookings == null) {
            return;
          }
          // Later loads reuse this set, so bookings already rated here stay removed.
          if (unratedBookingSet == null) {
            unratedBookingSet = new HashSet<>();
            for (BookingDetails booking : result.value.bookings) {
              // A booking counts as unrated when it is COMPLETED with rating 0; a COMPLETED
              // booking with rating 4, for example, is skipped.
              if ("COMPLETED".equals(booking.status) && booking.rating == 0) {
                unratedBookingSet.add(booking.id.toString());
              }
            }
          }
          for (BookingDetails booking : result.value.bookings) {
            if (unratedBookingSet.contains(booking.id.toString())) {
              // Only one survey at a time: the loop returns after adding the first match.
              getSupportFragmentManager().beginTransaction().add(android.R.id.content, SurveyModalFragment.newInstance(booking)).commit();
              return;
            }
          }
        });
  }

  /** A later pickup time replaces the pickup buttons with the confirm row. */
  protected void updatePickupViews() {
    boolean later = jobDate != null;
    pickupButtonsLayout.setVisibility(later ? View.GONE : View.VISIBLE);
    confirmPickupLayout.setVisibility(later ? View.VISIBLE : View.GONE);
    if (later) {
      // Date and time in the device's own formats, joined by a space: the medium date, then the
      // time.
      confirmPickupDateTextView.setText(DateFormat.getMediumDateFormat(this).format(jobDate)
          + " " + DateFormat.getTimeFormat(this).format(jobDate));
    }
  }

  protected void updateActiveBookingsViews() {
    // A null list counts as 0, which hides both the count and the follow button.
    int count = activeBookings == null ? 0 : activeBookings.size();
    activeBookingsCountTextView.setText(String.valueOf(count));
    activeBookingsCountLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    followYourDriverButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }

  public void onUpdateActiveJobEvent(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
    Logger.INSTANCE.i("Active bookings updated (count = %d)", event.bookings.size());
    // Copied into an ArrayList so that it fits both the retained field and the
    // ACTIVE_BOOKINGS_LIST extra.
    activeBookings = new ArrayList<>(event.bookings);
    updateActiveBookingsViews();
  }

  /** Reached only by messages with id 900: the account is on hold. */
  public void onAccountOnHoldResponse(ClientRestAction.ReloginFailedMessage message) {
    Logger.INSTANCE.d("Account on hold");
    showMessageFragment(R.string.mainActivity_accountOnHoldMessage);
  }

  /** Stores the screen drawn at an eighth of its size: the action host stretches it into a blurred background. */
  private Intent actionIntent(String fragmentTag) {
    View screen = getWindow().getDecorView();
    // Each side is an eighth plus one pixel, so a 1080×1920 window gives a 136×241 bitmap; the
    // plus one keeps both sizes above zero.
    Bitmap image = Bitmap.createBitmap(screen.getWidth() / 8 + 1, screen.getHeight() / 8 + 1, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(image);
    // Scaling by 0.125 makes the full-size draw fit into the small bitmap.
    canvas.scale(0.125f, 0.125f);
    screen.draw(canvas);
    // Stored before the intent is returned, so the image is in place before the host starts.
    storageBean.store("BLURRED_MAIN_SCREEN_IMAGE", image);
    Intent intent = new Intent(this, baseActionActivityClass);
    intent.putExtra("FRAGMENT_CONTENT_TAG", fragmentTag);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    return intent;
  }

  /** Asks for the destination first, unless the customer's destination-unknown switch is on. */
  private void goOnFromPickup() {
    // Retail customers read the individual switch and all other types the priority-account switch;
    // both default to off.
    if (prefs.getBoolean(customerType == CustomerType.RETAIL
        ? "INDIVIDUAL_DESTINATION_UNKNOWN_ENABLE" : "PRIORITY_ACCOUNT_DESTINATION_UNKNOWN_ENABLE", false)) {
      // Skips the destination screen; openBookingDetails then uses dropAddress as it stands, which
      // may be null.
      openBookingDetails(null);
      return;
    }
    Intent intent = new Intent(this, selectAddressActivityClass);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    intent.putExtra("ADDRESS_TYPE", AddressSearchType.DESTINATION);
    startActivityForResult(intent, DESTINATION_REQUEST);
  }

  /** Opens the booking details (or the arrival's details first) for the chosen pickup time and address, or a favourite booking's, passing the extras on. */
  private void openBookingDetails(Intent extras) {
    Intent intent = new Intent(this, bookingDetailsActivityClass);
    if (extras != null) {
      intent.putExtras(extras);
    }
    JobContext job = new JobContext();
    // A favourite address from the extras overrides the map's pickup address.
    job.pickupAddress = (Address) intent.getSerializableExtra("FAVOURITE_ADDRESS");
    if (job.pickupAddress == null) {
      job.pickupAddress = pickupAddress;
    }
    job.destinationAddress = dropAddress;
    // Cleared once used, so a later booking does not inherit this destination.
    dropAddress = null;
    BookingDetails favourite = (BookingDetails) intent.getSerializableExtra("FAVOURITE_BOOKING");
    if (favourite != null) {
      job.takeFrom(favourite);
    }
    // The job picks the target class from the four candidates; setClass keeps every extra already
    // on the intent.
    intent.setClass(this, job.nextScreen(bookingDetailsActivityClass, flightDetailsActivityClass,
        trainStationDetailsActivityClass, shipTerminalDetailsActivityClass));
    intent.putExtra("CUSTOMER_TYPE", customerType);
    intent.putExtra("JOB_CONTEXT", job);
    // A null date means pickup now.
    intent.putExtra("DATE", jobDate);
    startActivity(intent);
  }

  private void openHistoryItem(BookingListDto booking) {
    Intent intent = new Intent(this, historyItemActivityClass);
    intent.putExtra("CUSTOMER_TYPE", customerType);
    intent.putExtra("ACTIVE_BOOKING", booking);
    startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // These result codes act whatever the request code: 118 opens the registration success screen
    // with the stored phone, while 113 and 124 open the welcome screen and reload the customer
    // type.
    if (resultCode == 118) {
      startActivity(new Intent(this, SuccessRegistrationActivity.class).putExtra("INDIVIDUAL_LOGIN_PHONE",
          encryptedPrefsProvider.getPrefs().getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", null)));
    } else if (resultCode == 113 || resultCode == 124) {
      startActivity(new Intent(this, welcomeActivityClass));
      customerType = ProfileUtils.getProfileCustomerType();
    }
    // The menu can switch the customer type; this is read before the OK check, so it applies to
    // any result code whenever data is present.
    if (requestCode == NavigationMenuFragment.MENU_REQUEST && data != null) {
      customerType = (CustomerType) data.getSerializableExtra("CUSTOMER_TYPE");
    }
    // From here on, only OK results that carry data are handled.
    if (resultCode != RESULT_OK || data == null) {
      return;
    }
    switch (requestCode) {
      case JOB_TIME_REQUEST:
        jobDate = (Date) data.getSerializableExtra("DATE");
        updatePickupViews();
        break;
      case FAVOURITE_REQUEST:
        // The favourite screen's result intent itself becomes the extras for the booking screen.
        openBookingDetails(data);
        break;
      case DESTINATION_REQUEST:
        dropAddress = (Address) data.getSerializableExtra("ADDRESS");
        openBookingDetails(null);
        break;
      case ACTIVE_BOOKING_REQUEST:
        openHistoryItem((BookingListDto) data.getSerializableExtra("ACTIVE_BOOKING"));
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open drawer; only when the drawer is closed does it leave the screen.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }
}
