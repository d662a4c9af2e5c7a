/*
 * A toolbar that switches between a title and a search bar and streams the bar's text to the host.
 * newInstance stores the title in the arguments. onViewCreated shows the title and wires the
 * buttons: the search icon opens the bar, and the left button closes an open bar or else goes back
 * through the activity. Every change to the text is sent as a fragment result under RESULT_KEY,
 * carrying the full current text in SEARCH_TEXT. showAddressBar is public, so the host can also
 * open or close the bar, and it keeps the bar and the title from showing together.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.ui.TextChangedAdapter;
import com.telsaria.china.ui.base.ChinaFragment;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;

/** Title or address bar; its text goes to the host as RESULT_KEY. */
public class MyAddressDetailsToolbarFragment extends ChinaFragment {

  public static final String RESULT_KEY = "MyAddressDetailsToolbarFragment";
  public static final String SEARCH_TEXT = "SEARCH_TEXT";
  private static final String TITLE = "TITLE";

  public static Provider<MyAddressDetailsToolbarFragment> provider;

  @FindView
  protected AppCompatImageView toolbarLeftButton, toolbarSearchImage, addressBarImage;

  @FindView
  protected RelativeLayout toolbarBg, rootView, toolbarTitleContainer;

  @FindView
  protected CustomFontEditText addressBarEditText;

  @FindView
  protected CardView addressBarContainer;

  @FindView
  protected CustomFontTextView toolbarTitle;

  public static MyAddressDetailsToolbarFragment newInstance(String title) {
    MyAddressDetailsToolbarFragment fragment = provider.get();
    Bundle arguments = new Bundle();
    arguments.putString(TITLE, title);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment__my_address_details_toolbar, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null && getArguments().getString(TITLE) != null) {
      toolbarTitle.setText(getArguments().getString(TITLE));
    }
    toolbarLeftButton.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        // The left button closes first and goes back second. With the bar open, one tap only hides
        // it, and a second tap reaches onBackPressed.
        if (addressBarContainer.getVisibility() == View.VISIBLE) {
          showAddressBar(false);
        } else {
          getActivity().onBackPressed();
        }
      }
    });
    toolbarSearchImage.setOnClickListener(new OnOneClickAdapter() {
      @Override
      public void onOneClick(View v) {
        showAddressBar(true);
      }
    });
    addressBarEditText.addTextChangedListener(new TextChangedAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        // Sends on every keystroke. Typing "ab" sends "a" and then "ab", and clearing the field
        // sends "". Because an untaken result under the same key is replaced, the host ends up
        // with the latest text.
        Bundle result = new Bundle();
        result.putString(SEARCH_TEXT, s.toString());
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
      }
    });
  }

  /**
   * With true, the bar appears, the title and search icon are hidden, and the field takes focus
   * before the keyboard is requested for it. With false, the three views swap back and the
   * keyboard is hidden.
   */
  public void showAddressBar(boolean show) {
    addressBarContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    toolbarTitleContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    toolbarSearchImage.setVisibility(show ? View.GONE : View.VISIBLE);
    if (show) {
      addressBarEditText.requestFocus();
      UiHelper.showKeyboard(addressBarEditText);
    } else {
      UiHelper.hideKeyboard(addressBarEditText);
    }
  }
}
