/*
 * Holds an owner returned by r() and a listeners slot. Depending on the constructor, the slot
 * holds either a new CopyOnWriteArraySet or the given View.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewOwnerHolder implements w32 {

  public final Object listeners;
  /**
   * Marked volatile, so a write on one thread is visible to r() on others. r() casts the value to
   * gz1.
   */
  public volatile Object owner;

  @Override
  public fz1 r() {
    return (gz1) owner;
  }

  public ViewOwnerHolder() {
    CopyOnWriteArraySet<Object> copyOnWriteArraySet = new CopyOnWriteArraySet<>();
    listeners = copyOnWriteArraySet;
  }

  public ViewOwnerHolder(View v, gz1 fileStore) {
    super();
    listeners = v;
    owner = fileStore;
  }
}
