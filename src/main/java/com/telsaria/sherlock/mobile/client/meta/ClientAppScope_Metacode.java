/*
 * Tells the Jeta injection library what ClientAppScope can produce. getMetaScope wraps a scope in
 * MetaScopeImpl, whose getMetaProducer matches a requested class by identity against a fixed set
 * and otherwise defers to the ChinaAppScope wrapper. Producers take three shapes: a fresh object
 * per call, the scope's own lazily made StorageBean or LocationUtils, or a MetaProducerImpl from
 * the produced type's own metacode class built over this scope. Three factory interfaces take
 * constructor arguments and do not extend MetaProducer; getMetaProducer never returns them, so
 * they are reached only through their named accessors.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.actions.booking.calculation.CalculatePriceAction;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction;
import com.telsaria.sherlock.mobile.client.actions.map.GetDirectionDataAction_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.payment.StripeCCProviderManager;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.app.utils.StorageBean;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto_Metacode;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.CaymanRedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.DeliveryActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.DeliveryActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.GetNotificationPermissionsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.GetNotificationPermissionsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.LostPropertyListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MainActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.NotificationsSettingsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.NotificationsSettingsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.PhoneCountryCodeListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.RedirectActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.WelcomeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceContactsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.customer_service.CustomerServiceLicensesActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.AccountInfoActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.ProfilePaymentTypeActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.corporate.LoginCorporateActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountsActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileReferralProgramActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.LoginIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RecoveryPasswordActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.RegisterIndividualActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.individual.SuccessRegistrationActivity_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MeetingPointListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressConfirmFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressConfirmFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsToolbarFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressDetailsToolbarFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.address.MyAddressSearchByNameFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDiscountModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.AddDiscountModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsOptionsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.OptionsModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.SelectServiceModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherListModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.VoucherListModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.credit_card.AddCreditCardModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliverySignatureModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliverySignatureModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryStopContactModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.delivery.DeliveryStopContactModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryActionMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.HistoryActionMenuFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.item.HistoryMoreDetailsFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey.SurveyModalFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ActiveBookingsListAdapter;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.NavigationMenuFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment;
import com.telsaria.sherlock.mobile.client.ui.fragments.profile.LoginIndividualInputPhoneFragment_Metacode;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

/**
 * Metacode names the master class, and MetaScopeMetacode lets the library turn a live
 * ClientAppScope into the MetaScope that answers producer lookups.
 */
public class ClientAppScope_Metacode implements Metacode<ClientAppScope>, MetaScopeMetacode<ClientAppScope> {

  @Override
  public Class<ClientAppScope> getMasterClass() {
    return ClientAppScope.class;
  }

  @Override
  public MetaScope<ClientAppScope> getMetaScope(ClientAppScope scope) {
    // Each call makes a new wrapper around the scope reference it is given; the scope itself is
    // not copied.
    return new MetaScopeImpl<>(scope);
  }

  /**
   * The class is generic in S so that a subclass of ClientAppScope can reuse this wrapper and
   * still get its own type back from getScope.
   */
  public static class MetaScopeImpl<S extends ClientAppScope> extends ChinaAppScope_Metacode.MetaScopeImpl<S> {
    /**
     * Kept typed as S so that the accessors below can call ClientAppScope members such as
     * getStorageBean on getScope() without a cast.
     */
    private final S scope;

    public MetaScopeImpl(S scope) {
      super(scope);
      this.scope = scope;
    }

    @Override
    public S getScope() {
      return scope;
    }

    @Override
    public boolean isAssignable(Class mc) {
      // An identity comparison, so a subclass of ClientAppScope does not match here. Any class the
      // ChinaAppScope wrapper accepts is accepted too, which lets requests aimed at the parent
      // scope be served through this one.
      return mc == ClientAppScope.class || super.isAssignable(mc);
    }

    /**
     * Factory for CalculatePriceAction that passes all five constructor arguments straight through
     * on each call. Because its interface is not a MetaProducer, getMetaProducer never hands it
     * out.
     */
    public com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_ClientAppScope_MetaProducer() {
      // The outer lambda only builds the factory. A new action is constructed on every getInstance
      // call, so two calls with the same JobContext give two separate actions.
      return producer(com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer.class, () -> (jobContext, customerType, jobService, distantRegionRestrictionsEnabled, originalStartDate) -> new CalculatePriceAction(jobContext, customerType, jobService, distantRegionRestrictionsEnabled, originalStartDate));
    }

