/*
 * Loads the favourite addresses for the customer type in the arguments and shows them in a list.
 * Each onViewCreated starts LoadFavouriteAddressesAction on the application-scope ActionExecutor.
 * The callback hides the progress bar, then either reports a failure to the host activity or shows
 * the empty text and a new FavoriteAddressesListAdapter. The selection listener is passed through
 * to that adapter.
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
import com.telsaria.sherlock.mobile.client.actions.favourite.LoadFavouriteAddressesAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.FavouriteAddress;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseFragmentActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.List;

/** The account's favourite addresses, loaded from the server. */
public class FavoriteAddressesListFragment extends ChinaFragment {

  private static final String ARG_CUSTOMER_TYPE = "CUSTOMER_TYPE";

  /** Not kept across recreation (it holds the activity). */
  protected OnListItemSelectedListener<FavouriteAddress> onListItemSelectedListener;

  public static FavoriteAddressesListFragment newInstance(CustomerType customerType,
                              OnListItemSelectedListener<FavouriteAddress> onListItemSelectedListener) {
    Bundle args = new Bundle();
    // Only the customer type goes into the arguments, so it is the only value a recreated fragment
    // still has.
    args.putSerializable(ARG_CUSTOMER_TYPE, customerType);
    FavoriteAddressesListFragment fragment = new FavoriteAddressesListFragment();
    fragment.setArguments(args);
    fragment.onListItemSelectedListener = onListItemSelectedListener;
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__favorite_addresses_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final RecyclerView recyclerView = view.findViewById(R.id.favoriteAddressesListFragment_recyclerView);
    // The views are held in final locals so the callback can reach them.
    final View progressBar = view.findViewById(R.id.favoriteAddressesListFragment_progressBar);
    final View emptyTextView = view.findViewById(R.id.favoriteAddressesListFragment_emptyTextView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    CustomerType customerType = (CustomerType) getArguments().getSerializable(ARG_CUSTOMER_TYPE);
    // The load is repeated each time the view is created, for example after recreation, because
    // nothing here caches the result.
    ChinaApplication.getInstance().getAppScope().getActionExecutor().execute(new LoadFavouriteAddressesAction(customerType),
        new ActionExecutor.Callback<List<FavouriteAddress>>() {
          @Override
          public void onResult(RestActionResult<List<FavouriteAddress>> result) {
            // The progress bar is hidden on success and on failure alike.
            progressBar.setVisibility(View.GONE);
            if (!result.isSuccessful()) {
              // A failure goes only to BaseFragmentActivity.onCheckWsConnectionProblem, and only
              // when the activity is one; the list and the empty text stay unchanged.
              if (getActivity() instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getActivity()).onCheckWsConnectionProblem(result);
              }
              return;
            }
            // The empty text shows for a null or empty value; the adapter also turns null into an
            // empty list, so no row is drawn.
            emptyTextView.setVisibility(result.value == null || result.value.isEmpty() ? View.VISIBLE : View.GONE);
            // A fresh adapter is made for each result; the listener may be null, and the adapter
            // checks for that.
            recyclerView.setAdapter(new FavoriteAddressesListAdapter(result.value, onListItemSelectedListener));
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
