/*
 * ORMLite entity holding one customer's booking settings in the BOOKING_SETTINGS table. Eight
 * fields reference other settings rows through foreign-key id columns, each marked @Cascade. The
 * remaining fields are flags and an ETA value stored directly in this row. The column-name
 * constants are the same strings the annotations use, and they are public so other code can refer
 * to the same names.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.china.orm.Cascade;
import com.telsaria.sherlock.mobile.client.orm.entity.BaseCustomerEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.brooth.jeta.inject.Producer;

@Producer
@DatabaseTable(tableName = BookingSettings.TABLE_NAME)
public class BookingSettings extends BaseCustomerEntity {

    /**
     * Changing any of these strings changes which table or column is read and written, so existing
     * databases would no longer match the mapping.
     */
    public static final String TABLE_NAME = "BOOKING_SETTINGS";

    public static final String ARRIVAL_PICKUP_DELAY_SETTINGS_ID_COLUMN = "ARRIVAL_PICKUP_DELAY_SETTINGS_ID";
    public static final String ADDRESSES_RESTRICTIONS_ID_COLUMN = "ADDRESSES_RESTRICTIONS_ID";
    public static final String DISCOUNT_SETTINGS_ID_COLUMN = "DISCOUNT_SETTINGS_ID";
    public static final String CALLER_SETTINGS_ID_COLUMN = "CALLER_SETTINGS_ID";
    public static final String CONTACT_SETTINGS_ID_COLUMN = "CONTACT_SETTINGS_ID";
    public static final String PASSENGER_SETTINGS_ID_COLUMN = "PASSENGER_SETTINGS_ID";
    public static final String CREDIT_CARD_SETTINGS_ID_COLUMN = "CREDIT_CARD_SETTINGS_ID";
    public static final String JOB_OFFER_SETTINGS_ID_COLUMN = "JOB_OFFER_SETTINGS_ID";
    public static final String SHOW_PRICE_COLUMN = "SHOW_PRICE";
    public static final String SHOW_PASSENGERS_COLUMN = "SHOW_PASSENGERS";
    public static final String CAN_ENTER_REFERRAL_CODE_COLUMN = "CAN_ENTER_REFERRAL_CODE";
    public static final String SHOW_PRICE_DESTINATION_UNKNOWN_COLUMN = "SHOW_PRICE_DESTINATION_UNKNOWN";
    public static final String REQUEST_CONSENT_TO_NOTIFICATIONS_COLUMN = "REQUEST_CONSENT_TO_NOTIFICATIONS";
    public static final String ETA_DURATION_MINUTES_COLUMN = "ETA_DURATION_MINUTES";
    public static final String CAN_CHANGE_CORPORATE_PASSWORD_COLUMN = "CAN_CHANGE_CORPORATE_PASSWORD";
    public static final String SHIP_TERMINAL_PREBOOK_AVAILABLE_COLUMN = "SHIP_TERMINAL_PREBOOK_AVAILABLE";
    public static final String DESTINATION_UNKNOWN_USED_COLUMN = "DESTINATION_UNKNOWN_USED_COLUMN";

    /**
     * With foreign = true, ORMLite stores only the referenced row's id in this column; after a
     * query, the object holds just that id until it is refreshed.
     */
    @Cascade
    @DatabaseField(columnName = ARRIVAL_PICKUP_DELAY_SETTINGS_ID_COLUMN,
            foreign = true)
    public ArrivalPickupDelaySettings arrivalPickupDelaySettings;

    @Cascade
    @DatabaseField(columnName = ADDRESSES_RESTRICTIONS_ID_COLUMN,
            foreign = true)
    public AddressesRestrictions restrictions;

    @Cascade
    @DatabaseField(columnName = DISCOUNT_SETTINGS_ID_COLUMN,
            foreign = true)
    public DiscountSettings discountSettings;

    /**
     * Three fields point at ProfileSettings, each through its own column, so the caller, contact
     * and passenger settings can each reference a different row.
     */
    @Cascade
    @DatabaseField(columnName = CALLER_SETTINGS_ID_COLUMN,
            foreign = true)
    public ProfileSettings callerSettings;

    @Cascade
    @DatabaseField(columnName = CONTACT_SETTINGS_ID_COLUMN,
            foreign = true)
    public ProfileSettings contactSettings;

    @Cascade
    @DatabaseField(columnName = PASSENGER_SETTINGS_ID_COLUMN,
            foreign = true)
    public ProfileSettings passengerSettings;

    @Cascade
    @DatabaseField(columnName = CREDIT_CARD_SETTINGS_ID_COLUMN,
            foreign = true)
    public CreditCardSettings creditCardSettings;

    @Cascade
    @DatabaseField(columnName = JOB_OFFER_SETTINGS_ID_COLUMN,
            foreign = true)
    public JobOfferSettings jobOfferSettings;

    @DatabaseField(columnName = SHOW_PRICE_COLUMN)
    public boolean showPrice;

    @DatabaseField(columnName = SHOW_PASSENGERS_COLUMN)
    public boolean showPassengers;

    @DatabaseField(columnName = CAN_ENTER_REFERRAL_CODE_COLUMN)
    public boolean canEnterReferralCode;

    @DatabaseField(columnName = SHOW_PRICE_DESTINATION_UNKNOWN_COLUMN)
    public boolean showPriceForDestinationUnknown;

    @DatabaseField(columnName = REQUEST_CONSENT_TO_NOTIFICATIONS_COLUMN)
    public boolean requestConsentToNotifications;

    /**
     * A boxed Integer, unlike the primitive flags, so a missing ETA can be stored and read back as
     * null instead of zero.
     */
    @DatabaseField(columnName = ETA_DURATION_MINUTES_COLUMN)
    public Integer etaDurationMinutes;

    @DatabaseField(columnName = CAN_CHANGE_CORPORATE_PASSWORD_COLUMN)
    public boolean canChangeCorporatePassword;

    @DatabaseField(columnName = SHIP_TERMINAL_PREBOOK_AVAILABLE_COLUMN)
    public boolean shipTerminalPrebookAvailable;

    @DatabaseField(columnName = DESTINATION_UNKNOWN_USED_COLUMN)
    public boolean destinationUnknownUsed;

    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public BookingSettings() {
    }
}
