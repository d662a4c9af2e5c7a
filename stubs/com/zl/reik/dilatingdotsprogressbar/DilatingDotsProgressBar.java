// Stands in for com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar (library not served by any
// registry here): a row of pulsing dots. Only what the app uses.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {

  /**
   * Three dots, a grey colour and a 900 ms pulse are fixed here, and XML attributes go unread,
   * unlike the library, which takes dot count, radius, colour and animation duration from its dd_
   * attributes.
   */
  private static final int DOTS = 3;
  private static final long FRAME_MS = 50;
  private static final long PERIOD_MS = 900;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean running;
  private long startTime;

  private final Runnable frame = new Runnable() {
    @Override
    public void run() {
      invalidate();
      if (running) {
        postDelayed(this, FRAME_MS);
      }
    }
  };

  private final Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      stop();
      setVisibility(GONE);
    }
  };

  public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFF9E9E9E);
  }

  public void setDotColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  /** Shows the dots at once and starts them pulsing. */
  public void showNow() {
    removeCallbacks(hideRunnable);
    setAlpha(1f);
    setVisibility(VISIBLE);
    running = true;
    startTime = System.currentTimeMillis();
    removeCallbacks(frame);
    post(frame);
  }

  /** Stops and hides the dots after the delay. */
  public void hide(int delayMs) {
    removeCallbacks(hideRunnable);
    postDelayed(hideRunnable, delayMs);
  }

  public void hide() {
    hide(0);
  }

  private void stop() {
    running = false;
    removeCallbacks(frame);
  }

  @Override
  protected void onDetachedFromWindow() {
    stop();
    removeCallbacks(hideRunnable);
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float slot = getWidth() / (float) DOTS;
    float maxRadius = Math.min(slot, getHeight()) / 2f;
    long elapsed = System.currentTimeMillis() - startTime;
    for (int i = 0; i < DOTS; i++) {
      float phase = ((elapsed + i * PERIOD_MS / DOTS) % PERIOD_MS) / (float) PERIOD_MS;
      float scale = running ? 0.5f + 0.5f * (float) Math.sin(Math.PI * phase) : 0.5f;
      canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, maxRadius * scale, paint);
    }
  }
}
