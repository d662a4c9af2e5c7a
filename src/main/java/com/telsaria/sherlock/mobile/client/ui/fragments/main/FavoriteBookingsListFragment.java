/*
 * Shows one customer type's favourite bookings as a vertical list. The type travels in the
 * fragment arguments. Once the view exists, onViewCreated runs a load action through the
 * application's action executor, and the callback takes one of three paths: a failed result goes
 * to the host's connection-problem handler when the host is a BaseFragmentActivity, a null or
 * empty list starts the empty-list animator, and a non-empty list becomes the RecyclerView's
 * adapter. onDestroyView stops the animator if one was started.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.ChinaApplication;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.favourite.LoadFavouriteBookingsAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.List;

/** The account's favourite bookings, loaded from the server. */
public class FavoriteBookingsListFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";

  /** Not kept across recreation (it holds the activity). */
  protected OnListItemSelectedListener<BookingDetails> onListItemSelectedListener;
  protected FavoriteBookingsEmptyListAnimator emptyListAnimator;

  /**
   * The customer type goes into the arguments bundle, which onViewCreated reads back; the listener
   * is set straight onto the field and later handed to the adapter.
   */
  public static FavoriteBookingsListFragment newInstance(CustomerType customerType,
                              OnListItemSelectedListener<BookingDetails> onListItemSelectedListener) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    FavoriteBookingsListFragment fragment = new FavoriteBookingsListFragment();
    fragment.setArguments(args);
    fragment.onListItemSelectedListener = onListItemSelectedListener;
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__favorite_bookings_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final RecyclerView recyclerView = view.findViewById(R.id.favoriteBookingsListFragment_recyclerView);
    final View progressBar = view.findViewById(R.id.favoriteBookingsListFragment_progressBar);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    final CustomerType customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new LoadFavouriteBookingsAction(customerType),
        new ActionExecutor.Callback<List<BookingDetails>>() {
          @Override
          public void onResult(RestActionResult<List<BookingDetails>> result) {
            // The progress bar is hidden first, whichever of the three outcomes follows.
            progressBar.setVisibility(View.GONE);
            // On failure the list stays empty, and the error is passed on only when the host
            // activity is a BaseFragmentActivity.
            if (!result.isSuccessful()) {
              if (getActivity() instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getActivity()).onCheckWsConnectionProblem(result);
              }
            } else if (result.value == null || result.value.isEmpty()) {
              // Null and empty lists are treated alike; the animator is kept in a field so
              // onDestroyView can stop it.
              emptyListAnimator = new FavoriteBookingsEmptyListAnimator(recyclerView, customerType);
              emptyListAnimator.start();
            } else {
              recyclerView.setAdapter(new FavoriteBookingsListAdapter(result.value, onListItemSelectedListener));
            }
          }
        });
  }

  @Override
  public void onDestroyView() {
    // The animator exists only after an empty result, so it may still be null here.
    if (emptyListAnimator != null) {
      emptyListAnimator.stop();
    }
    super.onDestroyView();
  }
}
