/*
 * Binds a BookingDetailsOptionsFragment to eighteen views, injects its action executor and
 * preferences from a ChinaAppScope, and installs a static provider for it from a ClientAppScope.
 * Views are found by resource id from either the Activity's decor view or a given root view.
 * Nothing is saved to or restored from a Bundle. The nested producer creates a new fragment with
 * its no-arg constructor on each getInstance call.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingDetailsOptionsFragment_Metacode
        implements Metacode<BookingDetailsOptionsFragment>, FindViewMetacode<BookingDetailsOptionsFragment>,
        InjectMetacode<BookingDetailsOptionsFragment>
{
    public Class<BookingDetailsOptionsFragment> getMasterClass() { return BookingDetailsOptionsFragment.class; }

    /**
     * The decor view spans the whole window, so a view with the same id outside this fragment's
     * layout could be matched instead.
     */
    public void applyFindViews(BookingDetailsOptionsFragment instance, Activity activity) {
        applyFindViews(instance, ((Activity)activity).getWindow().getDecorView());
    }

    /**
     * Each assignment is independent of the others, so their order doesn't matter. An absent id
     * leaves its field null, and a view of a different type throws ClassCastException on the cast.
     */
    public void applyFindViews(BookingDetailsOptionsFragment instance, View view) {
        instance.passengerCountTextView = (TextView)view.findViewById(R.id.bookingDetailsOptionsFragment_passengerCountTextView);
        instance.dateImageView = (ImageView)view.findViewById(R.id.bookingDetailsOptionsFragment_dateImageView);
        instance.discountContainerLayout = (LinearLayout)view.findViewById(R.id.bookingDetailsOptionsFragment_discountContainerLayout);
        instance.paymentTextView = (TextView)view.findViewById(R.id.bookingDetailsOptionsFragment_paymentTextView);
        instance.paymentLayout = (LinearLayout)view.findViewById(R.id.bookingDetailsOptionsFragment_paymentLayout);
        instance.paymentImageView = (ImageView)view.findViewById(R.id.bookingDetailsOptionsFragment_paymentImageView);
        instance.instructionCountTextView = (TextView)view.findViewById(R.id.bookingDetailsOptionsFragment_instructionCountTextView);
        instance.driverNoteTextView = (TextView)view.findViewById(R.id.bookingDetailsOptionsFragment_driverNoteTextView);
        instance.delayProgressBar = (DilatingDotsProgressBar)view.findViewById(R.id.bookingDetailsOptionsFragment_delayProgressBar);
        instance.addDiscountTextView = (TextView)view.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountTextView);
        // The field is typed ViewPager, so the view under this id has to be a ViewPager or a
        // subclass of it.
        instance.serviceLayout = (ViewPager)view.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout);
        instance.addDiscountImageView = (ImageView)view.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountImageView);
        instance.noOptionsTextView = (CustomFontTextView)view.findViewById(R.id.bookingDetailsOptionsFragment_noOptionsTextView);
        instance.dateLayout = (RelativeLayout)view.findViewById(R.id.bookingDetailsOptionsFragment_dateLayout);
        instance.optionsLayout = (LinearLayout)view.findViewById(R.id.bookingDetailsOptionsFragment_optionsLayout);
        instance.dateTextView = (TextView)view.findViewById(R.id.bookingDetailsOptionsFragment_dateTextView);
        instance.addDiscountLayout = (LinearLayout)view.findViewById(R.id.bookingDetailsOptionsFragment_addDiscountLayout);
        instance.dateDiscountLayout = (RelativeLayout)view.findViewById(R.id.bookingDetailsOptionsFragment_dateDiscountLayout);
    }

    public void inject(MetaScope<?> scope, BookingDetailsOptionsFragment instance) {
        {
            // A scope that isn't assignable to ChinaAppScope leaves actionExecutor and prefs as
            // they were.
            ChinaAppScope_Metacode.MetaScopeImpl<?> s = scope.isAssignable(ChinaAppScope.class) ?
                    (ChinaAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                instance.actionExecutor = s.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
                instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            }
        }
    }

    /**
     * Sets the static provider field, which is shared by the whole class. Each call with a
     * ClientAppScope replaces the earlier provider, and any other scope leaves it unchanged.
     */
    public void injectStatic(MetaScope<?> scope) {
        {
            ClientAppScope_Metacode.MetaScopeImpl s = scope.isAssignable(ClientAppScope.class) ?
                    (ClientAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                // get defers to the scope's producer every time it is called, so building a
                // fragment waits until a caller asks for one.
                BookingDetailsOptionsFragment.provider = new Provider<BookingDetailsOptionsFragment>() {
                    public BookingDetailsOptionsFragment get() {
                        return s.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_ClientAppScope_MetaProducer().getInstance();
                    }
                };
            }
        }
    }

    /**
     * Holds the ClientAppScope given to the constructor, but creation doesn't use it.
     * isImplemented always returns true.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_BookingDetailsOptionsFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public Class<? extends BookingDetailsOptionsFragment> getEntityClass() { return BookingDetailsOptionsFragment.class; }

        public boolean isImplemented() { return true; }

        /**
         * Plain no-arg construction, so the new fragment has no views bound and nothing injected.
         * Its fields are filled only later, by applyFindViews and inject.
         */
        public BookingDetailsOptionsFragment getInstance() {
            return new BookingDetailsOptionsFragment();
        }
    }
}
