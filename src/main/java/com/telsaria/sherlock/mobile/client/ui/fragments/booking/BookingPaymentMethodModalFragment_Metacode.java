/*
 * Keeps the credit cards, payment types, customer type and job of a
 * BookingPaymentMethodModalFragment through a Bundle across a save, and injects its action
 * executor from a ChinaAppScope. It looks up no views and does no static injection.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingPaymentMethodModalFragment_Metacode
        implements Metacode<BookingPaymentMethodModalFragment>, RetainMetacode<BookingPaymentMethodModalFragment>,
        InjectMetacode<BookingPaymentMethodModalFragment>
{
    public Class<BookingPaymentMethodModalFragment> getMasterClass() { return BookingPaymentMethodModalFragment.class; }

    /**
     * ArrayList is Serializable, so each list goes in whole under a class-prefixed key. Its
     * elements must be serializable too, or writing out the Bundle fails.
     */
    public void applySaveRetains(BookingPaymentMethodModalFragment instance, Bundle b) {
        b.putSerializable("BookingPaymentMethodModalFragment_creditCards", instance.creditCards);
        b.putSerializable("BookingPaymentMethodModalFragment_paymentTypes", instance.paymentTypes);
        b.putSerializable("BookingPaymentMethodModalFragment_customerType", instance.customerType);
        b.putSerializable("BookingPaymentMethodModalFragment_job", instance.job);
    }

    /**
     * The casts to raw ArrayList are unchecked, so element types aren't verified here. A wrongly
     * typed element only shows up later, when the list is read.
     */
    @SuppressWarnings("unchecked")
    public void applyRestoreRetains(BookingPaymentMethodModalFragment instance, Bundle b) {
        instance.creditCards = (ArrayList)b.getSerializable("BookingPaymentMethodModalFragment_creditCards");
        instance.paymentTypes = (ArrayList)b.getSerializable("BookingPaymentMethodModalFragment_paymentTypes");
        instance.customerType = (CustomerType)b.getSerializable("BookingPaymentMethodModalFragment_customerType");
        instance.job = (JobContext)b.getSerializable("BookingPaymentMethodModalFragment_job");
    }

    public void inject(MetaScope<?> scope, BookingPaymentMethodModalFragment instance) {
        {
            // Any scope not assignable to ChinaAppScope leaves actionExecutor unset.
            ChinaAppScope_Metacode.MetaScopeImpl<?> s = scope.isAssignable(ChinaAppScope.class) ?
                    (ChinaAppScope_Metacode.MetaScopeImpl)scope : null;
            if (s != null) {
                instance.actionExecutor = s.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            }
        }
    }

    /**
     * Left empty because no static fields are filled for this fragment.
     */
    public void injectStatic(MetaScope<?> scope) { }
}
