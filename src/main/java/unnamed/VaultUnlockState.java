package unnamed;

import android.content.Context;

/** Whether the vault is unlocked in this process (VaultResetJob locks it again). */
public final class VaultUnlockState {
    public static boolean isUnlocked;

    private VaultUnlockState() {
    }

    public static boolean isUnlocked(Context context) {
        return isUnlocked;
    }
}
