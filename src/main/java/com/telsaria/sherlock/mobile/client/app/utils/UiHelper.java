/*
 * Static helpers for screen chrome and form feedback: status-bar icon contrast, an accent colour
 * per customer type, round bitmaps cut from drawables, a shake for rejected input, and showing or
 * hiding the soft keyboard. Colour and drawable lookups go through the application instance rather
 * than a caller's context, so they can run without a context but depend on that instance.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.telsaria.china.app.ChinaApplication;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

public class UiHelper {

  /** isDark: the bars lie on a dark background, so their icons are drawn light. */
  public static void setSystemBarTheme(Activity activity, boolean isDark) {
    View decorView = activity.getWindow().getDecorView();
    // Only the status bar's appearance is set, and the flag is inverted because a light appearance
    // means dark icons; isDark true therefore gives light icons.
    new WindowInsetsControllerCompat(activity.getWindow(), decorView).setAppearanceLightStatusBars(!isDark);
  }

  public static int getCustomerTypePrimaryColor(CustomerType customerType) {
    // Any value other than RETAIL, null included, falls to the corporate colour.
    int colorRes = customerType == CustomerType.RETAIL ? R.color.colorPrimary : R.color.corporatePrimary;
    return ContextCompat.getColor(ChinaApplication.getInstance(), colorRes);
  }

  public static Bitmap getCircleBitmap(int drawableRes) {
    Drawable drawable = ContextCompat.getDrawable(ChinaApplication.getInstance(), drawableRes);
    // Intrinsic sizes are -1 for drawables that have none, so the floor of 1 keeps createBitmap
    // from getting a zero or negative size. A 48x32 drawable gives size 48 and is then stretched
    // to 48x48.
    int size = Math.max(1, Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
    Bitmap source = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    drawable.setBounds(0, 0, size, size);
    drawable.draw(new Canvas(source));

    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The paint is opaque by default, so this fills the disc inscribed in the square with centre
    // and radius both size/2.
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
    // SRC_IN keeps the source only where the circle already has alpha, so the corners outside the
    // disc stay transparent.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(source, 0, 0, paint);
    return output;
  }

  public static void startErrorEditTextAnimation(View container, EditText editText) {
    // Offsets are in pixels and shrink 20, 12, 5 in each direction before settling back at 0, all
    // within 400 ms.
    ObjectAnimator.ofFloat(container, "translationX", 0, 20, -20, 12, -12, 5, -5, 0)
        .setDuration(400)
        .start();
    // Focus is requested at once, while the shake is still running.
    editText.requestFocus();
  }

  public static void showKeyboard(EditText editText) {
    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  }

  public static void hideKeyboard(EditText editText) {
    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }
}
