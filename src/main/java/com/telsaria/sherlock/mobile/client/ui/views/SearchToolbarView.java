/*
 * Swaps the toolbar's centre title for a single-line edit field, and forwards search text reads
 * and text watchers to that field.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.telsaria.sherlock.mobile.client.R;

/** Toolbar whose centre is a search field instead of the title. */
public class SearchToolbarView extends ToolbarView {

  /**
   * Assigned inside createCenterView, which runs during the ToolbarView constructor before this
   * class's field initialisers, so the field must keep no initialiser or it would be reset to
   * null.
   */
  protected EditText searchEditText;

  public SearchToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected View createCenterView(Context context) {
    // The superclass call still creates titleTextView, which is left off the screen but keeps the
    // inherited setTitle from failing.
    super.createCenterView(context);
    searchEditText = new EditText(context);
    searchEditText.setSingleLine();
    searchEditText.setHint(R.string.views_searchHint);
    return searchEditText;
  }

  /** The title is shown as the search hint. */
  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    // The inherited title view is not displayed, so the title only shows as the field's hint,
    // replacing the default search hint.
    searchEditText.setHint(title);
  }

  public String getSearchText() {
    return searchEditText.getText().toString();
  }

  public void addTextChangedListener(TextWatcher watcher) {
    searchEditText.addTextChangedListener(watcher);
  }
}
