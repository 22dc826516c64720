/*
 * Checks for and casts to the platform's EchConfigMismatchException.
 */
package unnamed;

import android.net.ssl.EchConfigMismatchException;

public abstract class EchConfigMismatches {
    public static boolean isEchConfigMismatch(Object obj) {
        return obj instanceof EchConfigMismatchException;
    }

    /**
     * The cast is unchecked, so any object that fails isEchConfigMismatch throws
     * ClassCastException here.
     */
    public static EchConfigMismatchException asEchConfigMismatch(Object obj) {
        return (EchConfigMismatchException) obj;
    }
}
