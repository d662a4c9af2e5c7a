/*
 * Full-screen pager over a list of services that lets the user pick one and returns the choice to
 * the calling activity. The list and the starting index come from the arguments. onCreate reads
 * the list. onViewCreated builds a state pager adapter that creates one ServiceInfoCardFragment
 * per index, keeps the title in step with the selected page, and jumps to the starting index only
 * on first creation. Both back and a card tap end in close, which sets RESULT_OK with the index
 * under the same key used for the starting position, then finishes the activity.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import org.brooth.androjeta.ui.FindView;

import java.util.ArrayList;

/** Pages through the services' info cards; returns SERVICE_CAROUSEL_POSITION. */
public class ServiceInfoCarouselFragment extends ChinaFragment {

  private static final String ARG_ITEMS = "SERVICE_CAROUSEL_ITEMS";
  private static final String ARG_POSITION = "SERVICE_CAROUSEL_POSITION";

  @FindView
  protected RelativeLayout baseLayout;
  @FindView
  protected TextView titleTextView;
  @FindView
  protected ViewPager viewPager;

  protected ArrayList<JobService> items;

  public static ServiceInfoCarouselFragment newInstance(ArrayList<JobService> items, int position) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_ITEMS, items);
    args.putInt(ARG_POSITION, position);
    ServiceInfoCarouselFragment fragment = new ServiceInfoCarouselFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing list becomes empty, so getCount returns 0 and updateTitle clears the title instead
    // of indexing past the end.
    items = (ArrayList<JobService>) getArguments().getSerializable(ARG_ITEMS);
    if (items == null) {
      items = new ArrayList<>();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__service_info_carousel, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The child fragment manager is used because the cards are nested in this fragment;
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible card.
    viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        // The index passed to the card is the one its click event sends back, which close then
        // returns to the caller.
        return ServiceInfoCardFragment.newInstance(items.get(position), position);
      }

      @Override
      public int getCount() {
        return items.size();
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        updateTitle(position);
      }
    });
    // On recreation the ViewPager restores its own page from saved state, so the starting index is
    // applied only the first time; false skips the scroll animation.
    if (savedInstanceState == null) {
      viewPager.setCurrentItem(getArguments().getInt(ARG_POSITION), false);
    }
    // The title for the first shown page is set here directly, whether or not the page listener
    // fired for it; at index 0 no page change happens at all.
    updateTitle(viewPager.getCurrentItem());
  }

  protected void updateTitle(int position) {
    // An index at or past the end clears the title: with 3 items, position 3 gives null, and with
    // an empty list every position does.
    titleTextView.setText(position < items.size() ? items.get(position).name : null);
  }

  /** Called by the host activity on back. */
  public void onBackPressed() {
    close(viewPager.getCurrentItem());
  }

  public void onServiceInfoCardClickEvent(ServiceInfoCardFragment.ServiceInfoCardClickEvent event) {
    Logger.INSTANCE.d("Service info card click (position = %d)", event.position);
    close(event.position);
  }

  /**
   * For example, a tap on the third card returns 2 under SERVICE_CAROUSEL_POSITION. Nothing
   * happens if the fragment is no longer attached.
   */
  protected void close(int position) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ARG_POSITION, position));
      activity.finish();
    }
  }
}
