/*
 * Shows one screen, picked by a string tag in the launching Intent, inside a single fragment
 * container, and hands the outcome back to the caller as the activity result. onCreate reads the
 * tag stored under FRAGMENT_CONTENT_TAG and passes it to getFragmentByTag. That method pulls the
 * screen's arguments from the same Intent, sets the transaction's animations and back-stack entry,
 * and returns the fragment that onCreate then adds and commits. A blurred bitmap kept in
 * StorageBean becomes a faded-in backdrop, and taps on the container and the back button are
 * handled per tag. List screens report a picked item through ActionListItemSelectedListener, while
 * message dialogs and connection errors replace the content with a MessageModalFragment pushed
 * onto the back stack.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.orm.entity.RecentAddress;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DiscountType;
import com.telsaria.sherlock.mobile.client.ui.fragments.RootDetectedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AddressContactBookModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirlinesFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.AirportsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CreateFavoriteAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalMeetingPointsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.CruiseTerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.RemoveFavoriteAddressConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SelectFavoriteAddressFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.SpecialPlaceTypesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TerminalsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.TrainStationsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddProfilePaymentMethodModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AsDirectedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingPaymentMethodModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ConfirmBookingOfferModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.DiscountsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.EnterCvcModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.JobDateTimePickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.PriceInfoModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReadContactsAgreementConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ReferencesModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.RemoveDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectCustomerTypeFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceCapacityModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.ServiceUnavailableMessageModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.TimeNumberPickerModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliverySignatureModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryStopContactModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryItemActionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.BookingFeedbackModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.HideBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.SuccessConfirmBookingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property.LostPropertyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.AddManualAddressModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteAddressesListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.FavoriteBookingsListFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceInfoCarouselFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.AppSettingsTransferFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationOutdatedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationRatingModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ApplicationTermsUpdatedModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.LocationPermissionRequiredModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.MessageModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.NoPermissionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.TermsAndConditionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeCorporatePasswordModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.ChangeIndividualPasswordModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.EditIndividualAccountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.IdentityVerificationModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LogoutAccountConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.RemovePaymentConfirmModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate.LoginCorporateOptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brooth.androjeta.retain.Retain;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Base activity with UI menu
 */

@Producer
public class BaseActionActivity extends BaseFragmentActivity {

    /**
     * Intent extra key whose String value selects the screen. onCreate and onBackPressed both read
     * it, and the value must match one of the case labels in getFragmentByTag, or no fragment is
     * added.
     */
    public static final String FRAGMENT_CONTENT_TAG = "FRAGMENT_CONTENT_TAG";

    @Retain
    protected String fragmentTag = null;

    /**
     * Injected store that onCreate reads the blurred backdrop bitmap from. The bitmap is looked up
     * by key and cast, so whatever was stored under that key must be a Bitmap or null.
     */
    @Inject
    protected StorageBean storageBean;


