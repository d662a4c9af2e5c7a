/*
 * Builds in code a row of fixed height inside a ConstraintLayout: a left button group, a weighted
 * centre view from the overridable createCenterView, and a right button group. The constructor
 * reads android:text as the initial title, and addLeftButton and addRightButton append square
 * image buttons in call order. Because createCenterView runs inside this constructor, a subclass
 * override runs before that subclass's own field initialisers.
 */
package com.telsaria.sherlock.mobile.client.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telsaria.sherlock.mobile.client.R;

/** Screen toolbar: left buttons, a centred title (android:text), right buttons. */
public class ToolbarView extends ConstraintLayout {

  protected LinearLayout leftButtonsLayout;
  protected TextView titleTextView;
  protected LinearLayout rightButtonsLayout;

  public ToolbarView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    int height = getResources().getDimensionPixelSize(R.dimen.views_toolbarHeight);
    // The minimum height keeps the toolbar at least as tall as its row even when it is laid out
    // with wrap_content.
    setMinHeight(height);
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    leftButtonsLayout = new LinearLayout(context);
    row.addView(leftButtonsLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    // Zero width with weight 1 gives the centre view all the width left after both button groups
    // have taken their content width.
    row.addView(createCenterView(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    rightButtonsLayout = new LinearLayout(context);
    row.addView(rightButtonsLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    // Constraining the row to the parent's top and bottom centres it vertically when the toolbar
    // is taller than views_toolbarHeight.
    LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
    rowParams.topToTop = LayoutParams.PARENT_ID;
    rowParams.bottomToBottom = LayoutParams.PARENT_ID;
    addView(row, rowParams);

    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
    CharSequence title = a.getText(0);
    a.recycle();
    // The title is set only when the attribute is present, so a default hint or text set up in
    // createCenterView survives otherwise.
    if (title != null) {
      setTitle(title);
    }
  }

  /** The view between the button groups: the title. */
  protected View createCenterView(Context context) {
    titleTextView = new TextView(context);
    titleTextView.setGravity(Gravity.CENTER);
    titleTextView.setSingleLine();
    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.views_toolbarText));
    return titleTextView;
  }

  public void setTitle(int stringRes) {
    setTitle(getContext().getText(stringRes));
  }

  public void setTitle(CharSequence title) {
    titleTextView.setText(title);
  }

  public ImageView addLeftButton(int drawableRes, View.OnClickListener listener) {
    return addButton(leftButtonsLayout, drawableRes, listener);
  }

  public ImageView addRightButton(int drawableRes, View.OnClickListener listener) {
    return addButton(rightButtonsLayout, drawableRes, listener);
  }

  /**
   * Each button is a square as tall as the toolbar, padded by a quarter of that size on every
   * side, so the icon fills the middle half. For example, a 56 px height gives 14 px of padding
   * and a 28 px icon area.
   */
  protected ImageView addButton(LinearLayout group, int drawableRes, View.OnClickListener listener) {
    ImageView button = new ImageView(getContext());
    int size = getResources().getDimensionPixelSize(R.dimen.views_toolbarHeight);
    int padding = size / 4;
    button.setPadding(padding, padding, padding, padding);
    button.setImageResource(drawableRes);
    button.setOnClickListener(listener);
    group.addView(button, new LinearLayout.LayoutParams(size, size));
    return button;
  }
}
