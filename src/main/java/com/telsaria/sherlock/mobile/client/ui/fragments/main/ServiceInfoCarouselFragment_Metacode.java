/*
 * Wires a ServiceInfoCarouselFragment to its layout and to the event bus. applyFindViews looks up
 * the pager, title and base layout by id and writes them straight into the fragment's fields, so
 * it must run after the layout exists; the Activity overload just searches the window's decor view
 * instead of a given root. applySubscribers registers one observer that forwards each
 * ServiceInfoCardClickEvent to the fragment's handler method, and it returns the handler holding
 * that registration.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.observer.EventObserver;

public class ServiceInfoCarouselFragment_Metacode implements Metacode<ServiceInfoCarouselFragment>, FindViewMetacode<ServiceInfoCarouselFragment>, SubscriberMetacode<ServiceInfoCarouselFragment> {

    public Class<ServiceInfoCarouselFragment> getMasterClass() {
        return ServiceInfoCarouselFragment.class;
    }

    public void applyFindViews(final ServiceInfoCarouselFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(final ServiceInfoCarouselFragment master, View view) {
        master.viewPager = (ViewPager)view.findViewById(R.id.serviceInfoCarouselFragment_viewPager);
        master.titleTextView = (TextView)view.findViewById(R.id.serviceInfoCarouselFragment_titleTextView);
        master.baseLayout = (RelativeLayout)view.findViewById(R.id.serviceInfoCarouselFragment_baseLayout);
    }

    /**
     * The observer captures master, so events keep reaching this fragment for as long as the
     * registration held in the returned handler stays in place. The value 0 is passed as the third
     * argument to register.
     */
    public SubscriptionHandler applySubscribers(EventBus bus, final ServiceInfoCarouselFragment master) {
        SubscriptionHandler handler = new SubscriptionHandler();
        handler.add(ServiceInfoCardFragment.ServiceInfoCardClickEvent.class,
                bus.register(ServiceInfoCardFragment.ServiceInfoCardClickEvent.class, new EventObserver<ServiceInfoCardFragment.ServiceInfoCardClickEvent>() {
                    public void onEvent(ServiceInfoCardFragment.ServiceInfoCardClickEvent event) {
                        master.onServiceInfoCardClickEvent(event);
                    }
                }, 0));
        return handler;
    }
}
