// Stands in for com.willy.ratingbar.ScaleRatingBar (library not served by any registry here): a row of
// stars to tap. Only what the app uses.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

  public interface OnRatingChangeListener {
    void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
  }

  private static final int FILLED = 0xFFF2B705;
  private static final int EMPTY = 0xFF9E9E9E;

  /**
   * Always five whole stars, and XML attributes are passed to the layout but never read in this
   * stub, unlike the library, which takes star count, rating, step size and drawables from its
   * srb_ attributes.
   */
  private final int numStars = 5;
  private float rating;
  private boolean clickable = true;
  private OnRatingChangeListener listener;

  public ScaleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    buildStars();
  }

  private void buildStars() {
    removeAllViews();
    for (int i = 0; i < numStars; i++) {
      final int stars = i + 1;
      ImageView star = new ImageView(getContext());
      star.setImageResource(android.R.drawable.btn_star_big_on);
      star.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (clickable) {
            updateRating(stars, true);
          }
        }
      });
      addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
    updateRating(rating, false);
  }

  private void updateRating(float value, boolean fromUser) {
    rating = Math.max(0, Math.min(numStars, value));
    for (int i = 0; i < getChildCount(); i++) {
      ((ImageView) getChildAt(i)).setColorFilter(i < Math.round(rating) ? FILLED : EMPTY);
    }
    if (listener != null) {
      listener.onRatingChange(this, rating, fromUser);
    }
  }

  public void setRating(float rating) {
    updateRating(rating, false);
  }

  public float getRating() {
    return rating;
  }

  public void setIsIndicator(boolean indicator) {
    clickable = !indicator;
  }

  public void setOnRatingChangeListener(OnRatingChangeListener listener) {
    this.listener = listener;
  }
}