    /**
     * Sets the layout and system bar theme each time it runs. Then, only on the first pass, it
     * builds and commits the tagged fragment, fades in the backdrop and wires the container tap
     * handler. setContentView has to come before findViewById of the container, and before the
     * committed transaction executes against that container id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__base_action_menu);
        UiHelper.setSystemBarTheme(this, true);

        // A non-null fragmentTag here means the screen was already set up by an earlier onCreate,
        // so returning keeps a second copy of the content fragment from being stacked on top.
        // Everything below this check, including the backdrop and both tap handlers, runs only on
        // the first pass.
        if (fragmentTag != null) {
            return;
        }
        // The Intent must carry this extra. A null tag would reach the String switch in
        // getFragmentByTag and the equals call further down, and both throw NullPointerException
        // on null.
        fragmentTag = getIntent().getStringExtra(FRAGMENT_CONTENT_TAG);
        Logger.INSTANCE.i("onCreate (fragmentTag = %s)", fragmentTag);

        // The transaction is created here and passed into getFragmentByTag so that each case can
        // set its own custom animations and back-stack entry before the add. onCreate itself only
        // adds the fragment and commits.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getFragmentByTag(fragmentTag, fragmentTransaction);

        // For a tag that matches no case, getFragmentByTag returns null, so the transaction is
        // never committed and the container stays empty apart from the backdrop.
        if (fragment != null) {
            fragmentTransaction
                    .add(R.id.baseActionActivity_fragmentContainer, fragment)
                    .commit();
        }

        // The backdrop comes from the shared StorageBean rather than from the Intent. When nothing
        // is stored under this key, the container keeps its layout background and appears without
        // the fade.
        Bitmap bitmap = (Bitmap) storageBean.retrieve("BLURRED_MAIN_SCREEN_IMAGE");
        // Looked up once and used for both the backdrop and the tap handlers, so it depends on
        // setContentView having inflated activity__base_action_menu first.
        View container = findViewById(R.id.baseActionActivity_fragmentContainer);
        if (bitmap != null) {
            container.setBackground(new BitmapDrawable(getResources(), bitmap));
            // Alpha is set to 0 before the animation starts, so the container (backdrop and
            // fragment included) fades from invisible to fully opaque over 300 ms instead of first
            // appearing at full opacity.
            container.setAlpha(0);
            container.animate()
                    .alpha(1)
                    .setDuration(300)
                    .start();
        }

        // Only for the customer-type picker, any tap that reaches the container closes the screen
        // through onBackPressed, without looking at the back stack.
        if (fragmentTag.equals("SELECT_CUSTOMER_TYPE_FRAGMENT")) {
            container.setOnClickListener(new OnOneClickAdapter() {
                @Override
                public void onOneClick(View view) {
                    Logger.INSTANCE.d("Fragment container click");
                    onBackPressed();
                }
            });
        }

        // On any other screen, tapping the area around the fragment closes the screen only when
        // the back stack holds exactly one entry and the visible fragment is
        // HistoryItemActionsFragment; otherwise the tap is taken by the container and does nothing.
        else container.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View view) {
                Logger.INSTANCE.d("Fragment container click");

                // Worked case: onCreate adds HistoryItemActionsFragment with addToBackStack, so
                // right after launch the count is 1 and a tap closes the screen. Once
                // showMessageFragment pushes a message on top, the count is 2 and the current
                // fragment is MessageModalFragment, so the tap is ignored.
                int countBack = getSupportFragmentManager().getBackStackEntryCount();
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
                if (countBack == 1 && currentFragment instanceof HistoryItemActionsFragment) {
                    onBackPressed();
                }
            }
        });

    }

    /**
     * Maps a screen tag to a newly built fragment, reading its arguments from this activity's
     * Intent extras and passing along the inherited customerType where the factory takes it. As a
     * side effect it configures the given transaction; the caller still has to add the fragment
     * and commit. Most cases use slide_in_up for enter and slide_out_bottom for exit and pop-exit,
     * with no pop-enter animation, and push an unnamed back-stack entry. A tag without a case
     * returns null.
     */
    public Fragment getFragmentByTag(String tag, FragmentTransaction fragmentTransaction) {
        Fragment fragment = null;
        // Boxed Boolean shared by the airport and train-station cases. It is only assigned from
        // getBooleanExtra, so it holds a value whenever it is passed on.
        Boolean isAsapTimeAllowed;
        String timeFragmentMessage;

        // A local variable declared inside one case stays in scope for every case below it. That
        // is why later cases assign jobContext, bookingDetails, addressSearchType, dialogMessage
        // and others without declaring them. Such a case has to assign before reading, because the
        // declaring case's assignment does not run when control jumps straight to a later label.
        switch (tag) {
            case "OPTIONS_FRAGMENT":
                // The arguments are enter, exit, pop-enter and pop-exit. The modal slides up when
                // added and slides down when replaced or popped, and nothing is animated for the
                // view that reappears on pop.
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                // The add is recorded as an unnamed back-stack entry, so popping the stack removes
                // this fragment again with the slide-out animation. The container tap handler in
                // onCreate counts these entries.
                fragmentTransaction.addToBackStack(null);

                // Extras read with getSerializableExtra and cast are passed to the factory as they
                // are. A missing extra arrives as null, and an extra of another type fails the
                // cast with ClassCastException.
                JobContext jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                ArrayList specialInstructionFields = (ArrayList) getIntent().getSerializableExtra("SPECIAL_INSTRUCTION_FIELDS");
                ArrayList userSelectedFields = (ArrayList) getIntent().getSerializableExtra("USER_SELECTED_INSTRUCTIONS");
                fragment = OptionsModalFragment.newInstance(customerType, jobContext, specialInstructionFields, userSelectedFields);
                break;
            case "MESSAGE_DIALOG_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The icon resource id defaults to 0 when absent, the same value
                // showMessageFragment passes when it is called without an icon.
                int dialogIconResId = getIntent().getIntExtra("DIALOG_ICON_RES_ID", 0);
                String dialogTitle = getIntent().getStringExtra("DIALOG_TITLE");
                String dialogMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                fragment = MessageModalFragment.newInstance(dialogIconResId, dialogTitle, dialogMessage, customerType);
                break;
            // Builds the same MessageModalFragment class through the message-only factory, so no
            // icon or title is read from the Intent.
            case "PAYMENT_TYPE_NOT_SUPPORTED_MESSAGE_DIALOG_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                dialogMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                fragment = MessageModalFragment.newInstance(dialogMessage, customerType);
                break;
            case "SERVICE_UNAVAILABLE_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                dialogMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                // AVAILABLE_SERVICE_EXIST defaults to false when the sender leaves it out.
                boolean isAvailableServiceExist = getIntent().getBooleanExtra("AVAILABLE_SERVICE_EXIST", false);
                fragment = ServiceUnavailableMessageModalFragment.newInstance(customerType, dialogMessage, isAvailableServiceExist);
                break;
            case "AIRLINES_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = AirlinesFragment.newInstance(customerType);
                break;
            case "REFERENCES_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The reference items arrive as a raw ArrayList, so the element type is not
                // checked here; the fragment receives whatever list the sender put in.
                ArrayList referenceItems = (ArrayList) getIntent().getSerializableExtra("REFERENCES");
                fragment = ReferencesModalFragment.newInstance(customerType, referenceItems);
                break;
            case "PRICE_INFO_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);

                jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                // SHOW_PRICE defaults to true, so the price is shown unless the sender explicitly
                // passes false. CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT reads the same key with the
                // same default.
                boolean showJobPrice = getIntent().getBooleanExtra("SHOW_PRICE", true);
                fragment = PriceInfoModalFragment.newInstance(customerType, jobContext, showJobPrice);
                break;
            case "ENTER_CVC_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The card type arrives as a serialized CreditCardNumberType and may be null if
                // the sender omits it.
                CreditCardNumberType creditCardNumberType = (CreditCardNumberType) getIntent().getSerializableExtra("CREDIT_CARD_TYPE");
                fragment = EnterCvcModalFragment.newInstance(customerType, creditCardNumberType);
                break;
            case "ADD_CREDIT_CARD_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                PaymentType paymentType = (PaymentType) getIntent().getSerializableExtra("PAYMENT_METHOD");
                // CVC_REQUIRED defaults to true and CONFIRM_BOOKING_AFTER defaults to false, so a
                // sender that passes only PAYMENT_METHOD gets a form that asks for the CVC and
                // does not go on to confirm a booking.
                boolean isCVCRequired = getIntent().getBooleanExtra("CVC_REQUIRED", true);
                boolean confirmBooking = getIntent().getBooleanExtra("CONFIRM_BOOKING_AFTER", false);
                fragment = AddCreditCardModalFragment.newInstance(customerType, paymentType, isCVCRequired, confirmBooking);
                break;
            case "SELECT_SERVICE_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                // DISTANT_REGION_RESTRICTIONS_ENABLED is off unless the sender passes true.
                boolean distantRegionRestrictionsEnabled = getIntent().getBooleanExtra("DISTANT_REGION_RESTRICTIONS_ENABLED", false);
                fragment = SelectServiceModalFragment.newInstance(customerType, jobContext, distantRegionRestrictionsEnabled);
                break;
            case "MEETING_POINTS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // In this case ADDRESS must hold an Address. The favourite-address cases read the
                // same key but expect a RecentAddress or a FavouriteAddress instead.
                Address address = (Address) getIntent().getSerializableExtra("ADDRESS");
                ArrayList terminalList = (ArrayList) getIntent().getSerializableExtra("MEETING_POINTS");
                boolean isTerminalNeeded = getIntent().getBooleanExtra("MEETING_POINT_REQUIRED", false);
                fragment = MeetingPointListModalFragment.newInstance(customerType, address, terminalList, isTerminalNeeded);
                break;

            case "TERMINALS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The ADDRESS_TYPE, TERMINALS and PARENT_ADDRESS_NAME extras read here also feed
                // CruiseTerminalMeetingPointsFragment further down, under the same keys.
                AddressSearchType addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
                List terminals = (List) getIntent().getSerializableExtra("TERMINALS");
                String parentAddressName = getIntent().getStringExtra("PARENT_ADDRESS_NAME");
                fragment = TerminalsFragment.newInstance(customerType, addressSearchType, terminals, parentAddressName);
                break;
            case "SPECIAL_PLACE_TYPES_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The address type is cast inline; a missing ADDRESS_TYPE reaches the factory as
                // null.
                fragment = SpecialPlaceTypesModalFragment.newInstance(customerType, (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE"));
                break;
            case "PERMISSIONS_SETTINGS_TRANSFER_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = AppSettingsTransferFragment.newInstance(customerType);
                break;
            case "NO_PERMISSIONS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = NoPermissionsModalFragment.newInstance(customerType);
                break;
            case "LOCATION_PERMISSION_REQUIRED_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = LocationPermissionRequiredModalFragment.newInstance(customerType);
                break;
            case "TERMS_AND_CONDITIONS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // This case and APPLICATION_TERMS_UPDATED_FRAGMENT take only the
                // InitialSettingsDto and no customerType. The terms-updated screen is also one of
                // the tags whose back press onBackPressed swallows.
                fragment = TermsAndConditionsModalFragment.newInstance((InitialSettingsDto) getIntent().getSerializableExtra("INITIAL_SETTINGS"));
                break;
            case "APPLICATION_TERMS_UPDATED_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = ApplicationTermsUpdatedModalFragment.newInstance((InitialSettingsDto) getIntent().getSerializableExtra("INITIAL_SETTINGS"));
                break;
            case "ROOT_DETECTED_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The only factory here called with no arguments at all.
                fragment = RootDetectedModalFragment.newInstance();
                break;
            case "ADD_MANUAL_ADDRESS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The manual address form receives its arguments as a nested Bundle under the key
                // "data", passed on unchanged and null if absent.
                Bundle data = getIntent().getBundleExtra("data");
                fragment = AddManualAddressModalFragment.newInstance(customerType, data);
                break;
            case "APPLICATION_RATING_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = ApplicationRatingModalFragment.newInstance(customerType);
                break;
            case "CREATE_FAVOURITE_ADDRESS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The factory overload is chosen by runtime type: a RecentAddress goes to the
                // first overload, and anything else is cast to FavouriteAddress. A missing extra
                // is null, passes the cast and reaches the FavouriteAddress overload, while any
                // other type throws ClassCastException. REMOVE_FAVOURITE_ADDRESS_FRAGMENT applies
                // the same rule.
                Object addressObject = getIntent().getSerializableExtra("ADDRESS");
                if (addressObject instanceof RecentAddress) {
                    fragment = CreateFavoriteAddressModalFragment.newInstance(customerType, (RecentAddress) addressObject);
                } else {
                    fragment = CreateFavoriteAddressModalFragment.newInstance(customerType, (FavouriteAddress) addressObject);
                }
                break;
            case "FAVORITE_BOOKINGS_FRAGMENT":
                // Unlike most cases, this one sets neither custom animations nor a back-stack
                // entry. Its listener is built with checkWsStatus true, so a picked booking is
                // returned under FAVOURITE_BOOKING only when AppUtils.checkInternetConnection
                // passes.
                ActionListItemSelectedListener favouriteBookingSelectedListener = getListItemSelectedListener("FAVOURITE_BOOKING", true);
                fragment = FavoriteBookingsListFragment.newInstance(customerType, favouriteBookingSelectedListener);
                break;
            case "MAIN_FAVORITE_ADDRESSES_FRAGMENT":
                // A picked address is returned under FAVOURITE_ADDRESS with no connectivity check.
                // The fragment is put on the back stack but without custom animations.
                ActionListItemSelectedListener favouriteAddressSelectedListener = getListItemSelectedListener("FAVOURITE_ADDRESS", false);
                fragmentTransaction.addToBackStack(null);
                fragment = FavoriteAddressesListFragment.newInstance(customerType, favouriteAddressSelectedListener);
                break;
            // The add and remove discount cases read the same JOB_CONTEXT and DISCOUNT_TYPE extras
            // and differ only in which fragment they build.
            case "ADD_DISCOUNT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                DiscountType discountType = (DiscountType) getIntent().getSerializableExtra("DISCOUNT_TYPE");
                fragment = AddDiscountModalFragment.newInstance(customerType, jobContext, discountType);
                break;
            case "REMOVE_DISCOUNT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                discountType = (DiscountType) getIntent().getSerializableExtra("DISCOUNT_TYPE");
                fragment = RemoveDiscountModalFragment.newInstance(customerType, jobContext, discountType);
                break;
            case "ACTIVE_BOOKINGS_FRAGMENT":
                // The bookings list comes ready-made from the Intent. A pick is returned under
                // ACTIVE_BOOKING with no connectivity check, and the transaction has a back-stack
                // entry but no custom animations.
                ArrayList bookingDetailsList = (ArrayList) getIntent().getSerializableExtra("ACTIVE_BOOKINGS_LIST");
                ActionListItemSelectedListener activeBookingsItemSelectedListener = getListItemSelectedListener("ACTIVE_BOOKING", false);
                fragmentTransaction.addToBackStack(null);
                fragment = ActiveBookingsListFragment.newInstance(bookingDetailsList, customerType, activeBookingsItemSelectedListener);
                break;
            case "HISTORY_ITEM_ACTIONS_FRAGMENT":
                // The history-item screens (actions, cancel, hide, feedback and lost property)
                // pass 0 instead of slide_out_bottom as the exit animation, while keeping slide-up
                // on enter and slide-down on pop.
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                BookingDetails bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                fragment = HistoryItemActionsFragment.newInstance(bookingDetails);
                break;
            case "HISTORY_ITEM_CANCEL_RIDE_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                // The fee is read from MESSAGE_ID and comes out as -1 when the sender omits it.
                // The cancellation text is fetched through getSerializableExtra and cast to
                // String, so a String put with putExtra comes back unchanged.
                int cancelFeeCost = getIntent().getIntExtra("MESSAGE_ID", -1);
                String cancellationMessage = (String) getIntent().getSerializableExtra("ERROR_MESSAGE");
                fragment = CancelBookingModalFragment.newInstance(bookingDetails, cancelFeeCost, cancellationMessage);
                break;
            case "SELECT_PAYMENT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                // Both lists arrive as raw ArrayLists and go to the fragment together with the job
                // context; any of the three may be null if omitted.
                ArrayList paymentTypes = (ArrayList) getIntent().getSerializableExtra("PAYMENT_TYPES");
                ArrayList cards = (ArrayList) getIntent().getSerializableExtra("CREDIT_CARDS");
                fragment = BookingPaymentMethodModalFragment.newInstance(customerType, jobContext, paymentTypes, cards);
                break;
            case "ADD_PROFILE_PAYMENT_METHOD_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = AddProfilePaymentMethodModalFragment.newInstance(customerType);
                break;
            case "REMOVE_PAYMENT_METHOD_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);

                fragment = RemovePaymentConfirmModalFragment.newInstance(customerType);
                break;
            case "SUCCESS_CONFIRM_BOOKING_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                String bookingNumber = getIntent().getStringExtra("BOOKING_NUMBER");
                BookingOperationType jobOperationType = (BookingOperationType) getIntent().getSerializableExtra("JOB_OPERATION_TYPE");
                // SPECIAL_ROUTE defaults to false, and BOOKING_NUMBER and JOB_OPERATION_TYPE are
                // null when absent.
                boolean specialRouteType = getIntent().getBooleanExtra("SPECIAL_ROUTE", false);
                fragment = SuccessConfirmBookingModalFragment.newInstance(customerType, bookingNumber, jobOperationType, specialRouteType);
                break;
            case "CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The base and extra offer prices arrive as separate Price objects. SHOW_PRICE
                // defaults to true here as it does in PRICE_INFO_FRAGMENT.
                Price offerCost = (Price) getIntent().getSerializableExtra("OFFER_PRICE");
                Price offerExtraCost = (Price) getIntent().getSerializableExtra("OFFER_EXT_PRICE");
                boolean showOfferPrice = getIntent().getBooleanExtra("SHOW_PRICE", true);
                fragment = ConfirmBookingOfferModalFragment.newInstance(customerType, offerCost, offerExtraCost, showOfferPrice);
                break;
            case "AS_DIRECTED_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The current, minimum and maximum values all default to 0, so a sender that omits
                // them gets a range from 0 to 0.
                int dialogCurrentNumberValue = getIntent().getIntExtra("DIALOG_NUMBER_CURRENT_VALUE", 0);
                int dialogMinNumberValue = getIntent().getIntExtra("DIALOG_NUMBER_MIN_VALUE", 0);
                int dialogMaxNumberValue = getIntent().getIntExtra("DIALOG_NUMBER_MAX_VALUE", 0);
                fragment = AsDirectedModalFragment.newInstance(customerType, dialogCurrentNumberValue, dialogMinNumberValue, dialogMaxNumberValue);
                break;
            case "TIME_NUMBER_PICKER_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // DIALOG_TITLE is read as an int resource id here and in JOB_TIME_FRAGMENT, but as
                // a String in MESSAGE_DIALOG_FRAGMENT. The sender must put the type each case
                // expects, because a Bundle getter asked for the wrong type returns the default,
                // which here is -1.
                int dialogTitleResId = getIntent().getIntExtra("DIALOG_TITLE", -1);
                int asapButtonTextId = getIntent().getIntExtra("DIALOG_ASAP_BUTTON_TEXT_ID", -1);
                dialogCurrentNumberValue = getIntent().getIntExtra("DIALOG_NUMBER_CURRENT_VALUE", 0);
                dialogMinNumberValue = getIntent().getIntExtra("DIALOG_NUMBER_MIN_VALUE", 0);
                dialogMaxNumberValue = getIntent().getIntExtra("DIALOG_NUMBER_MAX_VALUE", 0);
                fragment = TimeNumberPickerModalFragment.newInstance(customerType, dialogTitleResId, asapButtonTextId, dialogCurrentNumberValue, dialogMinNumberValue, dialogMaxNumberValue);
                break;
            case "JOB_TIME_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                int titleResId = getIntent().getIntExtra("DIALOG_TITLE", -1);
                timeFragmentMessage = getIntent().getStringExtra("DIALOG_MESSAGE");
                int timeAsapButtonText = getIntent().getIntExtra("DIALOG_ASAP_BUTTON_TEXT_ID", -1);
                // DATE and MIN_DATE arrive as serialized Date objects and are null when omitted.
                // The negative button stays available unless IS_NEGATIVE_DIALOG_BUTTON_AVAILABLE
                // is passed as false.
                Date requestDate = (Date) getIntent().getSerializableExtra("DATE");
                Date minDate = (Date) getIntent().getSerializableExtra("MIN_DATE");
                boolean isNegativeDialogButtonAvailable = getIntent().getBooleanExtra("IS_NEGATIVE_DIALOG_BUTTON_AVAILABLE", true);
                fragment = JobDateTimePickerModalFragment.newInstance(customerType, titleResId, timeFragmentMessage, timeAsapButtonText, requestDate, minDate, isNegativeDialogButtonAvailable);
                break;
            case "SERVICE_CAPACITY_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                jobContext = (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT");
                fragment = ServiceCapacityModalFragment.newInstance(customerType, jobContext);
                break;
            case "GET_CONTACTS_LIST_AGREEMENT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = ReadContactsAgreementConfirmModalFragment.newInstance(customerType);
                break;
            case "HISTORY_ITEM_OPTIONS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                fragment = HistoryOptionsModalFragment.newInstance(customerType, bookingDetails);
                break;
            case "AIRPORTS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
                // The value comes from the IS_ASAP_ONLY_SERVICE extra with false as the default;
                // the train-stations case reads it the same way.
                isAsapTimeAllowed = getIntent().getBooleanExtra("IS_ASAP_ONLY_SERVICE", false);
                fragment = AirportsFragment.newInstance(customerType, addressSearchType, isAsapTimeAllowed);
                break;
            case "TRAIN_STATIONS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
                isAsapTimeAllowed = getIntent().getBooleanExtra("IS_ASAP_ONLY_SERVICE", false);
                fragment = TrainStationsFragment.newInstance(customerType, addressSearchType, isAsapTimeAllowed);
                break;
            case "CRUISE_TERMINAL_MEETING_POINTS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
                // Reuses the terminals and parentAddressName variables declared in
                // TERMINALS_FRAGMENT, reassigning them from the same keys before use.
                terminals = (List) getIntent().getSerializableExtra("TERMINALS");
                parentAddressName = getIntent().getStringExtra("PARENT_ADDRESS_NAME");
                fragment = CruiseTerminalMeetingPointsFragment.newInstance(customerType, addressSearchType, terminals, parentAddressName);
                break;
            case "CRUISE_TERMINALS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
                fragment = CruiseTerminalsFragment.newInstance(customerType, addressSearchType);
                break;
            case "HISTORY_ITEM_HIDE_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);

                bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                fragment = HideBookingModalFragment.newInstance(bookingDetails);
                break;
            case "HISTORY_ITEM_FEEDBACK_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);

                bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                fragment = BookingFeedbackModalFragment.newInstance(bookingDetails);
                break;
            case "LOGIN_CORPORATE_OPTIONS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                LoginField loginField = (LoginField) getIntent().getSerializableExtra("LOGIN_FIELD");
                fragment = LoginCorporateOptionsModalFragment.newInstance(loginField);
                break;
            case "EDIT_INDIVIDUAL_ACCOUNT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);

                fragment = EditIndividualAccountModalFragment.newInstance(customerType);
                break;
            case "CHANGE_PASSWORD_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                // Unlike most cases, the back-stack entry is named after the tag, so it can be
                // found or popped by that name through the FragmentManager.
                // IDENTITY_VERIFICATION_MODAL_FRAGMENT does the same.
                fragmentTransaction.addToBackStack("CHANGE_PASSWORD_FRAGMENT");

                // RETAIL customers get the individual form. Any other CustomerType, and a null
                // customerType, gets the corporate form from its Kotlin companion factory.
                // onBackPressed checks for the individual form by type for this tag.
                if (customerType == CustomerType.RETAIL) {
                    fragment = ChangeIndividualPasswordModalFragment.newInstance(customerType);
                } else {
                    fragment = ChangeCorporatePasswordModalFragment.Companion.newInstance(customerType);
                }
                break;
            case "SELECT_CUSTOMER_TYPE_FRAGMENT":
                // Uses its own enter and exit animations instead of the slide pair. onCreate also
                // attaches the close-on-tap container handler for this tag only.
                fragmentTransaction.setCustomAnimations(R.anim.animation__select_customer_type_fragment_in, R.anim.animation__select_customer_type_fragment_out, 0, R.anim.animation__select_customer_type_fragment_out);
                fragmentTransaction.addToBackStack(null);
                fragment = SelectCustomerTypeFragment.newInstance(customerType);
                break;
            case "SERVICE_INFO_CAROUSEL_FRAGMENT":
                // The carousel items arrive as a raw list. SERVICE_CAROUSEL_POSITION defaults to
                // 0, so the carousel opens at the first item unless told otherwise.
                ArrayList serviceInfoCarouselItems = (ArrayList) getIntent().getSerializableExtra("SERVICE_CAROUSEL_ITEMS");
                int position = getIntent().getIntExtra("SERVICE_CAROUSEL_POSITION", 0);
                // Uses the standard fragment-open transition instead of custom animations. Back
                // presses for this tag are forwarded to the fragment in onBackPressed.
                fragmentTransaction
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null);
                fragment = ServiceInfoCarouselFragment.newInstance(serviceInfoCarouselItems, position);
                break;
            case "LOGOUT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);

                fragment = LogoutAccountConfirmModalFragment.newInstance(customerType);
                break;
            case "IDENTITY_VERIFICATION_MODAL_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack("IDENTITY_VERIFICATION_MODAL_FRAGMENT");

                fragment = IdentityVerificationModalFragment.newInstance(customerType);
                break;
            case "DISCOUNTS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = DiscountsModalFragment.newInstance(customerType, (JobContext) getIntent().getSerializableExtra("JOB_CONTEXT"));
                break;
            case "APPLICATION_OUTDATED_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The store link is passed on as it is. This tag is one whose back press
                // onBackPressed swallows.
                String marketLink = getIntent().getStringExtra("APP_GOOGLE_PLAY_URL");
                fragment = ApplicationOutdatedModalFragment.newInstance(customerType, marketLink);
                break;
            case "REMOVE_FAVOURITE_ADDRESS_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                addressObject = getIntent().getSerializableExtra("ADDRESS");
                if (addressObject instanceof RecentAddress) {
                    fragment = RemoveFavoriteAddressConfirmModalFragment.newInstance(customerType, (RecentAddress) addressObject);
                } else {
                    fragment = RemoveFavoriteAddressConfirmModalFragment.newInstance(customerType, (FavouriteAddress) addressObject);
                }
                break;
            case "SELECT_FAVOURITE_ADDRESSES_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                addressSearchType = (AddressSearchType) getIntent().getSerializableExtra("ADDRESS_TYPE");
                fragment = SelectFavoriteAddressFragment.newInstance(customerType, addressSearchType);
                break;
            case "ADDRESS_CONTACT_BOOK_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                fragment = AddressContactBookModalFragment.newInstance(customerType);
                break;
            case "DELIVERY_SIGNATURE_MODAL_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // The stop arrives as a serialized Stop. The contact case below also reads
                // DELIVERY_STOP_VARIANT, which comes out as -1 when absent.
                Stop stopObject = (Stop) getIntent().getSerializableExtra("DELIVERY_STOP");
                fragment = DeliverySignatureModalFragment.newInstance(customerType, stopObject);
                break;
            case "DELIVERY_STOP_CONTACT_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_out_bottom, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                stopObject = (Stop) getIntent().getSerializableExtra("DELIVERY_STOP");
                int stopContactVariant = getIntent().getIntExtra("DELIVERY_STOP_VARIANT", -1);
                fragment = DeliveryStopContactModalFragment.newInstance(customerType, stopObject, stopContactVariant);
                break;
            case "LOST_PROPERTY_MODAL_FRAGMENT":
                fragmentTransaction.setCustomAnimations(R.anim.animation__slide_in_up, 0, 0, R.anim.animation__slide_out_bottom);
                fragmentTransaction.addToBackStack(null);
                // Like the other history-item cases, the booking is read from BOOKING_HISTORY_ITEM
                // and is null when the sender omits it.
                bookingDetails = (BookingDetails) getIntent().getSerializableExtra("BOOKING_HISTORY_ITEM");
                fragment = LostPropertyModalFragment.newInstance(bookingDetails);
                break;
            // Unknown tags leave fragment as null and the transaction untouched, and onCreate then
            // skips the commit.
            default:
                break;
        }
        return fragment;
    }


