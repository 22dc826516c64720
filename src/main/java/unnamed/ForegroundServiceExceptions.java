/*
 * Static helpers that test whether an IllegalStateException is Android's
 * ForegroundServiceStartNotAllowedException and cast it to that type.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

public abstract class ForegroundServiceExceptions {

  public static boolean isForegroundServiceStartNotAllowed(IllegalStateException illegalStateException) {
    return illegalStateException instanceof ForegroundServiceStartNotAllowedException;
  }

  /**
   * Throws ClassCastException unless isForegroundServiceStartNotAllowed returned true for the same
   * exception. A null argument comes back as null.
   */
  public static ForegroundServiceStartNotAllowedException cast(IllegalStateException illegalStateException) {
    return (ForegroundServiceStartNotAllowedException) illegalStateException;
  }
}
