/*
 * Runs one vault screen action on the VaultActivity, chosen by the type byte given at
 * construction. The actions open recovery, report remaining PIN attempts, start PIN setup, clear
 * the stored PIN, mark the vault open, or call the toolbar. Type 1 returns an Integer count; the
 * others return Unit or throw.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;
import com.zenveria.app.recovery.RecoveryActivity;
import com.zenveria.app.vault.VaultActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VaultActions implements Action {
    public final VaultActivity activity;
    public final byte type;

    public VaultActions(VaultActivity vaultActivity, byte b) {
        this.type = b;
        this.activity = vaultActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        VaultActivity vaultActivity = this.activity;
        switch (b) {
            case 0: {
                int flags = VaultActivity.NO_FLAGS;
                vaultActivity.startActivity(new Intent(vaultActivity, (Class<?>) RecoveryActivity.class));
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = VaultActivity.NO_FLAGS;
                VaultUnlockState.INSTANCE.getClass();
                // Mode 0 is Context.MODE_PRIVATE, and "vault" is the same file case 3 resets.
                // Example: 2 stored failures gives 3 attempts, and 7 gives 0.
                SharedPreferences sharedPreferences = vaultActivity.getSharedPreferences("vault", 0);
                // Attempts left out of 5, never below zero.
                return Integer.valueOf(Math.max(0, 5 - sharedPreferences.getInt("failures", 0)));
            }
            case 2: {
                int flags = VaultActivity.NO_FLAGS;
                ((MutableState) vaultActivity.isUnlocking).setValue(Boolean.TRUE);
                vaultActivity.setLockState(VaultMode.SET_PIN);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = VaultActivity.NO_FLAGS;
                VaultUnlockState.INSTANCE.getClass();
                SharedPreferences.Editor editor = vaultActivity.getSharedPreferences("vault", 0).edit();
                // Removing hash and salt and zeroing failures in one edit clears the PIN and
                // restores all 5 attempts; apply writes asynchronously.
                editor.remove("pin_hash");
                editor.remove("pin_salt");
                editor.putInt("failures", 0);
                editor.apply();
                vaultActivity.setResumeCount(vaultActivity.getResumeCount() + 1);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(vaultActivity, R.string.vault_use_recovery_password_done, 0).show();
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = VaultActivity.NO_FLAGS;
                VaultUnlockState.INSTANCE.getClass();
                // isUnlocked is a static field, so the open state is shared beyond this activity
                // instance.
                VaultUnlockState.isUnlocked = true;
                vaultActivity.setLockState(VaultMode.OPEN);
                return Unit.INSTANCE;
            }
            default: {
                VaultToolbar unlockLauncher = vaultActivity.toolbar;
                // toolbar is a late-initialized property: when unset, the Intrinsics call always
                // throws UninitializedPropertyAccessException naming deviceUnlock, so throw null
                // is never reached.
                if (unlockLauncher != null) {
                    unlockLauncher.call();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deviceUnlock");
                throw null;
            }
        }
    }
}
