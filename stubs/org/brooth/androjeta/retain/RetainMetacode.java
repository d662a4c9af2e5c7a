// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.androjeta.retain;

import android.os.Bundle;

public interface RetainMetacode<M> {
  void applySaveRetains(M master, Bundle out);

  void applyRestoreRetains(M master, Bundle in);
}
