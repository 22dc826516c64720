/*
 * Handles three vault screen callbacks on VaultActivity, chosen by variant. Variant 0 opens a
 * clicked VaultItem by launching a BrowserCoroutine on the activity's lifecycle scope. Variant 1
 * stores a new PIN as a salted derived hash in the "vault" preferences, marks the vault unlocked,
 * and either finishes the setup flow or shows the open vault. Any other variant stores the
 * biometric switch. Each returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.vault.VaultActivity;
import com.zenveria.app.vault.VaultItem;

import kotlin.Unit;

import java.security.SecureRandom;

public final class VaultActionHandler implements Callback2 {
    public final byte variant;

    public final VaultActivity activity;
    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        VaultActivity activity = this.activity;
        switch (variant) {
            case 0: {
                VaultItem clickedVaultFile = (VaultItem) obj;
                int i = VaultActivity.NO_FLAGS;
                // getClass throws on a null item before any coroutine starts.
                clickedVaultFile.getClass();
                CoroutineLauncher.launch(
                        ActivityExtensions.getLifecycleScope(activity),
                        null,
                        null,
                        new BrowserCoroutine(
                                activity,
                                clickedVaultFile,
                                null, (byte) 29),
                        3
                );
                break;
            }

            case 1: {
                String pin = (String) obj;
                int i = VaultActivity.NO_FLAGS;
                pin.getClass();
                VaultUnlockState vaultUnlockState = VaultUnlockState.INSTANCE;
                // A fresh 16-byte salt for each PIN set means the same PIN stores a different hash
                // every time.
                byte[] salt = new byte[16];
                new SecureRandom().nextBytes(salt);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("vault", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                // Stored as Base64 text because SharedPreferences holds strings, not byte arrays.
                editor.putString("pin_salt", Base64.encodeToString(salt, 2));
                char[] charArray = pin.toCharArray();
                charArray.getClass();
                editor.putString("pin_hash", Base64.encodeToString(PolicyKind.deriveKeyPbkdf2(charArray, salt, 120_000), 2));
                // Setting a PIN resets the stored failure count to 0.
                editor.putInt("failures", 0);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                // A static flag, so the unlocked state is shared beyond this activity instance.
                VaultUnlockState.isUnlocked = true;
                ((MutableState) activity.isUnlocking).setValue(Boolean.FALSE);
                activity.setResumeCount(activity.getResumeCount() + 1);
                // Opened with the "set_up" extra, the activity returns result -1 to its caller and
                // closes; otherwise it stays open and switches to VaultMode.OPEN.
                if (activity.getIntent().getBooleanExtra("set_up", false)) {
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    activity.setLockState(VaultMode.OPEN);
                }
                break;
            }

            default: {
                // Unboxing throws if obj is null or not a Boolean.
                boolean enabled = (Boolean) obj;
                int i = VaultActivity.NO_FLAGS;
                VaultUnlockState vaultUnlockState = VaultUnlockState.INSTANCE;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("vault", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.putBoolean("biometric", enabled);
                editor.apply();
                break;
            }
        }
        return Unit.INSTANCE;
    }
    public VaultActionHandler(VaultActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }
}
