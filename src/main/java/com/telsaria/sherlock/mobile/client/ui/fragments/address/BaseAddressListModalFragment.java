/*
 * Base for the full-screen pick lists: it inflates a search toolbar over a RecyclerView, asks the
 * subclass for the adapter and for filtering, and keeps an empty-state text in step with the
 * adapter's row count. Each edit of the search text and each refresh call onSearchTextChanged and
 * then updateEmptyView, in that order, so the empty text reflects the newly filtered rows.
 * Subclasses return a choice through returnResult, which sets RESULT_OK on the activity and
 * finishes it.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.LocationUtils;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.ModalHost;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Inject;

/** A searchable list in the action host; a chosen row goes back as the result. */
public abstract class BaseAddressListModalFragment extends ChinaFragment {

  public static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";

  @FindView
  protected SearchToolbarView searchToolbarView;

  @Inject
  protected TimeProvider timeProvider;
  @Inject
  protected LocationUtils locationUtils;
  @Inject
  protected Class<? extends TrainStationDetailsActivity> trainStationDetailsActivityClass;
  @Inject
  protected Class<? extends FlightDetailsActivity> flightDetailsActivityClass;

  /**
   * Set in onViewCreated and null before it.
   */
  protected RecyclerView recyclerView;
  protected TextView emptyTextView;

  @StringRes
  protected abstract int getTitleResId();

  protected abstract RecyclerView.Adapter<?> getAdapter();

  /** Shows the items whose name contains the text (all of them for a blank text). */
  protected abstract void onSearchTextChanged(String text);

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__address_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    searchToolbarView.setTitle(getTitleResId());
    searchToolbarView.addLeftButton(R.drawable.ic_address_back, new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Back closes through the activity, the same as the system back key.
        getActivity().onBackPressed();
      }
    });
    searchToolbarView.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        onSearchTextChanged(s.toString());
        updateEmptyView();
      }
    });
    recyclerView = view.findViewById(R.id.addressListFragment_recyclerView);
    emptyTextView = view.findViewById(R.id.addressListFragment_emptyTextView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The subclass must have built its adapter by now, which the subclasses here do in onCreate.
    recyclerView.setAdapter(getAdapter());
    refresh();
  }

  protected void refresh() {
    // Data can arrive from a network callback before the view exists or after it is gone; then
    // nothing is drawn, and onViewCreated calls refresh again to show what was stored.
    if (getView() != null) {
      onSearchTextChanged(searchToolbarView.getSearchText());
      updateEmptyView();
    }
  }

  protected void updateEmptyView() {
    // Reads the adapter after filtering, so it must run after onSearchTextChanged.
    emptyTextView.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  protected static boolean matches(String name, String text) {
    // Blank text matches every row, even one with a null name; otherwise the text is trimmed and
    // both sides lowercased, so " AIR " matches "Main Airport" but never a null name.
    return StringUtils.isBlank(text)
        || (name != null && name.toLowerCase().contains(text.trim().toLowerCase()));
  }

  /** Gives the chosen item to the caller and closes the host. */
  protected void returnResult(Intent data) {
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ModalHost.finishIfLast(this);
  }
}