    /**
     * Dispatches on the tag from the Intent rather than on fragmentTag, so it has the same
     * non-null precondition as onCreate. The container taps and both
     * ActionListItemSelectedListener paths end up here, which makes this the single place where
     * each screen decides whether back closes it.
     */
    @Override
    public void onBackPressed() {
        String tag = getIntent().getStringExtra(FRAGMENT_CONTENT_TAG);
        Fragment fragment;
        switch (tag) {
            // RESULT_OK is set first, so it is already recorded whatever the fragment then does.
            // The super implementation is not called, which leaves closing to the fragment's own
            // onBackPressed; the cast relies on the container holding a
            // ServiceInfoCarouselFragment.
            case "SERVICE_INFO_CAROUSEL_FRAGMENT":
                fragment = getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
                setResult(RESULT_OK);
                ((ServiceInfoCarouselFragment) fragment).onBackPressed();
                return;
            case "CHANGE_PASSWORD_FRAGMENT":
                fragment = getSupportFragmentManager().findFragmentById(R.id.baseActionActivity_fragmentContainer);
                // Back is ignored only while the individual password form shows its
                // request-password-method layout. The corporate form, and the individual form in
                // any other state, fall through to the default handling.
                if (fragment instanceof ChangeIndividualPasswordModalFragment &&
                        ((ChangeIndividualPasswordModalFragment) fragment).isRequestPasswordMethodLayoutDisplay()) {
                    Logger.INSTANCE.i("Ignore onBackPressed");
                    return;
                }
                super.onBackPressed();
                return;
            case "APPLICATION_OUTDATED_FRAGMENT":
            case "APPLICATION_TERMS_UPDATED_FRAGMENT":
                // these dialogs can't be dismissed with the back button
                return;
            // Every other tag, including tags with no matching case, uses the inherited back
            // handling.
            default:
                super.onBackPressed();
        }
    }

