/*
 * One card of the service carousel. It shows a service's name and description taken from its
 * arguments. A tap publishes an event carrying the card's index on the application's event bus,
 * and ServiceInfoCarouselFragment has a handler that closes with that index.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import org.brooth.jeta.eventbus.Message;

/** One page of the service carousel; a tap publishes ServiceInfoCardClickEvent. */
public class ServiceInfoCardFragment extends ChinaFragment {

  private static final String ARG_SERVICE = "SERVICE";
  private static final String ARG_POSITION = "POSITION";

  /**
   * The message id is the card's index; the carousel's handler reads the public position field.
   */
  public static class ServiceInfoCardClickEvent implements Message {

    public final int position;

    public ServiceInfoCardClickEvent(int position) {
      this.position = position;
    }

    @Override
    public int getId() {
      return position;
    }
  }

  /**
   * The service is stored as Serializable in the arguments, so it is there again when the fragment
   * is recreated; position is the index the carousel's adapter asked for.
   */
  public static ServiceInfoCardFragment newInstance(JobService service, int position) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_SERVICE, service);
    args.putInt(ARG_POSITION, position);
    ServiceInfoCardFragment fragment = new ServiceInfoCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__service_info_card, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    JobService service = (JobService) getArguments().getSerializable(ARG_SERVICE);
    // Final so the click handler can capture it; it is the value the event carries back.
    final int position = getArguments().getInt(ARG_POSITION);
    ((TextView) view.findViewById(R.id.serviceInfoCardFragment_nameTextView)).setText(service.name);
    ((TextView) view.findViewById(R.id.serviceInfoCardFragment_descriptionTextView)).setText(service.description);
    view.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        ChinaApplication.getInstance().getEventBus().publish(new ServiceInfoCardClickEvent(position));
      }
    });
  }
}
