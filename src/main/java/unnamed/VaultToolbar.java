package unnamed;

import com.zenveria.app.vault.VaultActivity;

/**
 * The vault's device unlock (UnlockLauncher): asks for the device's screen lock through the
 * activity's launcher (DocumentTreeContract 9); VaultResultCallback 1 runs onSuccess when it is
 * confirmed.
 */
public final class VaultToolbar {
    public final VaultActivity activity;
    public final String subtitle;
    public final Action onSuccess;

    public VaultToolbar(VaultActivity activity, String subtitle, Action onSuccess) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.onSuccess = onSuccess;
    }

    public void call() {
        // The confirmation screen covers the vault; its stop must not lock it.
        activity.skipLock = true;
        activity.pinEntryLauncher.launch(subtitle);
    }
}
