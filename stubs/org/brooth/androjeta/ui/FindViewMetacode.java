// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.androjeta.ui;

import android.app.Activity;
import android.view.View;

public interface FindViewMetacode<M> {
  void applyFindViews(M master, Activity activity);

  void applyFindViews(M master, View view);
}