    /**
     * Passing 0 for both animations turns off the window transition when the activity closes, so
     * only the fragment and container animations are seen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds a listener that turns a picked list item into this activity's result. The item is put
     * into a new Intent under resultTag, RESULT_OK is set, and onBackPressed closes the screen.
     * With checkWsStatus true and no connection, no result is set and AppUtils is asked to report
     * the problem instead; with false, no check is made. For example, FAVORITE_BOOKINGS_FRAGMENT
     * passes FAVOURITE_BOOKING and true.
     */
    public <T extends Serializable> ActionListItemSelectedListener<T> getListItemSelectedListener(String resultTag,
                                                                                                  boolean checkWsStatus) {
        return new ActionListItemSelectedListener<T>(this) {

            @Override
            public void onItemSelected(T item) {
                if (checkWsStatus && !AppUtils.checkInternetConnection()) {
                    Logger.INSTANCE.d("Item selected: no internet connection");
                    // activity is the listener's own field, set to this activity by the
                    // ActionListItemSelectedListener constructor. The selection is dropped on this
                    // path and the screen stays open.
                    AppUtils.onCheckWsConnectionProblem(activity, null, customerType);
                } else {
                    Logger.INSTANCE.d("Item selected: back with result - OK");
                    Intent resultData = new Intent();
                    // T is bounded by Serializable, so this resolves to putExtra(String,
                    // Serializable) and the caller reads the item back with getSerializableExtra
                    // under the same key.
                    resultData.putExtra(resultTag, item);
                    // The result is set before onBackPressed, so it is already in place when back
                    // handling closes the activity.
                    setResult(RESULT_OK, resultData);
                    onBackPressed();
                }
            }
        };
    }