    /**
     * Factory for InitBookingDataForCustomerAction taking the job context, the customer type and a
     * map from customer type to passenger GUID. Like the price factory, it is reachable only
     * through this accessor and never by class lookup.
     */
    public com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer.class, () -> (context, customerType, passengerGuids) -> new InitBookingDataForCustomerAction(context, customerType, passengerGuids));
    }

    /**
     * Produces GetDirectionDataAction through the MetaProducerImpl in that action's own metacode,
     * created over the current scope, so construction and injection are decided there.
     */
    public com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer.class, () -> new GetDirectionDataAction_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * Produces StripeCCProviderManager with its no-argument constructor. Each produce call gets a
     * new manager, unlike StorageBean and LocationUtils, which the scope keeps.
     */
    public com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer.class, () -> () -> new StripeCCProviderManager());
    }

    /**
     * Delegates to getScope().getLocationUtils(), which creates the helper on first use and
     * returns that same object afterwards, so every injection point in this scope shares one
     * instance.
     */
    public com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer.class, () -> () -> getScope().getLocationUtils());
    }

    /**
     * Produces the scope's single StorageBean, made lazily by ClientAppScope. Sharing one instance
     * is what lets one screen store a value under a key and another screen retrieve it.
     */
    public com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer.class, () -> () -> getScope().getStorageBean());
    }

    /**
     * Produces NotificationSettingsDto through its own metacode's MetaProducerImpl, which serves
     * both getInstance overloads declared in the interface below.
     */
    public com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer.class, () -> new NotificationSettingsDto_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * Produces a new ProfileDto on each call with no fields set, so the strings and notifications
     * start null and registeredDriver starts false.
     */
    public com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer.class, () -> () -> new ProfileDto());
    }

    /**
     * BookingDetailsActivity comes from the MetaProducerImpl in its own metacode, constructed with
     * this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer.class, () -> new BookingDetailsActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * Produces CaymanRedirectActivity by calling its constructor directly; no scope state is used,
     * and each call gives a new object.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer.class, () -> () -> new CaymanRedirectActivity());
    }

    /**
     * DeliveryActivity is produced by its metacode's MetaProducerImpl over this scope, so that
     * class's injection rules apply.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer.class, () -> new DeliveryActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * FlightDetailsActivity comes from FlightDetailsActivity_Metacode's producer, bound to the
     * current scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer.class, () -> new FlightDetailsActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * GetNotificationPermissionsActivity is delegated to its own metacode's producer, which is
     * built with this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer.class, () -> new GetNotificationPermissionsActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * HistoryItemActivity is produced by the implementation in its metacode, which is handed this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer.class, () -> new HistoryItemActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * HistoryListActivity is made with its plain constructor, one new object per produce call.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer.class, () -> () -> new HistoryListActivity());
    }

    /**
     * LostPropertyListActivity is built by its no-argument constructor on each call, with nothing
     * taken from the scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer.class, () -> () -> new LostPropertyListActivity());
    }

    /**
     * MainActivity is produced by MainActivity_Metacode's implementation, constructed over this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer.class, () -> new MainActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * MyAddressDetailsActivity is made directly by its constructor, unlike
     * MyAddressDetailsFragment, whose producer comes from its metacode.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer.class, () -> () -> new MyAddressDetailsActivity());
    }

    /**
     * MyAddressesActivity is delegated to the MetaProducerImpl in its metacode, which receives
     * this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer.class, () -> new MyAddressesActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * NotificationsSettingsActivity is produced through its metacode's implementation bound to
     * this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_MetaProducer.class, () -> new NotificationsSettingsActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * PhoneCountryCodeListActivity comes from a direct constructor call, giving a fresh instance
     * each time.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer.class, () -> () -> new PhoneCountryCodeListActivity());
    }

    /**
     * RedirectActivity is produced by its no-argument constructor; this is a separate type from
     * CaymanRedirectActivity, with its own lookup entry.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer.class, () -> () -> new RedirectActivity());
    }

    /**
     * SelectAddressActivity is constructed directly on each call.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer.class, () -> () -> new SelectAddressActivity());
    }

    /**
     * ShipTerminalDetailsActivity is built by its constructor with no scope involvement.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer.class, () -> () -> new ShipTerminalDetailsActivity());
    }

    /**
     * SplashScreenActivity is produced by a direct constructor call, one new object per call.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer.class, () -> () -> new SplashScreenActivity());
    }

    /**
     * TrainStationDetailsActivity is made by its plain constructor, in the same way as
     * ShipTerminalDetailsActivity.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer.class, () -> () -> new TrainStationDetailsActivity());
    }

    /**
     * WelcomeActivity is produced by calling its constructor, so each request gets a new instance.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer.class, () -> () -> new WelcomeActivity());
    }

    /**
     * BaseActionActivity is produced through BaseActionActivity_Metacode's implementation over
     * this scope. It is matched only by its exact class, so lookups for its subclasses use their
     * own entries.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer.class, () -> new BaseActionActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * CustomerServiceActivity comes from its metacode's producer, constructed with this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer.class, () -> new CustomerServiceActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * CustomerServiceContactsActivity is delegated to the MetaProducerImpl in its own metacode.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer.class, () -> new CustomerServiceContactsActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * CustomerServiceLicensesActivity is the only customer-service screen here built by a plain
     * constructor; its two siblings go through metacode.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer.class, () -> () -> new CustomerServiceLicensesActivity());
    }

    /**
     * AccountInfoActivity is produced by its metacode's implementation, which is given this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer.class, () -> new AccountInfoActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * ProfilePaymentTypeActivity is served by the producer in its own metacode, bound to this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer.class, () -> new ProfilePaymentTypeActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * LoginCorporateActivity is produced through LoginCorporateActivity_Metacode's implementation
     * over the current scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer.class, () -> new LoginCorporateActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * ProfileDiscountListActivity is delegated to its metacode's MetaProducerImpl, which receives
     * this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer.class, () -> new ProfileDiscountListActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * ProfileDiscountsActivity comes from its own metacode's producer over this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer.class, () -> new ProfileDiscountsActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * ProfileReferralProgramActivity is produced by the implementation in its metacode, built with
     * this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer.class, () -> new ProfileReferralProgramActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * LoginIndividualActivity is delegated to LoginIndividualActivity_Metacode's producer,
     * constructed over the current scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer.class, () -> new LoginIndividualActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * RecoveryPasswordActivity is produced via its metacode's MetaProducerImpl bound to this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer.class, () -> new RecoveryPasswordActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * RegisterIndividualActivity comes from the producer in its own metacode, which is handed this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer.class, () -> new RegisterIndividualActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * SuccessRegistrationActivity is served by its metacode's implementation over this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer.class, () -> new SuccessRegistrationActivity_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * MeetingPointListModalFragment is produced through the MetaProducerImpl in its own metacode,
     * which receives this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer.class, () -> new MeetingPointListModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * MyAddressConfirmFragment comes from its metacode's producer, bound to this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer.class, () -> new MyAddressConfirmFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * MyAddressDetailsFragment is delegated to its own metacode's implementation, unlike the
     * activity of the same name, which is built by a constructor.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer.class, () -> new MyAddressDetailsFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * MyAddressDetailsToolbarFragment is produced by MyAddressDetailsToolbarFragment_Metacode's
     * implementation over this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer.class, () -> new MyAddressDetailsToolbarFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * MyAddressSearchByNameFragment comes from the MetaProducerImpl in its metacode, constructed
     * with this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer.class, () -> new MyAddressSearchByNameFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * AddDiscountModalFragment is produced via its own metacode's producer, bound to the current
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer.class, () -> new AddDiscountModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * BookingDetailsOptionsFragment is delegated to the implementation in its metacode, which is
     * given this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer.class, () -> new BookingDetailsOptionsFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * OptionsModalFragment is served by its metacode's MetaProducerImpl over this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer.class, () -> new OptionsModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * SelectServiceModalFragment comes from the producer in SelectServiceModalFragment_Metacode,
     * bound to this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer.class, () -> new SelectServiceModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * VoucherListModalFragment is produced through its own metacode's implementation, constructed
     * over this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer.class, () -> new VoucherListModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * AddCreditCardModalFragment is delegated to its metacode's MetaProducerImpl, which receives
     * this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer.class, () -> new AddCreditCardModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * DeliverySignatureModalFragment comes from the implementation in its own metacode over the
     * current scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer.class, () -> new DeliverySignatureModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * DeliveryStopContactModalFragment is produced by its metacode's producer, bound to this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer.class, () -> new DeliveryStopContactModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * HistoryActionMenuFragment is served by HistoryActionMenuFragment_Metacode's implementation
     * over this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer.class, () -> new HistoryActionMenuFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * HistoryDetailsFragment is delegated to the MetaProducerImpl in its own metacode, constructed
     * with this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer.class, () -> new HistoryDetailsFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * HistoryMoreDetailsFragment comes from its metacode's producer, which is handed this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer.class, () -> new HistoryMoreDetailsFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * SurveyModalFragment is produced through the implementation in its own metacode over this
     * scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer.class, () -> new SurveyModalFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * Factory for ActiveBookingsListAdapter that passes the booking list and both listeners to the
     * constructor on each call. The interface is not a MetaProducer, so only this accessor reaches
     * it.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer.class, () -> (bookings, onItemDeleteListener, onListItemSelectedListener) -> new ActiveBookingsListAdapter(bookings, onItemDeleteListener, onListItemSelectedListener));
    }

    /**
     * NavigationMenuFragment is produced by its metacode's MetaProducerImpl, bound to this scope.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer.class, () -> new NavigationMenuFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * LoginIndividualInputPhoneFragment comes from the producer in its own metacode, constructed
     * with this scope; it is the last entry that getMetaProducer checks.
     */
    public com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_ClientAppScope_MetaProducer() {
      return producer(com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer.class, () -> new LoginIndividualInputPhoneFragment_Metacode.MetaProducerImpl(getScope()));
    }

    /**
     * The unchecked casts hold because each branch returns the producer for exactly the class it
     * tested. Each call runs the matching accessor again rather than reading a stored result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E> MetaProducer<? extends E> getMetaProducer(Class<E> type) {
      // Every test is an identity check on the exact class, so the order of the tests does not
      // matter and subclasses never match. GetDirectionDataAction leads to its metacode-backed
      // producer.
      if (type == GetDirectionDataAction.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer();
      // StripeCCProviderManager requests get a producer that makes a new manager each time.
      if (type == StripeCCProviderManager.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_ClientAppScope_MetaProducer();
      // Every LocationUtils request leads to the scope's one shared instance.
      if (type == LocationUtils.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer();
      // StorageBean requests reach the shared store, the same object for every screen in this
      // scope.
      if (type == StorageBean.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer();
      // NotificationSettingsDto requests get the producer that carries both flag overloads.
      if (type == NotificationSettingsDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_ClientAppScope_MetaProducer();
      // ProfileDto requests get a producer of blank profiles.
      if (type == ProfileDto.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_dto_ProfileDto_ClientAppScope_MetaProducer();
      // BookingDetailsActivity is served by its own metacode's producer.
      if (type == BookingDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer();
      // CaymanRedirectActivity gets the plain-constructor producer.
      if (type == CaymanRedirectActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer();
      // DeliveryActivity uses the metacode-backed producer.
      if (type == DeliveryActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_ClientAppScope_MetaProducer();
      // FlightDetailsActivity uses the metacode-backed producer.
      if (type == FlightDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer();
      // GetNotificationPermissionsActivity is resolved through its metacode.
      if (type == GetNotificationPermissionsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_ClientAppScope_MetaProducer();
      // HistoryItemActivity is resolved through its metacode.
      if (type == HistoryItemActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer();
      // HistoryListActivity gets a constructor producer, one new object per call.
      if (type == HistoryListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_ClientAppScope_MetaProducer();
      // LostPropertyListActivity gets a constructor producer.
      if (type == LostPropertyListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_ClientAppScope_MetaProducer();
      // MainActivity is resolved through MainActivity_Metacode.
      if (type == MainActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer();
      // MyAddressDetailsActivity gets a constructor producer.
      if (type == MyAddressDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_ClientAppScope_MetaProducer();
      // MyAddressesActivity is resolved through its metacode.
      if (type == MyAddressesActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer();
      // NotificationsSettingsActivity is resolved through its metacode.
      if (type == NotificationsSettingsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_ClientAppScope_MetaProducer();
      // PhoneCountryCodeListActivity gets a constructor producer.
      if (type == PhoneCountryCodeListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer();
      // RedirectActivity is matched separately from CaymanRedirectActivity, since the match is by
      // exact class.
      if (type == RedirectActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer();
      // SelectAddressActivity gets a constructor producer.
      if (type == SelectAddressActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer();
      // ShipTerminalDetailsActivity gets a constructor producer.
      if (type == ShipTerminalDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer();
      // SplashScreenActivity gets a constructor producer.
      if (type == SplashScreenActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_ClientAppScope_MetaProducer();
      // TrainStationDetailsActivity gets a constructor producer.
      if (type == TrainStationDetailsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer();
      // WelcomeActivity gets a constructor producer.
      if (type == WelcomeActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer();
      // Only BaseActionActivity itself matches; subclasses need their own entries.
      if (type == BaseActionActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer();
      // CustomerServiceActivity is resolved through its metacode.
      if (type == CustomerServiceActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_ClientAppScope_MetaProducer();
      // CustomerServiceContactsActivity is resolved through its metacode.
      if (type == CustomerServiceContactsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_ClientAppScope_MetaProducer();
      // CustomerServiceLicensesActivity gets a constructor producer.
      if (type == CustomerServiceLicensesActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_ClientAppScope_MetaProducer();
      // AccountInfoActivity is resolved through its metacode.
      if (type == AccountInfoActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer();
      // ProfilePaymentTypeActivity is resolved through its metacode.
      if (type == ProfilePaymentTypeActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_ClientAppScope_MetaProducer();
      // LoginCorporateActivity is resolved through its metacode.
      if (type == LoginCorporateActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer();
      // ProfileDiscountListActivity is resolved through its metacode.
      if (type == ProfileDiscountListActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer();
      // ProfileDiscountsActivity is resolved through its metacode.
      if (type == ProfileDiscountsActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_ClientAppScope_MetaProducer();
      // ProfileReferralProgramActivity is resolved through its metacode.
      if (type == ProfileReferralProgramActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_ClientAppScope_MetaProducer();
      // LoginIndividualActivity is resolved through its metacode.
      if (type == LoginIndividualActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer();
      // RecoveryPasswordActivity is resolved through its metacode.
      if (type == RecoveryPasswordActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_ClientAppScope_MetaProducer();
      // RegisterIndividualActivity is resolved through its metacode.
      if (type == RegisterIndividualActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer();
      // SuccessRegistrationActivity is resolved through its metacode.
      if (type == SuccessRegistrationActivity.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_ClientAppScope_MetaProducer();
      // The fragment entries start here; each fragment below is resolved through its own metacode.
      if (type == MeetingPointListModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_ClientAppScope_MetaProducer();
      // MyAddressConfirmFragment is resolved through its metacode.
      if (type == MyAddressConfirmFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_ClientAppScope_MetaProducer();
      // MyAddressDetailsFragment is resolved through its metacode.
      if (type == MyAddressDetailsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_ClientAppScope_MetaProducer();
      // MyAddressDetailsToolbarFragment is resolved through its metacode.
      if (type == MyAddressDetailsToolbarFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_ClientAppScope_MetaProducer();
      // MyAddressSearchByNameFragment is resolved through its metacode.
      if (type == MyAddressSearchByNameFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_ClientAppScope_MetaProducer();
      // AddDiscountModalFragment is resolved through its metacode.
      if (type == AddDiscountModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_ClientAppScope_MetaProducer();
      // BookingDetailsOptionsFragment is resolved through its metacode.
      if (type == BookingDetailsOptionsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_ClientAppScope_MetaProducer();
      // OptionsModalFragment is resolved through its metacode.
      if (type == OptionsModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_ClientAppScope_MetaProducer();
      // SelectServiceModalFragment is resolved through its metacode.
      if (type == SelectServiceModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_ClientAppScope_MetaProducer();
      // VoucherListModalFragment is resolved through its metacode.
      if (type == VoucherListModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_ClientAppScope_MetaProducer();
      // AddCreditCardModalFragment is resolved through its metacode.
      if (type == AddCreditCardModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_ClientAppScope_MetaProducer();
      // DeliverySignatureModalFragment is resolved through its metacode.
      if (type == DeliverySignatureModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_ClientAppScope_MetaProducer();
      // DeliveryStopContactModalFragment is resolved through its metacode.
      if (type == DeliveryStopContactModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_ClientAppScope_MetaProducer();
      // HistoryActionMenuFragment is resolved through its metacode.
      if (type == HistoryActionMenuFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_ClientAppScope_MetaProducer();
      // HistoryDetailsFragment is resolved through its metacode.
      if (type == HistoryDetailsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_ClientAppScope_MetaProducer();
      // HistoryMoreDetailsFragment is resolved through its metacode.
      if (type == HistoryMoreDetailsFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_ClientAppScope_MetaProducer();
      // SurveyModalFragment is resolved through its metacode.
      if (type == SurveyModalFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_ClientAppScope_MetaProducer();
      // ActiveBookingsListAdapter is absent between these two entries because its factory is not a
      // MetaProducer.
      if (type == NavigationMenuFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_ClientAppScope_MetaProducer();
      // LoginIndividualInputPhoneFragment is the last explicit match.
      if (type == LoginIndividualInputPhoneFragment.class) return (MetaProducer<? extends E>) com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_ClientAppScope_MetaProducer();
      // Every other class goes to the ChinaAppScope wrapper. That includes CalculatePriceAction,
      // InitBookingDataForCustomerAction and ActiveBookingsListAdapter, which have no MetaProducer
      // entry here.
      return super.getMetaProducer(type);
    }
  }

  /**
   * The factory shape for CalculatePriceAction: one getInstance taking the action's five
   * constructor arguments. It has no MetaProducer supertype, so class lookup cannot return it.
   */
  public interface com_telsaria_sherlock_mobile_client_actions_booking_calculation_CalculatePriceAction_MetaProducer {
    /**
     * The arguments reach the constructor unchanged and in this order; a null originalStartDate or
     * jobService is passed on without any check here.
     */
    CalculatePriceAction getInstance(JobContext jobContext, CustomerType customerType, JobService jobService, boolean distantRegionRestrictionsEnabled, Date originalStartDate);
  }

  /**
   * The factory shape for InitBookingDataForCustomerAction, likewise outside MetaProducer and
   * reachable only through its accessor.
   */
  public interface com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_MetaProducer {
    /**
     * passengerGuids maps a customer type to a GUID string. The lambda hands the same map object
     * to the constructor, so later changes to the map are visible to the action.
     */
    InitBookingDataForCustomerAction getInstance(JobContext context, CustomerType customerType, HashMap<CustomerType, String> passengerGuids);
  }

  /**
   * Adds nothing to MetaProducer; GetDirectionDataAction's metacode implementation supplies the
   * abstract methods.
   */
  public interface com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_MetaProducer extends MetaProducer<GetDirectionDataAction> {
  }

  /**
   * isImplemented and getEntityClass are fixed by defaults, leaving a single abstract method,
   * which the constructor lambda in the accessor fills.
   */
  public interface com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer extends MetaProducer<StripeCCProviderManager> {
    @Override
    default boolean isImplemented() {
      // Reports a ready producer, since the accessor always supplies one.
      return true;
    }

    @Override
    default Class<? extends StripeCCProviderManager> getEntityClass() {
      // Reports exactly StripeCCProviderManager, never a subclass, matching the constructor the
      // lambda calls.
      return StripeCCProviderManager.class;
    }
  }

  /**
   * The same default pattern, but the lambda behind it returns the scope's cached LocationUtils
   * rather than building one.
   */
  public interface com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_MetaProducer extends MetaProducer<LocationUtils> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends LocationUtils> getEntityClass() {
      // The reported class is LocationUtils even though the object comes from the scope's getter
      // rather than a constructor here.
      return LocationUtils.class;
    }
  }

  /**
   * Defaults for StorageBean. The one abstract method left is filled by the lambda returning
   * getScope().getStorageBean().
   */
  public interface com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer extends MetaProducer<StorageBean> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends StorageBean> getEntityClass() {
      // Lookups by entity class see StorageBean, the exact type ClientAppScope creates.
      return StorageBean.class;
    }
  }

  /**
   * Combines the defaults with two getInstance overloads, so it has more than one abstract method
   * and no lambda can implement it; NotificationSettingsDto's metacode class does.
   */
  public interface com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer extends MetaProducer<NotificationSettingsDto> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends NotificationSettingsDto> getEntityClass() {
      return NotificationSettingsDto.class;
    }

    /**
     * The full form takes one flag per channel plus WhatsApp marketing consent, in this order.
     * Swapping two boolean arguments still compiles, so argument order has to be checked by eye.
     */
    NotificationSettingsDto getInstance(boolean consentToWhatsapp, boolean consentToEmail, boolean consentToPush, boolean consentToSms, boolean marketingConsentToWhatsapp);

    /**
     * The short form takes only the WhatsApp consent; what the other flags become is decided by
     * the implementation.
     */
    NotificationSettingsDto getInstance(boolean consentToWhatsapp);
  }

  /**
   * Defaults for ProfileDto, paired with the constructor lambda, so every produced profile starts
   * blank.
   */
  public interface com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer extends MetaProducer<ProfileDto> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends ProfileDto> getEntityClass() {
      // Reports plain ProfileDto, the class marked @Producer.
      return ProfileDto.class;
    }
  }

  /**
   * Empty: BookingDetailsActivity's producer comes whole from its metacode class.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer extends MetaProducer<BookingDetailsActivity> {
  }

  /**
   * Defaults for CaymanRedirectActivity, so the accessor's lambda only has to create it.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_MetaProducer extends MetaProducer<CaymanRedirectActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends CaymanRedirectActivity> getEntityClass() {
      return CaymanRedirectActivity.class;
    }
  }

  /**
   * Empty; DeliveryActivity's metacode implementation supplies the abstract members.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_MetaProducer extends MetaProducer<DeliveryActivity> {
  }

  /**
   * Empty; FlightDetailsActivity relies on its metacode's implementation.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_MetaProducer extends MetaProducer<FlightDetailsActivity> {
  }

  /**
   * Empty; GetNotificationPermissionsActivity's producer is implemented in its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_GetNotificationPermissionsActivity_MetaProducer extends MetaProducer<GetNotificationPermissionsActivity> {
  }

  /**
   * Empty; the HistoryItemActivity producer is implemented in its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer extends MetaProducer<HistoryItemActivity> {
  }

  /**
   * Defaults for HistoryListActivity, whose producer is a plain constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer extends MetaProducer<HistoryListActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends HistoryListActivity> getEntityClass() {
      return HistoryListActivity.class;
    }
  }

  /**
   * Defaults for LostPropertyListActivity, whose instances come straight from its constructor.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer extends MetaProducer<LostPropertyListActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends LostPropertyListActivity> getEntityClass() {
      return LostPropertyListActivity.class;
    }
  }

  /**
   * Empty; MainActivity's producer lives in MainActivity_Metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer extends MetaProducer<MainActivity> {
  }

  /**
   * Defaults for MyAddressDetailsActivity, whose producer is a constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer extends MetaProducer<MyAddressDetailsActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends MyAddressDetailsActivity> getEntityClass() {
      return MyAddressDetailsActivity.class;
    }
  }

  /**
   * Empty; MyAddressesActivity is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer extends MetaProducer<MyAddressesActivity> {
  }

  /**
   * Empty; NotificationsSettingsActivity is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_NotificationsSettingsActivity_MetaProducer extends MetaProducer<NotificationsSettingsActivity> {
  }

  /**
   * Defaults for PhoneCountryCodeListActivity, whose producer is a constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_MetaProducer extends MetaProducer<PhoneCountryCodeListActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends PhoneCountryCodeListActivity> getEntityClass() {
      return PhoneCountryCodeListActivity.class;
    }
  }

  /**
   * Defaults for RedirectActivity, matching its direct-constructor producer.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_MetaProducer extends MetaProducer<RedirectActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends RedirectActivity> getEntityClass() {
      return RedirectActivity.class;
    }
  }

  /**
   * Defaults for SelectAddressActivity, whose producer is a constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer extends MetaProducer<SelectAddressActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends SelectAddressActivity> getEntityClass() {
      return SelectAddressActivity.class;
    }
  }

  /**
   * Defaults for ShipTerminalDetailsActivity, matching its constructor-only producer.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_MetaProducer extends MetaProducer<ShipTerminalDetailsActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends ShipTerminalDetailsActivity> getEntityClass() {
      return ShipTerminalDetailsActivity.class;
    }
  }

  /**
   * Defaults for SplashScreenActivity, whose producer is a constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_MetaProducer extends MetaProducer<SplashScreenActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends SplashScreenActivity> getEntityClass() {
      return SplashScreenActivity.class;
    }
  }

  /**
   * Defaults for TrainStationDetailsActivity, matching its direct-constructor producer.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer extends MetaProducer<TrainStationDetailsActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends TrainStationDetailsActivity> getEntityClass() {
      return TrainStationDetailsActivity.class;
    }
  }

  /**
   * Defaults for WelcomeActivity, whose producer is a constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_MetaProducer extends MetaProducer<WelcomeActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends WelcomeActivity> getEntityClass() {
      return WelcomeActivity.class;
    }
  }

  /**
   * Empty; BaseActionActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_MetaProducer extends MetaProducer<BaseActionActivity> {
  }

  /**
   * Empty; CustomerServiceActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer extends MetaProducer<CustomerServiceActivity> {
  }

  /**
   * Empty; CustomerServiceContactsActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer extends MetaProducer<CustomerServiceContactsActivity> {
  }

  /**
   * Defaults for CustomerServiceLicensesActivity, the one customer-service screen built by a
   * constructor lambda.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer extends MetaProducer<CustomerServiceLicensesActivity> {
    @Override
    default boolean isImplemented() {
      return true;
    }

    @Override
    default Class<? extends CustomerServiceLicensesActivity> getEntityClass() {
      return CustomerServiceLicensesActivity.class;
    }
  }

  /**
   * Empty; AccountInfoActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer extends MetaProducer<AccountInfoActivity> {
  }

  /**
   * Empty; ProfilePaymentTypeActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer extends MetaProducer<ProfilePaymentTypeActivity> {
  }

  /**
   * Empty; LoginCorporateActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_MetaProducer extends MetaProducer<LoginCorporateActivity> {
  }

  /**
   * Empty; ProfileDiscountListActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_MetaProducer extends MetaProducer<ProfileDiscountListActivity> {
  }

  /**
   * Empty; ProfileDiscountsActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_MetaProducer extends MetaProducer<ProfileDiscountsActivity> {
  }

  /**
   * Empty; ProfileReferralProgramActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileReferralProgramActivity_MetaProducer extends MetaProducer<ProfileReferralProgramActivity> {
  }

  /**
   * Empty; LoginIndividualActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_MetaProducer extends MetaProducer<LoginIndividualActivity> {
  }

  /**
   * Empty; RecoveryPasswordActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_MetaProducer extends MetaProducer<RecoveryPasswordActivity> {
  }

  /**
   * Empty; RegisterIndividualActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_MetaProducer extends MetaProducer<RegisterIndividualActivity> {
  }

  /**
   * Empty; SuccessRegistrationActivity's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_SuccessRegistrationActivity_MetaProducer extends MetaProducer<SuccessRegistrationActivity> {
  }

  /**
   * Empty; the fragment producers from here on are all implemented in their own metacode classes.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MeetingPointListModalFragment_MetaProducer extends MetaProducer<MeetingPointListModalFragment> {
  }

  /**
   * Empty; MyAddressConfirmFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressConfirmFragment_MetaProducer extends MetaProducer<MyAddressConfirmFragment> {
  }

  /**
   * Empty; MyAddressDetailsFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsFragment_MetaProducer extends MetaProducer<MyAddressDetailsFragment> {
  }

  /**
   * Empty; MyAddressDetailsToolbarFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressDetailsToolbarFragment_MetaProducer extends MetaProducer<MyAddressDetailsToolbarFragment> {
  }

  /**
   * Empty; MyAddressSearchByNameFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_address_MyAddressSearchByNameFragment_MetaProducer extends MetaProducer<MyAddressSearchByNameFragment> {
  }

  /**
   * Empty; AddDiscountModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_AddDiscountModalFragment_MetaProducer extends MetaProducer<AddDiscountModalFragment> {
  }

  /**
   * Empty; BookingDetailsOptionsFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer extends MetaProducer<BookingDetailsOptionsFragment> {
  }

  /**
   * Empty; OptionsModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer extends MetaProducer<OptionsModalFragment> {
  }

  /**
   * Empty; SelectServiceModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_SelectServiceModalFragment_MetaProducer extends MetaProducer<SelectServiceModalFragment> {
  }

  /**
   * Empty; VoucherListModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer extends MetaProducer<VoucherListModalFragment> {
  }

  /**
   * Empty; AddCreditCardModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_credit_card_AddCreditCardModalFragment_MetaProducer extends MetaProducer<AddCreditCardModalFragment> {
  }

  /**
   * Empty; DeliverySignatureModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliverySignatureModalFragment_MetaProducer extends MetaProducer<DeliverySignatureModalFragment> {
  }

  /**
   * Empty; DeliveryStopContactModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_delivery_DeliveryStopContactModalFragment_MetaProducer extends MetaProducer<DeliveryStopContactModalFragment> {
  }

  /**
   * Empty; HistoryActionMenuFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_HistoryActionMenuFragment_MetaProducer extends MetaProducer<HistoryActionMenuFragment> {
  }

  /**
   * Empty; HistoryDetailsFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer extends MetaProducer<HistoryDetailsFragment> {
  }

  /**
   * Empty; HistoryMoreDetailsFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryMoreDetailsFragment_MetaProducer extends MetaProducer<HistoryMoreDetailsFragment> {
  }

  /**
   * Empty; SurveyModalFragment is implemented by its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_survey_SurveyModalFragment_MetaProducer extends MetaProducer<SurveyModalFragment> {
  }

  /**
   * The factory shape for ActiveBookingsListAdapter over BookingListDto rows, with a swipe-removal
   * listener and a selection listener. It sits outside MetaProducer, so getMetaProducer never
   * returns it.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_MetaProducer {
    /**
     * The three arguments go to the adapter constructor in this order. The list reference is
     * passed rather than copied, so the adapter and the caller share one list.
     */
    ActiveBookingsListAdapter getInstance(List<BookingListDto> bookings, SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto> onItemDeleteListener, OnListItemSelectedListener<BookingListDto> onListItemSelectedListener);
  }

  /**
   * Empty; NavigationMenuFragment's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer extends MetaProducer<NavigationMenuFragment> {
  }

  /**
   * Empty; LoginIndividualInputPhoneFragment's producer comes from its metacode.
   */
  public interface com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer extends MetaProducer<LoginIndividualInputPhoneFragment> {
  }
}
