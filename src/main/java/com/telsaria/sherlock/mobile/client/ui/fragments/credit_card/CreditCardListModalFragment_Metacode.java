/*
 * Saves and restores three CreditCardListModalFragment fields through a Bundle and injects
 * actionExecutor from a ChinaAppScope; it binds no views, and its static injection does nothing.
 * Save and restore use the same three keys, so a Bundle filled by applySaveRetains restores all
 * three values. Any missing key restores as null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CreditCardListModalFragment_Metacode implements Metacode<CreditCardListModalFragment>,
        RetainMetacode<CreditCardListModalFragment>, InjectMetacode<CreditCardListModalFragment> {

    @Override
    public Class<CreditCardListModalFragment> getMasterClass() {
        return CreditCardListModalFragment.class;
    }

    @Override
    public void applySaveRetains(CreditCardListModalFragment target, Bundle bundle) {
        bundle.putSerializable("CreditCardListModalFragment_paymentType", target.paymentType);
        bundle.putSerializable("CreditCardListModalFragment_creditCards", target.creditCards);
        bundle.putSerializable("CreditCardListModalFragment_creditCardSettings", target.creditCardSettings);
    }

    @Override
    public void applyRestoreRetains(CreditCardListModalFragment target, Bundle bundle) {
        target.paymentType = (com.telsaria.sherlock.mobile.client.orm.entity.PaymentType)bundle.getSerializable("CreditCardListModalFragment_paymentType");
        // The raw ArrayList cast checks only that the value is a list. Element types are not
        // verified here, so a wrong element type shows up only when an element is read.
        target.creditCards = (java.util.ArrayList)bundle.getSerializable("CreditCardListModalFragment_creditCards");
        target.creditCardSettings = (com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings)bundle.getSerializable("CreditCardListModalFragment_creditCardSettings");
    }

    @Override
    public void inject(MetaScope<?> scope, CreditCardListModalFragment target) {
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            target.actionExecutor = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Empty, so this metacode installs no static provider for the fragment.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }
}
