/*
 * Carries VoucherListModalFragment state and supplies its dependencies; it binds no views. The
 * vouchers list and job are written to and read back from a Bundle. inject fills actionExecutor
 * from a ChinaAppScope, and injectStatic installs a static provider that builds fragments through
 * the ClientAppScope producer when asked. MetaProducerImpl is that producer for this class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class VoucherListModalFragment_Metacode implements Metacode<VoucherListModalFragment>, RetainMetacode<VoucherListModalFragment>, InjectMetacode<VoucherListModalFragment> {

    @Override
    public Class<VoucherListModalFragment> getMasterClass() {
        return VoucherListModalFragment.class;
    }

    @Override
    public void applySaveRetains(VoucherListModalFragment obj, Bundle savedInstanceState) {
        // The list is written as one serializable value, so every element must itself be
        // serializable when the Bundle is serialized.
        savedInstanceState.putSerializable("VoucherListModalFragment_vouchers", obj.vouchers);
        savedInstanceState.putSerializable("VoucherListModalFragment_job", obj.job);
    }

    @Override
    public void applyRestoreRetains(VoucherListModalFragment obj, Bundle savedInstanceState) {
        // The cast is to a raw ArrayList, so element types are not checked here; a missing key
        // gives null vouchers.
        obj.vouchers = (ArrayList) savedInstanceState.getSerializable("VoucherListModalFragment_vouchers");
        obj.job = (JobContext) savedInstanceState.getSerializable("VoucherListModalFragment_job");
    }

    @Override
    public void inject(MetaScope<?> scope, VoucherListModalFragment instance) {
        // A scope other than ChinaAppScope leaves actionExecutor as it was.
        if (scope.isAssignable(ChinaAppScope.class)) {
            instance.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            // This is a static field, shared by all instances and replaced by each later
            // injectStatic with a ClientAppScope.
            VoucherListModalFragment.provider = new Provider<VoucherListModalFragment>() {
                @Override
                public VoucherListModalFragment get() {
                    // Looks up the producer on every get(), so each call may return a different
                    // fragment.
                    return scopeImpl.com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_VoucherListModalFragment_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public Class<? extends VoucherListModalFragment> getEntityClass() {
            return VoucherListModalFragment.class;
        }

        @Override
        public VoucherListModalFragment getInstance() {
            // Each call creates a new fragment that has not been injected and holds no restored
            // state.
            return new VoucherListModalFragment();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
