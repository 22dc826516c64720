package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * Whether the vault is unlocked in this process, and until when (elapsedRealtime) wrong entries
 * lock it out; the activity locks it again when it stops.
 */
public final class VaultUnlockState {
    public static final VaultUnlockState INSTANCE = new VaultUnlockState();
    public static boolean isUnlocked;
    public static long lockedUntil;

    private VaultUnlockState() {
    }

    public static boolean isUnlocked(Context context) {
        return isUnlocked;
    }

    /** A PIN is set, or only the recovery password stands in for it. */
    public static boolean isPinSet(Context context) {
        return context.getSharedPreferences("vault", 0).contains("pin_hash")
                || context.getSharedPreferences("recovery", 0).contains("password_hash");
    }

    public static void lock() {
        isUnlocked = false;
    }

    /** The lockout still to wait, in milliseconds (0 when none). */
    public static long waitMillis() {
        return Math.max(0L, lockedUntil - SystemClock.elapsedRealtime());
    }
}