    /**
     * These overloads all lead to the three-argument form: a string resource is resolved first,
     * then 0 is filled in for the icon and null for the title. For example,
     * showMessageFragment("Saved") becomes showMessageFragment(0, null, "Saved").
     */
    @Override
    public void showMessageFragment(@StringRes int messageId) {
        showMessageFragment(getString(messageId));
    }

    @Override
    public void showMessageFragment(String message) {
        showMessageFragment(0, null, message);
    }

    public void showMessageFragment(String title, String message) {
        showMessageFragment(0, title, message);
    }

    /**
     * Only a message that passes StringUtils.isNotBlank is shown; otherwise the call does nothing
     * and the content is left as it is.
     */
    public void showMessageFragment(int iconId, String title, String message) {
        if (StringUtils.isNotBlank(message)) {
            Logger.INSTANCE.i("Show message dialog (message = \"%s\"", message);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Here the exit and pop-enter animations are the horizontal slide pair. The replaced
            // content slides out while the message comes up, and it slides back in when the
            // message is popped.
            ft.setCustomAnimations(R.anim.animation__slide_in_up, R.anim.animation__slide_exit_rtl,
                    R.anim.animation__slide_enter_ltr, R.anim.animation__slide_out_bottom);
            // replace takes the current content fragment out of the container rather than stacking
            // on top of it, and the back-stack entry lets a pop bring it back.
            // commitAllowingStateLoss lets the call go through after the activity state has been
            // saved, where commit would throw IllegalStateException, at the cost that this
            // transaction can be lost if the activity is later restored.
            ft.replace(R.id.baseActionActivity_fragmentContainer, MessageModalFragment.newInstance(iconId, title, message, customerType))
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing while the activity is finishing, so no dialog is committed into a closing
     * screen. A null result, or one with networkError set, shows networkProblems; a failed result
     * without networkError shows serverError; a successful result shows nothing. For example,
     * isSuccessful false with networkError null leads to serverError.
     */
    @Override
    public void onCheckWsConnectionProblem(@Nullable RestActionResult result) {
        if (isFinishing()) {
            return;
        }

        if (result == null || !result.isSuccessful()) {
            int errorTextId = (result == null || result.networkError != null) ? R.string.networkProblems : R.string.serverError;
            showMessageFragment(R.drawable.ic_network_problem_modal, null, getString(errorTextId));
        }
    }

    /**
     * Base list listener for screens hosted here: a tap on either the header or the footer goes
     * back through the activity's onBackPressed. Item selection is not overridden in this class;
     * getListItemSelectedListener supplies it.
     */
    public static class ActionListItemSelectedListener<T> extends OnListItemSelectedListener<T> {

        /**
         * The activity that header and footer taps send back to. It is also handed to AppUtils
         * when the connectivity check in getListItemSelectedListener fails.
         */
        public Activity activity;

        public ActionListItemSelectedListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onHeaderSelected() {
            Logger.INSTANCE.d("Header selected: back");
            activity.onBackPressed();
        }

        @Override
        public void onFooterSelected() {
            Logger.INSTANCE.d("Footer selected: back");
            activity.onBackPressed();
        }
    }

}
