// Stands in for the Jeta library (org.brooth.jeta / org.brooth.androjeta), written from this project's callers.
package org.brooth.jeta.eventbus;

public class IdsFilter {
  private final int[] ids;

  public IdsFilter(int... ids) {
    this.ids = ids;
  }

  public boolean accepts(Object master, String methodName, Message msg) {
    for (int id : ids) {
      if (msg.getId() == id) {
        return true;
      }
    }
    return false;
  }
}
