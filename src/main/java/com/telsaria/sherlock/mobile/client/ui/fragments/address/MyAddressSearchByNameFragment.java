/*
 * A footer that, when tapped, asks the host through a fragment result to search by the typed name.
 * newInstance needs no arguments but relies on the static provider being set. The result carries
 * no text, so the host has to take the name from its own state.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;

/** Offers a search by the typed name, given to the host as RESULT_KEY. */
public class MyAddressSearchByNameFragment extends ChinaFragment {

  public static final String RESULT_KEY = "MyAddressSearchByNameFragment";

  public static Provider<MyAddressSearchByNameFragment> provider;

  @FindView
  protected AppCompatImageView footerImage;

  @FindView
  protected CustomFontTextView footerTitle;

  @FindView
  protected RelativeLayout rootView;

  @FindView
  protected ConstraintLayout footer;

  public static MyAddressSearchByNameFragment newInstance() {
    return provider.get();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__my_address_search_by_name, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    footer.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // Only the key carries meaning. Each tap posts a new, empty bundle under RESULT_KEY.
        getParentFragmentManager().setFragmentResult(RESULT_KEY, new Bundle());
      }
    });
  }
}
